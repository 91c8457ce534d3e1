/*
 * Binds an Event's title and description into two text views of a row. executeBindings reads
 * mEvent when dirty bit 1 or 4 is set and writes both texts. invalidateAll sets bit 4, and the
 * constructor calls it so the first pass runs. setVariable accepts no id, and no field is
 * observed.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import adapters.TextBindingAdapter;
import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.event.Event;

public class EventItemBindingImpl extends EventItemBinding2  {

    // Included layouts
    private static final IncludedLayouts includes = null;
    // Views with IDs
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // The date view goes to slot 3 of the four-slot bindings array.
        viewsWithIds.put(R.id.date, 3);
    }
    // Views
    private final RelativeLayout rootLayout;
    // Dirty
    private long dirtyFlags = -1L;

    public EventItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private EventItemBindingImpl(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        // The date view from slot 3 is passed first; the slot order must match the super
        // constructor's parameters.
        super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]
        );
        this.dateText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.locationText.setTag(null);
        setRootTag(root);
        invalidateAll();

    }

    /**
     * Executes the pending data bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Bits are taken and cleared under the lock, so a change made during this pass schedules
        // another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Event event = mEvent;
        String title = null;
        String paymentDate = null;
        // A null event leaves both strings null, so both texts are cleared.
        if ((dirtyFlags & 5L) != 0 && event != null) {
            title = event.getTitle();
            paymentDate = event.getDescription();
        }

        // Both views update together under mask 5, which is bit 1 or the all bit 4; the
        // description goes to dateText and the title to locationText.
        if ((dirtyFlags & 5L) != 0) {
            TextBindingAdapter.setText(this.dateText, paymentDate);
            TextBindingAdapter.setText(this.locationText, title);
        }
    }

    /**
     * Returns whether any binding is marked dirty.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for every id, so no value can be set through setVariable on this binding.
     */
    public boolean setVariable(int variableId, Object variable)  {
        return false;
    }

    /**
     * Marks all bindings dirty and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone is enough, since mask 5 includes it.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * Handles a change of an observed field; this layout observes none.
     */
    @Override
    protected boolean onFieldChange(int index, Object object, int colIdx) {
        return false;
    }

}
