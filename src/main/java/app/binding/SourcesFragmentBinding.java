/*
 * Binds a filtered article view model and a click listener onto a screen with a header, a content
 * layout, a progress bar and a recycler view. The view model is observed in slot 0: a whole change
 * sets 0x1, field 97 sets 0x4 and field 160 sets 0x8, while the listener sets 0x2 and
 * invalidateAll 0x10. executeBindings snapshots and clears the bits, toggles progress bar against
 * list visibility from the refreshing state, and shows the content layout only in the empty state.
 * Header clicks go through one reused SourcesClickListener.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.article.FilteredArticleViewModel;
import me.codeline.toothpick.R;

public class SourcesFragmentBinding extends SwipeProductListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 5 to 9 are filled by id; slots 0 to 4 are tagged views.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.sources, 7);
        sViewsWithIds.put(R.id.supplier_arrow, 8);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 9);
    }
    /**
     * Created on the first bind with a non-null listener and then reused.
     */
    private SourcesClickListener mClickListenerWrapper;
    // Bits of the variables and fields that changed since the last bind
    private long mDirtyFlags = -1L;
    /**
     * The root coordinator layout has no field in the base type, so it is kept here.
     */
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mRoot;

    public SourcesFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this (bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    /**
     * Field 97 sets 0x4, which reaches only the refreshing mask 0x15; field 160 sets 0x8, which
     * reaches only the empty mask 0x19.
     */
    private boolean onChangeSources(FilteredArticleViewModel Sources, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 97) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 160) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.mClickListener;
        FilteredArticleViewModel viewModel = this.mViewModel;
        SourcesClickListener clickListenerWrapper;
        // 0x12 means a new listener or invalidateAll; a null listener yields null, which clears
        // the header's click listener.
        if ((dirtyFlags & 0x12L) != 0 && clickListener != null) {
            SourcesClickListener wrapper = this.mClickListenerWrapper;
            if (wrapper == null) {
                wrapper = new SourcesClickListener();
                this.mClickListenerWrapper = wrapper;
            }
            clickListenerWrapper = wrapper.setListener(clickListener);
        }
        else {
            clickListenerWrapper = null;
        }
        // Starts VISIBLE and becomes GONE only when showEmpty is false; when the 0x19 block does
        // not run, the value is not applied.
        int contentLayoutVisibility = 0;
        int recyclerViewVisibility;
        int progressBarVisibility;
        if ((dirtyFlags & 0x1dL) != 0) {
            long dirtyFlagsAnd0x15L = dirtyFlags & 0x15L;
            if ((dirtyFlagsAnd0x15L) != 0) {
                boolean refreshing;
                if (viewModel != null) {
                    refreshing = viewModel.isRefreshing();
                } else {
                    refreshing = false;
                }
                if ((dirtyFlagsAnd0x15L) != 0) {
                    // These bits live on the local copy only.
                    dirtyFlags |= (refreshing) ? (0x40L | 0x400L) : (0x20L | 0x200L);
                }
                // Refreshing shows the progress bar and hides the list; a null view model counts
                // as not refreshing, showing the list.
                recyclerViewVisibility = (refreshing) ? android.view.View.GONE : android.view.View.VISIBLE;
                progressBarVisibility = (refreshing) ? android.view.View.VISIBLE : android.view.View.GONE;
            } else {
                progressBarVisibility = 0;
                recyclerViewVisibility = 0;
            }
            long dirtyFlagsAnd0x19L = dirtyFlags & 0x19L;
            if ((dirtyFlagsAnd0x19L) != 0) {
                boolean showEmpty;
                if (viewModel != null) {
                    showEmpty = viewModel.isShowEmpty();
                } else {
                    showEmpty = false;
                }
                if ((dirtyFlagsAnd0x19L) != 0) {
                    dirtyFlags |= (showEmpty) ? 0x100L : 0x80L;
                }
                // The content layout shows only when the view model reports empty; a null view
                // model hides it.
                if (!showEmpty) {
                    contentLayoutVisibility = android.view.View.GONE;
                }
            }
        } else {
            progressBarVisibility = 0;
            recyclerViewVisibility = 0;
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.headerLayout.setOnClickListener(clickListenerWrapper);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.contentLayout.setVisibility(contentLayoutVisibility);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
            this.recyclerView.setVisibility(recyclerViewVisibility);
        }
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

    /**
     * Id 96 routes to the listener, 187 to the view model; anything else returns false.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (96 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (187 == variableId) {
            setViewModel((FilteredArticleViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask used (0x12, 0x15, 0x19, 0x1d), so all views are rewritten.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSources((FilteredArticleViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    public void setViewModel(FilteredArticleViewModel ViewModel) {
        // Registering first moves the slot 0 observation to the new view model.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }

    private SourcesFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, the view model; the rest unpack mapped views.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            );
        // Clears inflation tags, links the root to this binding and schedules the first full bind.
        this.headerLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.progressBar.setTag(null);
        this.mRoot = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mRoot.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Forwards clicks to the currently bound listener
    public static class SourcesClickListener implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener listener;

        /**
         * Null in gives null out, so the caller can clear the view's listener; otherwise returns
         * this for reuse.
         */
        public SourcesClickListener setListener(android.view.View.OnClickListener value) {
            this.listener = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to the listener set last; it is attached only when that listener is
            // non-null.
            this.listener.onClick(arg0);
        }
}
}
