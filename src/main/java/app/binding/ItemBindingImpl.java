/*
 * Concrete binding for a titled list layout. It finds five views with mapBindings, then on each
 * rebind copies a ListItem's title and selectable flag into view text and visibility, and wraps a
 * click listener for one view. Setters record a dirty bit and request a rebind; executeBindings
 * later reads and clears those bits under a lock and updates only the views whose inputs changed.
 * The constructor calls invalidateAll so that the first pass applies everything.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import home.ads.ListItem;
import me.codeline.toothpick.R;

public class ItemBindingImpl extends RecyclerListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two layout ids to their slots in the bindings array, 3 and 4, which the constructor
     * casts to RecyclerView and FrameLayout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.stub, 4);
    }

    @NonNull
    private final RelativeLayout root;
    /**
     * Reused wrapper for the bound click listener, created the first time executeBindings needs
     * it.
     */
    @Nullable
    private ItemBindingImpl.ClickListener clickListener7;
    // bit 0: adapter, bit 1: click listener, bit 2: full rebind
    private long dirtyFlags = -1L;

    /**
     * mapBindings scans the root for five views and returns them in an array that the private
     * constructor casts by index.
     */
    public ItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2], (androidx.recyclerview.widget.RecyclerView) bindings[3], (FrameLayout) bindings[4], (TextView) bindings[1]);
        // Clears the tags the bound views carry once mapBindings has located them.
        this.emptyView.setTag(null);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.titleView.setTag(null);
        // setRootTag links this binding to its root view.
        setRootTag(root);
        // Sets the full-rebind flag 4, so the first executeBindings sets text, visibility and
        // listener even if no setter is ever called.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and resets the flags under the lock, so setter calls made while binding set new
        // bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String title = null;
        boolean selectable = false;
        int selectableVisibility = 0;
        int emptySelectableVisibility = 0;
        // Reads adapter and listener once into locals, so a setter running during this pass cannot
        // change a value mid-bind.
        ListItem adapter = this.adapter;
        android.view.View.OnClickListener clickListener = this.clickListener;
        ItemBindingImpl.ClickListener clickListenerAndroidViewViewOnClickListener = null;
        // Mask 5 means the adapter changed or a full rebind is due. With a null adapter, title
        // stays null and selectable stays false.
        if ((dirtyFlags & 5) != 0) {
            if (adapter != null) {
                title = adapter.getTitle();
                selectable = adapter.isSelectable();
            }
            if ((dirtyFlags & 5) != 0) {
                if (selectable) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
            boolean emptyTitle = false;
            if ((title != null)) {
                emptyTitle = title.isEmpty();
            }
            if ((dirtyFlags & 5) != 0) {
                if (emptyTitle) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            // Android visibility values: 0 VISIBLE, 4 INVISIBLE, 8 GONE. Example: title "" with
            // selectable true gives emptyView VISIBLE and titleView INVISIBLE; a null title counts
            // as not empty, so titleView stays VISIBLE.
            selectableVisibility = (selectable) ? 0 : 8;
            emptySelectableVisibility = (emptyTitle) ? 4 : 0;
        }
        // Mask 6 means the listener changed or a full rebind is due. A non-null listener is
        // wrapped in the reused ClickListener; a null one leaves the wrapper untouched and the
        // local stays null.
        if (((dirtyFlags & 6) != 0) && (clickListener != null)) {
            if (this.clickListener7 == null) {
                this.clickListener7 = new ItemBindingImpl.ClickListener();
            }
            clickListenerAndroidViewViewOnClickListener = this.clickListener7.setListener(clickListener);
        }
        if ((dirtyFlags & 6) != 0) {
            // Passing null here removes any earlier listener from emptyView.
            this.emptyView.setOnClickListener(clickListenerAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 5) != 0) {
            this.emptyView.setVisibility(selectableVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
            this.titleView.setVisibility(emptySelectableVisibility);
        }
    }

    /**
     * Returns true while any dirty bit is set, including the full-rebind bit set by invalidateAll.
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
     * Dispatches by variable id: 103 goes to setAdapter and 96 to setClickListener, matching the
     * ids each setter passes to notifyPropertyChanged. Any other id returns false, and a value of
     * the wrong type throws ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (103 == variableId) {
            setAdapter((ListItem) variable);
        }
        else if (96 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 4 alone satisfies both the 5 and 6 masks, so
            // every view rebinds.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setAdapter(@Nullable ListItem adapter) {
        // Stores the value before setting bit 1, so the next executeBindings reads the new
        // adapter; requestRebind schedules that pass.
        this.adapter = adapter;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    /**
     * Forwards clicks to the held listener. It is attached to a view only while that listener is
     * non-null, because setListener returns null otherwise.
     */
    public static class ClickListener implements android.view.View.OnClickListener {

        private android.view.View.OnClickListener listener;

        @Override
        public void onClick(View view) {
            this.listener.onClick(view);
        }

        public ItemBindingImpl.ClickListener setListener(android.view.View.OnClickListener listener) {
            this.listener = listener;
            return (listener == null) ? null : this;
        }
    }
}
