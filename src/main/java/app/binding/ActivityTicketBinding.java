package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ticket.viewmodel.TicketViewModel;
import me.codeline.toothpick.R;

/**
 * Binds the ticket list screen. Only the empty flag has an expression: it shows the empty-state
 * container. The list, the status filter list and the progress bar are found by
 * id, because the list screen base class also looks them up by id. Dirty bits: 0x1 empty, 0x2 full
 * rebind.
 */
public class ActivityTicketBinding extends ListScreenBinding4 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root and slot 1 the tagged empty-state container, so the id-only views
        // start at 2; the 7 passed to mapBindings covers slots 0 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.progress_bar, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.recycler_view_status, 6);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityTicketBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, the tagged empty-state container and the five id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityTicketBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means nothing is observed. The casts follow the base constructor's parameter
        // order, and slot 1 becomes container.
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.ProgressBar) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (androidx.appcompat.widget.Toolbar) bindings[3]
        );
        // container is assigned by the base constructor, so its tag can only be cleared after
        // super returns.
        this.container.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bits are assigned rather than or-ed, because full rebind (0x2) covers the
                // one expression.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false, so the caller can tell that this layout lacks that
        // variable.
        if (84 == variableId) {
            setEmpty((java.lang.Boolean) variable);
        }
        else if (187 == variableId) {
            setFilter((TicketViewModel) variable);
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
    public void setEmpty(@Nullable java.lang.Boolean Empty) {
        // The field is written before its bit is set, so a pass that sees 0x1 reads the new value.
        this.empty = Empty;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    @Override
    public void setFilter(@Nullable TicketViewModel Filter) {
        // No expression reads the filter; the screen drives the lists itself.
        this.filter = Filter;
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // No view of this layout is clickable through the binding.
        this.clickListener = ClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed; only setEmpty marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are cleared under the lock, so a setEmpty during the pass is kept for the
            // next one.
            mDirtyFlags = 0;
        }
        java.lang.Boolean empty = this.empty;
        boolean androidxDatabindingViewDataBindingSafeUnboxEmpty = false;
        int emptyViewVISIBLEViewGONE = 0;

        // 0x3 means the empty bit (0x1) or full rebind (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(empty); null counts as not empty
                androidxDatabindingViewDataBindingSafeUnboxEmpty = androidx.databinding.ViewDataBinding.safeUnbox(empty);
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read empty ? View.VISIBLE : View.GONE
                emptyViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: TRUE shows the container; FALSE or null hides it.
            this.container.setVisibility(emptyViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): empty
        flag 1 (0x2L): null
        flag 2 (0x4L): empty ? View.VISIBLE : View.GONE
        flag 3 (0x8L): empty ? View.VISIBLE : View.GONE
    flag mapping end*/
}
