/*
 * Binds an orders screen's views to an OrdersFragmentViewModel, switching between a shimmer
 * placeholder, the order list and an empty-state container. Setters and property-change callbacks
 * only set bits in dirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the lock, reads isLoading and, only when not loading, the order count. It then sets
 * visibility only on views whose inputs changed. Registering the view model under local field id 0
 * is what routes its property changes back through onFieldChange.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import me.codeline.toothpick.R;
import me.codeline.toothpick.data.viewmodel.order.OrdersFragmentViewModel;

public class OrdersFragmentBinding2 extends OrdersFragmentBinding  {
    /**
     * No included layouts, so mapBindings gets null here and only the id table below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
        null;
    /**
     * Maps layout view ids to slots in the bindings array handed to the constructor, for example
     * the swipe refresh layout to slot 8.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view_status, 7);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 8);
        sViewsWithIds.put(R.id.frame_container, 9);
        sViewsWithIds.put(R.id.frame_layout, 10);
    }
    private final FrameLayout frameRoot;
    private final FrameBinding emptyStateView;
    private final FrameBinding errorStateView;
    private final LinearLayout statusBar;
    // Pending-update bits: low bits mark changed inputs, higher bits record which derived branches were taken.
    private long dirtyFlags = -1L;
    /**
     * mapBindings walks the inflated tree into an 11-slot array, which the private constructor
     * unpacks by index.
     */
    public OrdersFragmentBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private OrdersFragmentBinding2(DataBindingComponent bindingComponent, View root, Object [] bindings) {
        // The 1 is the number of observed local fields; the view model, registered at id 0, is the
        // only one.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[1]
            , (FrameLayout) bindings[9]
            , (FrameLayout) bindings[10]
            , (RecyclerView) bindings[2]
            , (RecyclerView) bindings[7]
            , (ShimmerFrameLayout) bindings[3]
            , (SwipeRefreshLayout) bindings[8]
            );
        // Each bound view's tag was only needed by mapBindings to find its slot, so it is cleared
        // here.
        dynamicDialogLinearLayout.setTag(null);
        frameRoot =  (FrameLayout) bindings[0];
        frameRoot.setTag(null);
        statusBar =  (LinearLayout) bindings[4];
        statusBar.setTag(null);
        Object emptyStateViewRoot = (Object) bindings[5];
        // Slots 5 and 6 hold the roots of two included frames; each is wrapped in its own
        // FrameBinding, or left null when the slot is empty.
        this.emptyStateView = (emptyStateViewRoot != null) ? FrameBinding.bind((View) emptyStateViewRoot) : null;
        Object errorStateViewRoot = (Object) bindings[6];
        this.errorStateView = (errorStateViewRoot != null) ? FrameBinding.bind((View) errorStateViewRoot) : null;
        orderHistoryRecyclerView.setTag(null);
        shimmerLayoutDh.setTag(null);
        setRootTag(root);
         // Replaces the initial all-ones flags with the full-rebind bit, so the first
         // executeBindings sets every visibility.
         invalidateAll();
    }
    /**
     * True while any input change is still waiting for executeBindings; branch bits never stay in
     * the field because they are set only on the local copy.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 187 is accepted; a value of another type throws ClassCastException, and a false
     * return tells the caller this layout has no such variable.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (187 == variableId) {
            setViewModel((OrdersFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: bit 0x10 is in both masks tested in executeBindings (0x1d
            // and 0x15), so it alone forces every view to be recomputed.
            dirtyFlags = 16;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the slot passed to updateRegistration in setViewModel.
        switch (localFieldId) {
        case 0 :
            return onViewModelChanged((OrdersFragmentViewModel) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means all properties; the others are generated property ids.
    private boolean onViewModelChanged(OrdersFragmentViewModel ViewModel, int fieldId) {
        // Id 0 sets 0x1, which is in both masks, so all three views are refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 97) {
            // Property 97 sets 0x4, which is in both masks, so it refreshes the list, the shimmer
            // and the empty container.
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 115) {
            // Property 115 sets 0x8, which is in 0x1d but not 0x15, so only the empty-state
            // container is recomputed.
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        // Only stored: no dirty bit is set, no rebind is requested, and executeBindings does not
        // read it.
        this.mClickListener = ClickListener;
    }
    @Override
    public void setViewModel(OrdersFragmentViewModel ViewModel) {
        // Moves observation from the old view model to the new one, so its later property changes
        // reach onFieldChange with local id 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its property 187 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(187);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock: a change arriving while views are being set marks
            // the field again and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelIsLoadingNot = false;
        boolean showEmpty = false;
        int bindingLoadingContainerVisibilityVISIBLEGONE = 0;
        int bindingRecyclerViewVisibilityVISIBLEGONE = 0;
        int bindingShimmerLayoutVisibilityVISIBLEGONE = 0;
        OrdersFragmentViewModel viewModel = this.mViewModel;
        // 0x1d is any of a new view model, property 97, property 115 or a full rebind.
        if ((dirtyFlags & 0x1dL) != 0) {
            boolean viewModelIsLoading = false;
            if (viewModel != null) {
                viewModelIsLoading = viewModel.isLoading();
            }
            // Branch bits here go only to the local copy; of them, only 0x1000 is read afterwards.
            if ((dirtyFlags & 0x15L) != 0) {
                if (viewModelIsLoading) {
                    dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                // Loading hides the list and shows the shimmer; idle does the reverse.
                bindingRecyclerViewVisibilityVISIBLEGONE = viewModelIsLoading
                    ? View.GONE
                    : View.VISIBLE;
                bindingShimmerLayoutVisibilityVISIBLEGONE = viewModelIsLoading
                    ? View.VISIBLE
                    : View.GONE;
            }
            viewModelIsLoadingNot = !viewModelIsLoading;
            // 0x1000 marks the not-loading branch, the only case in which the order count is
            // fetched.
            if ((dirtyFlags & 0x1dL) != 0) {
                if (viewModelIsLoadingNot) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            // A null view model counts as zero orders; for example, not loading with 0 orders
            // gives true, with 3 orders false.
            showEmpty = (viewModel != null
                ? viewModel.getOrderCount()
                : 0) == 0;
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            // While loading, showEmpty is forced false, so the empty container stays GONE even
            // with zero orders.
            showEmpty = viewModelIsLoadingNot
                ? showEmpty
                : false;
            dirtyFlags |= showEmpty
                ? 0x100L
                : 0x80L;
            bindingLoadingContainerVisibilityVISIBLEGONE = showEmpty
                ? View.VISIBLE
                : View.GONE;
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            // The empty case is shown through dynamicDialogLinearLayout, which is VISIBLE only
            // when showEmpty is true.
            this.dynamicDialogLinearLayout.setVisibility(bindingLoadingContainerVisibilityVISIBLEGONE);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.orderHistoryRecyclerView.setVisibility(bindingRecyclerViewVisibilityVISIBLEGONE);
            this.shimmerLayoutDh.setVisibility(bindingShimmerLayoutVisibilityVISIBLEGONE);
        }
    }
}
