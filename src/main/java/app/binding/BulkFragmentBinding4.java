/*
 * Drives the list, shimmer, retry button and empty state of a list screen from a
 * BulkFragmentViewModel, boxed loading and fetched flags, and a click listener. View-model
 * property changes arrive through onFieldChange and set dirty bits, while invalidateAll marks
 * everything. executeBindings snapshots those bits and derives values in order: first retry
 * visibility, then list versus shimmer, then the empty state, and finally it writes the views.
 * During the pass it also ORs branch-marker bits from 0x100 upward into its local copy, and later
 * steps test these to decide what to compute.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.codeline.toothpick.data.viewmodel.bulk.BulkFragmentViewModel;

public class BulkFragmentBinding4 extends BulkFragmentBinding3  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The swipe refresh layout has an id but no binding, so it is fetched into slot 8 for the
        // superclass field.
        sViewsWithIds.put(me.codeline.toothpick.R.id.swipe_refresh_layout, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    private BulkClickDelegate clickDelegate;
    /**
     * Slots 6 and 7 are bound as FrameBinding when mapBindings found a view there, and stay null
     * otherwise.
     */
    private final FrameBinding toolbarBinding;
    private final FrameBinding emptyStateBinding;
    /**
     * 0x1 whole view model; 0x10, 0x20 and 0x40 single view-model properties; 0x80 everything.
     * Bits 0x2 to 0x8 appear only in masks that also include 0x80.
     */
    private long dirtyFlags = -1L;


    public BulkFragmentBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BulkFragmentBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (android.widget.Button) bindings[2], (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[5], (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[3], (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[8]
            );
        this.retryButton.setTag(null);
        this.frame.setTag(null);
        this.emptyState.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[4];
        this.contentLayout.setTag(null);
        this.toolbarBinding = bindings[6] != null ? app.binding.FrameBinding.bind((android.view.View) bindings[6]) : null;
        this.emptyStateBinding = bindings[7] != null ? app.binding.FrameBinding.bind((android.view.View) bindings[7]) : null;
        this.list.setTag(null);
        this.shimmer.setTag(null);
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

    /**
     * Rejects every variable id, so no value can be set through the generic path.
     */
    public boolean setVariable(int variableId, Object variable)  {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is in every mask below, so the next pass recomputes and writes every view.
                dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelFieldChange((BulkFragmentViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onModelFieldChange(BulkFragmentViewModel object, int fieldId) {
        // Property 97 feeds both list/shimmer (0x91) and the empty state (0xd1). Property 23 feeds
        // only the retry button's enabled state (0xa1), and 17 only the empty state. Field 0 sets
        // 0x1, which is in all of them.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 97: {
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
            case 23: {
                synchronized(this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
            case 17: {
                synchronized(this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits added during the pass schedule another
        // rebind.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.mClick;
        java.lang.Boolean loadingFlag = this.mLoading;
        java.lang.Boolean refreshFlag = this.mFetched;
        BulkFragmentViewModel viewModel = this.mViewModel;
        BulkClickDelegate clickDelegateSetListener = null;
        boolean loadingFlagValue = false;
        boolean refreshFlagValue = false;
        boolean viewModelLoading = false;
        boolean viewModelNotLoading = false;
        boolean viewModelCanRetry = false;
        boolean showEmptyState = true;
        int listVisibility = 0;
        int shimmerVisibility = 0;
        int retryButtonVisibility = 0;
        int emptyStateVisibility = 0;

        if ((dirtyFlags & 0x82L) != 0) {
                if (clickListener != null) {
                    if (this.clickDelegate == null) {
                        this.clickDelegate = new BulkClickDelegate();
                    }
                    clickDelegateSetListener = this.clickDelegate.setListener(clickListener);
                }
        }
        if ((dirtyFlags & 0x8cL) != 0) {
                // safeUnbox turns a null Boolean into false, so a missing loading flag hides the
                // retry button. The branch is recorded as 0x2000 or 0x1000, and only 0x2000 lets
                // the fetched flag be read.
                loadingFlagValue = safeUnbox(loadingFlag);

                if ((dirtyFlags & 0x8cL) != 0) {
                    if(loadingFlagValue) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
        }
        if ((dirtyFlags & 0xf1L) != 0) {
            if ((dirtyFlags & 0xd1L) != 0) {
                    // A null view model reads as not loading.
                    if (viewModel != null) {
                        viewModelLoading = viewModel.isLoading();
                    }

                    if ((dirtyFlags & 0x91L) != 0) {
                        if(viewModelLoading) {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x40000L;
                        }
                    }
                if ((dirtyFlags & 0x91L) != 0) {
                    // the shimmer replaces the list while loading
                    listVisibility = ((viewModelLoading) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    shimmerVisibility = ((viewModelLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }

                // Computed only when 0xd1 hit, which is the same guard the empty-state step below
                // uses before reading it.
                viewModelNotLoading = !viewModelLoading;

                if ((dirtyFlags & 0xd1L) != 0) {
                    if(viewModelNotLoading) {
                            // 0x8000 means not loading; the item-count check below reads only this
                            // marker, not the boolean.
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
            }
            if ((dirtyFlags & 0xa1L) != 0 && viewModel != null) {
                // canRetry is read only on a whole-model change, a full invalidation or property
                // 23. In every other case the enabled state is also left unwritten.
                viewModelCanRetry = viewModel.canRetry();
            }
        }
        // the empty state is only shown when nothing is loading and there are no items
        if ((dirtyFlags & 0x8000L) == 0 || (viewModel != null ? viewModel.getItemCount() : 0) != 0) {
            showEmptyState = false;
        }
        if ((dirtyFlags & 0x2000L) != 0) {
            // Read only after the loading branch set 0x2000, so the fetched flag is not unboxed
            // while loading is false.
            refreshFlagValue = safeUnbox(refreshFlag);
        }
        if ((dirtyFlags & 0x8cL) != 0) {
            // the retry button needs both flags
            if (!loadingFlagValue) {
                // Example: loading TRUE and fetched TRUE give VISIBLE. Loading FALSE forces false
                // here even when fetched is TRUE, so the button is GONE.
                refreshFlagValue = false;
            }
            if ((dirtyFlags & 0x8cL) != 0) {
                dirtyFlags |= refreshFlagValue ? 0x800L : 0x400L;
            }
            retryButtonVisibility = ((refreshFlagValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xd1L) != 0) {
            // Repeats the loading check so a loading model never shows the empty state, whatever
            // the count check decided.
            if (!viewModelNotLoading) {
                showEmptyState = false;
            }
            if ((dirtyFlags & 0xd1L) != 0) {
                dirtyFlags |= showEmptyState ? 0x20000L : 0x10000L;
            }
            emptyStateVisibility = ((showEmptyState) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Each write is guarded by the same mask as its computation, so a view is touched only
        // when an input it depends on changed.
        if ((dirtyFlags & 0xa1L) != 0) {
            this.retryButton.setEnabled(viewModelCanRetry);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            this.retryButton.setOnClickListener(((android.view.View.OnClickListener) (clickDelegateSetListener)));
        }
        if ((dirtyFlags & 0x8cL) != 0) {
            this.retryButton.setVisibility(retryButtonVisibility);
        }
        if ((dirtyFlags & 0xd1L) != 0) {
            this.emptyState.setVisibility(emptyStateVisibility);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            this.list.setVisibility(listVisibility);
            this.shimmer.setVisibility(shimmerVisibility);
        }
    }
    /**
     * Fixed wrapper forwarding clicks to the last listener set, so one instance can stay on the
     * retry button across rebinds.
     */
    public static class BulkClickDelegate implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener listener;
        public BulkClickDelegate setListener(android.view.View.OnClickListener value){
            this.listener = value;
            // A null result lets executeBindings clear the button's listener rather than install
            // an empty wrapper.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
                    this.listener.onClick(arg0);
        }
    }
}
