/*
 * Binds a swipe-refresh list layout to a BidListViewModel, switching between a shimmer
 * placeholder, the bid list and an empty-state container. While the model is refreshing, the
 * shimmer shows and the list hides. Otherwise the list shows, and the container shows only when
 * the bid count is zero. Bits in dirtyFlags mark what changed: 0x1 for a model replaced or wholly
 * changed, 0x4 for field 97, 0x8 for field 15 and 0x10 for a full invalidation. executeBindings
 * applies them by mask.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import me.codeline.toothpick.data.viewmodel.bids.BidListViewModel;

public class SwipeListBinding2 extends BidsListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout listContainer;
    /**
     * Two included frame layouts bound from slots 5 and 6; each is null when its slot holds no
     * view.
     */
    private final FrameContainerBinding include1;
    private final FrameContainerBinding include2;

    // dirty flag
    private long dirtyFlags = -1;
    public SwipeListBinding2(DataBindingComponent bindingComponent, View root) {
        // Seven slots, all found through binding tags since there is no id map: the swipe refresh
        // layout at 0, the container at 1, the recycler at 2, the shimmer at 3 and the list
        // container at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SwipeListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
              , (LinearLayout) bindings[1]
              , (RecyclerView) bindings[2]
              , (ShimmerFrameLayout) bindings[3]
              , (SwipeRefreshLayout) bindings[0]
              );
        this.container.setTag(null);
        this.listContainer = (LinearLayout) bindings[4];
        this.listContainer.setTag(null);
        this.include1 = bindings[5] != null ? FrameContainerBinding.bind((View) bindings[5]) : null;
        this.include2 = bindings[6] != null ? FrameContainerBinding.bind((View) bindings[6]) : null;
        this.recyclerView.setTag(null);
        this.shimmerLayout.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 falls inside both the 0x1d and 0x15 masks, so the first pass sets all
                // three views.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable 187 is accepted; other ids return false.
        if (187 == variableId) {
            setViewModel((BidListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onBidsChanged((BidListViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field 15 gets its own bit 0x8, which only the empty-state masks include, so a change to it
     * re-evaluates the container but not the list or the shimmer.
     */
    private boolean onBidsChanged(BidListViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 97) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(BidListViewModel ViewModel) {
        // Moves the observation in slot 0 to the new model so its field changes come through
        // onBidsChanged.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }
    @Override
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        // Only stores the listener: it sets no dirty bit, requests no rebind, and no view here
        // receives it.
        this.clickListener = clickListener;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BidListViewModel viewModel = this.viewModel;

        boolean isRefreshingViewModel = false;
        boolean EqualsViewModelGetBidCount = false;
        boolean ViewModelIsNotRefreshing = false;
        int recyclerViewAndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        int shimmerLayoutAndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        int emptyViewVisibility = 0;
        int viewModelGetBidCount = 0;

        if ((dirtyFlags & 0x1dL) != 0) {


                // A null model counts as not refreshing.
                if (viewModel != null) {
                    // read viewModel.isRefreshing()
                    isRefreshingViewModel = viewModel.isRefreshing();
                }
            // Bits 0x20 and 0x40, and 0x200 and 0x400 below, only record the branch taken; nothing
            // reads them again.
            if((dirtyFlags & 0x15L) != 0) {
                if(isRefreshingViewModel) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x15L) != 0) {
                if(isRefreshingViewModel) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read (viewModel.isRefreshing()) ? View.GONE : View.VISIBLE
                recyclerViewAndroidViewViewGONEAndroidViewViewVISIBLE = ((isRefreshingViewModel) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read (viewModel.isRefreshing()) ? View.VISIBLE : View.GONE
                shimmerLayoutAndroidViewViewGONEAndroidViewViewVISIBLE = ((isRefreshingViewModel) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                ViewModelIsNotRefreshing = !isRefreshingViewModel;
            // Bit 0x1000 marks the not-refreshing case and gates the bid-count read below; it is
            // set only in this local copy of the flags.
            if((dirtyFlags & 0x1dL) != 0) {
                if(ViewModelIsNotRefreshing) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }

        // The bid count is read only when the model is not refreshing. A null model counts as zero
        // bids, which shows the empty container.
        if ((dirtyFlags & 0x1000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getBidCount()
                    viewModelGetBidCount = viewModel.getBidCount();
                }


                // read viewModel.getBidCount() == 0
                EqualsViewModelGetBidCount = (viewModelGetBidCount) == (0);
        }
        if ((dirtyFlags & 0x1dL) != 0) {

                // the empty view is shown only when not refreshing and there are no bids
                if (!ViewModelIsNotRefreshing) {
                    EqualsViewModelGetBidCount = false;
                }

            // Example: refreshing false with 0 bids makes the container VISIBLE; refreshing true
            // skips the count and gives GONE; 3 bids give GONE.
            if((dirtyFlags & 0x1dL) != 0) {
                if(EqualsViewModelGetBidCount) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read (EqualsViewModelGetBidCount) ? View.VISIBLE : View.GONE
                emptyViewVisibility = ((EqualsViewModelGetBidCount) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x1dL) != 0) {

            this.container.setVisibility(emptyViewVisibility);
        }
        // Mask 0x15 leaves out field 15, so the list and the shimmer update only on model
        // replacement, a field 97 change or a full invalidation.
        if ((dirtyFlags & 0x15L) != 0) {

            this.recyclerView.setVisibility(recyclerViewAndroidViewViewGONEAndroidViewViewVISIBLE);
            this.shimmerLayout.setVisibility(shimmerLayoutAndroidViewViewGONEAndroidViewViewVISIBLE);
        }
    }
}
