/*
 * Binds a refreshable list screen to a refreshing flag, a click listener and an observed
 * ClinicViewModel2. It toggles the chips row, chips container, progress bar and list visibility,
 * and wires one shared click forwarder to the retry and action buttons. Setters and view-model
 * property changes OR bits into mDirtyFlags (0x1 view model, 0x2 refreshing, 0x4 listener, 0x8 and
 * 0x10 two view-model fields, 0x20 full rebind) and request a rebind. executeBindings snapshots
 * and clears those bits, derives each visibility only when its mask matches, and writes it under
 * the same mask.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import app.viewmodel.ClinicViewModel2;
import me.codeline.toothpick.R;

/**
 * The base class holds the view fields and the refreshing, clickListener and viewModel variables
 * that the setters here write.
 */
public class RefreshableListBinding extends ProductsListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Three views are found by id only and fill slots 7 to 9 (app bar layout, toolbar and swipe
     * refresh layout); nothing here binds them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 9);
    }
    // views
    @NonNull
    private final CoordinatorLayout coordinatorLayout;
    /**
     * Created on the first non-null listener and reused afterwards; both buttons share this one
     * instance.
     */
    private RefreshableListBinding.RefreshClickForwarder clickListenerWrapper;
    /**
     * Starts at -1, but invalidateAll replaces that with 0x20, a bit that each of the five input
     * masks in executeBindings includes.
     */
    private long mDirtyFlags = -1L;

    public RefreshableListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 views in total: slot 0 is the coordinator root, slots 1 to 6 carry expressions, and
        // slots 7 to 9 come from the id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RefreshableListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field: the view model in slot 0.
        super(bindingComponent, root, 1
                , (AppCompatButton) bindings[2]
                , (AppBarLayout) bindings[7]
                , (AppCompatButton) bindings[3]
                , (HorizontalScrollView) bindings[1]
                , (LinearLayout) bindings[6]
                , (ProgressBar) bindings[5]
                , (RecyclerView) bindings[4]
                , (SwipeRefreshLayout) bindings[9]
                , (Toolbar) bindings[8]
        );
        this.retryButton.setTag(null);
        this.actionButton.setTag(null);
        this.chipsScroll.setTag(null);
        this.chipsContainer.setTag(null);
        this.progressBar.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only ids 82, 96 and 187 are accepted. For 82 a null Boolean is allowed and later unboxes
        // to false.
        if (82 == variableId) {
            setRefreshing((Boolean) variable);
        }
        else if (96 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (187 == variableId) {
            setViewModel((ClinicViewModel2) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot; anything else returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ClinicViewModel2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ClinicViewModel2 ViewModel, int fieldId) {
        // A whole-object change sets 0x1. Field 97 sets 0x8, read by masks 0x39 and 0x29 (list and
        // progress bar). Field 160 sets 0x10, read by masks 0x39 and 0x31 (list and chips
        // container).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 97) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 160) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setRefreshing(@Nullable Boolean refreshing) {
        // The flag is not observed, and bit 0x2 reaches only mask 0x22, the chips scroll
        // visibility.
        this.refreshing = refreshing;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        // Bit 0x4 reaches only mask 0x24, the click handlers of the two buttons.
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ClinicViewModel2 ViewModel) {
        // Registers slot 0, so the new view model's property changes reach onChangeViewModel; bit
        // 0x1 is in every view-model mask.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and clear happen under the lock, so bits set during this pass are kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean retryButtonViewvisibilitySwipeRefreshLayoutIsRefreshingViewGONEViewVISIBLE = false;
        boolean recyclerViewTextGONEViewVISIBLEChipsContainerVisibilityGONEViewVISIBLE = false;
        boolean ViewModelLoading = false;
        java.lang.Boolean refreshing = this.refreshing;
        android.view.View.OnClickListener clickListener = this.clickListener;
        boolean viewModelHasItems = false;
        int progressBarViewvisibilityViewModelLoadingViewVISIBLEViewGONE = 0;
        int chipsContainerVisibility = 0;
        RefreshableListBinding.RefreshClickForwarder clickListenerWrapper = null;
        int chipsScrollVisibility = 0;
        int recyclerViewViewvisibilityViewModelHasItemsViewGONEViewVISIBLE = 0;
        ClinicViewModel2 ViewModel = this.viewModel;

        if ((dirtyFlags & 0x22L) != 0) {
            // safeUnbox turns a null Boolean into false. Refreshing hides the chips scroll: null
            // or false gives VISIBLE, and true gives GONE.
            retryButtonViewvisibilitySwipeRefreshLayoutIsRefreshingViewGONEViewVISIBLE = ViewDataBinding.safeUnbox(refreshing);
            if((dirtyFlags & 0x22L) != 0) {
                if(retryButtonViewvisibilitySwipeRefreshLayoutIsRefreshingViewGONEViewVISIBLE) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if(retryButtonViewvisibilitySwipeRefreshLayoutIsRefreshingViewGONEViewVISIBLE) {
                    chipsScrollVisibility = View.GONE;
            }
            else {
                    chipsScrollVisibility = View.VISIBLE;
            }
        }
        // With no listener, the local wrapper stays null, so both buttons lose their click
        // handler.
        if (((dirtyFlags & 0x24L) != 0) && (clickListener != null)) {
                if (this.clickListenerWrapper == null) {
                        this.clickListenerWrapper = new RefreshableListBinding.RefreshClickForwarder();
                }
            clickListenerWrapper = this.clickListenerWrapper.setListener(clickListener);
        }
        if ((dirtyFlags & 0x39L) != 0) {
            // A null view model counts as not loading and as having no items.
            if (ViewModel != null) {
                    ViewModelLoading = ViewModel.isLoading();
            }
            if((dirtyFlags & 0x39L) != 0) {
                if(ViewModelLoading) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x29L) != 0) {
                if(ViewModelLoading) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            // The progress bar is VISIBLE exactly when loading. The GONE branch needs mask 0x29,
            // which is also the only case in which the value is applied.
            progressBarViewvisibilityViewModelLoadingViewVISIBLEViewGONE = (((dirtyFlags & 0x29L) != 0) && !ViewModelLoading) ? View.GONE : View.VISIBLE;
            // The chips container is VISIBLE only when the view model has items, and it is
            // recomputed only when 0x31 matched.
            if((dirtyFlags & 0x31L) != 0) {
                if (ViewModel != null) {
                    viewModelHasItems = ViewModel.hasItems();
                }
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelHasItems) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                chipsContainerVisibility = viewModelHasItems ? View.VISIBLE : View.GONE;
            }
        }
        // 0x200 means loading is true. hasItems is read here as well; without this read, a change
        // under 0x8 alone would skip the 0x31 step, leave hasItems false and show the list.
        if ((dirtyFlags & 0x200L) != 0) {
            if (ViewModel != null) {
                viewModelHasItems = ViewModel.hasItems();
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModelHasItems) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        if ((dirtyFlags & 0x39L) != 0) {
            // The list is hidden only while loading with items present. Example: loading with
            // items gives GONE. Loading with no items, or not loading, gives VISIBLE.
            recyclerViewTextGONEViewVISIBLEChipsContainerVisibilityGONEViewVISIBLE = ViewModelLoading ? viewModelHasItems : false;
            if ((dirtyFlags & 0x39L) != 0) {
                if (recyclerViewTextGONEViewVISIBLEChipsContainerVisibilityGONEViewVISIBLE) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            recyclerViewViewvisibilityViewModelHasItemsViewGONEViewVISIBLE = recyclerViewTextGONEViewVISIBLEChipsContainerVisibilityGONEViewVISIBLE ? View.GONE : View.VISIBLE;
        }
        // Views are written last, each under the mask that computed its value.
        if ((dirtyFlags & 0x24L) != 0) {
            this.retryButton.setOnClickListener(clickListenerWrapper);
            this.actionButton.setOnClickListener(clickListenerWrapper);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.chipsScroll.setVisibility(chipsScrollVisibility);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.chipsContainer.setVisibility(chipsContainerVisibility);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            this.progressBar.setVisibility(progressBarViewvisibilityViewModelLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x39L) != 0) {
            this.recyclerView.setVisibility(recyclerViewViewvisibilityViewModelHasItemsViewGONEViewVISIBLE);
        }
    }
    // Listener Stub Implementations
    public static class RefreshClickForwarder implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener listener;

        /**
         * Returns null for a null listener; otherwise it returns the same forwarder, now pointing
         * at the new listener.
         */
        public RefreshClickForwarder setListener(android.view.View.OnClickListener listener) {
            this.listener = listener;
            return (listener == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Delegates to whichever listener was set last.
            this.listener.onClick(arg0);
        }
    }
}
