/*
 * Shows an Event in a row of four text views and an image. setEvent stores the event and sets bit
 * 0x1, invalidateAll sets bit 0x4, and executeBindings writes all five views whenever either bit
 * is set. The event object is not observed, so later changes inside it appear only after another
 * setEvent or invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.api.payload.ViewBindings;
import adapters.TextBindingAdapter;
import me.codeline.toothpick.data.model.event.Event;

public class EventItemBinding3 extends EventBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout rootLayout;
    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x4.
     */
    private long dirtyFlags = -1;

    public EventItemBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes,
                sViewsWithIds));
    }

    private EventItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed field slots, which matches onFieldChange ignoring every notification;
        // slot 0 of the 6-slot array is the root layout.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
        );
        this.title.setTag(null);
        this.image.setTag(null);
        this.date.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.venue.setTag(null);
        this.price.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 103 sets the event; other ids return false.
        if (103 == variableId) {
            setEvent((Event) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field of the event is registered, so no notification can reach here with a meaning,
        // and every call returns false.
        return false;
    }

    @Override
    public void setEvent(Event Event) {
        // The event is stored without updateRegistration, so only this call and invalidateAll can
        // start a rebind for it.
        this.mEvent = Event;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String localEventTitle = null;
        java.lang.String eventFrom = null;
        java.lang.String eventLocation = null;
        java.lang.String eventImageUrl = null;
        Event localEvent = mEvent;
        // 0x5 joins the event bit 0x1 and the full-refresh bit 0x4. A null event leaves all four
        // values null, and those nulls are still written below.
        if ((dirtyFlags & 0x5L) != 0) {
            localEventTitle = null;
            eventFrom = null;
            eventLocation = null;
            eventImageUrl = null;
            if ((dirtyFlags & 0x5L) != 0) {
                if (localEvent != null) {
                    // read event.title
                    localEventTitle = localEvent.getTitle();
                    // read event.location
                    eventLocation = localEvent.getLocation();
                    // read event.from
                    eventFrom = localEvent.getFrom();
                    // read event.imageUrl
                    eventImageUrl = localEvent.getImageUrl();
                }
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Values go to views by position, not by field name. The title view gets bindDate with
            // event.from, and venue gets bindTime with the same value. The date view shows the
            // location, price shows the event title, and the image is loaded from imageUrl with
            // the arguments false, false and 0.
            ViewBindings.bindDate(this.title, eventFrom);
            ViewBindings.bindImage(this.image, eventImageUrl, false, false, 0);
            TextBindingAdapter.setText(this.date, eventLocation);
            ViewBindings.bindTime(this.venue, eventFrom);
            TextBindingAdapter.setText(this.price, localEventTitle);
        }
    }
}
