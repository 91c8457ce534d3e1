/*
 * Binds an event row's image and four text views to a single Event variable. setEvent stores the
 * event, sets bit 0x1 and requests a rebind. executeBindings takes and clears the mask and, when
 * 0x1 or the full-invalidation bit 0x4 is set, reads the event's fields and passes them to binding
 * adapters. Nothing is registered for observation, so changes made inside an Event after it is set
 * appear only after another setEvent or invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.api.payload.ViewBindings;
import me.codeline.toothpick.data.model.event.Event;

public class EventItemBinding extends EventBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    private final LinearLayout container;
    static {
        // No id map is needed: each of the six views is found through its layout tag.
        viewsWithIds = null;
    }
    // bit set of variables that still need to be bound
    private long dirtyFlags = -1L;

    public EventItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private EventItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which is why onFieldChange below always returns false.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (ImageView) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
        );
        this.titleView.setTag(null);
        this.image.setTag(null);
        this.dateView.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.timeView.setTag(null);
        this.locationView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-invalidation bit, included in the 0x5 mask that executeBindings
            // tests.
            dirtyFlags = 0x4L;
        }
        requestRebind();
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
        // 103 is the only variable id this layout accepts; it is also the id setEvent notifies.
        if (103 == variableId) {
            setEvent((Event) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEvent(Event event) {
        this.mEvent = event;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        me.codeline.toothpick.data.model.event.Event event = this.mEvent;
        long eventDirty = dirtyFlags & 0x5L;
        java.lang.String eventLocation;
        java.lang.String eventTitle;
        java.lang.String eventFrom;
        java.lang.String eventImageUrl;
        // With a null event every value stays null and is still passed to the adapters below.
        if (eventDirty != 0L && event != null) {
            // read event.location
            eventLocation = event.getLocation();
            // read event.title
            eventTitle = event.getTitle();
            // read event.from
            eventFrom = event.getFrom();
            // read event.imageUrl
            eventImageUrl = event.getImageUrl();
        } else {
            eventLocation = null;
            eventTitle = null;
            eventFrom = null;
            eventImageUrl = null;
        }
        if (eventDirty != 0L) {
            // The event's from value feeds two views: bindDate formats it into titleView and
            // bindTime into timeView. The title text goes to dateView.
            ViewBindings.bindDate(this.titleView, eventFrom);
            ViewBindings.bindImage(this.image, eventImageUrl, false, false, 0);
            TextBindingAdapter.setText(this.dateView, eventTitle);
            ViewBindings.bindTime(this.timeView, eventFrom);
            TextBindingAdapter.setText(this.locationView, eventLocation);
        }
    }
}
