/*
 * Binds a list screen in which a progress bar is the only bound view: it is shown while a
 * PagedViewModel reports that it is refreshing. The view model is observed at local field 0, and
 * its notifications set bits in mDirtyFlags under this object's lock. executeBindings snapshots
 * and clears these bits, then sets the progress bar to VISIBLE or GONE. setVariable rejects every
 * id.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.codeline.toothpick.data.viewmodel.PagedViewModel;

public class RefreshListBinding extends RefreshListScreenBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These five views have no binding tags and take slots 2 to 6 by id; the root takes slot 0
        // and the progress bar slot 1.
        sViewsWithIds.put(me.codeline.toothpick.R.id.app_bar_layout, 2);
        sViewsWithIds.put(me.codeline.toothpick.R.id.toolbar, 3);
        sViewsWithIds.put(me.codeline.toothpick.R.id.swipe_refresh_layout, 4);
        sViewsWithIds.put(me.codeline.toothpick.R.id.empty_screen_layout, 5);
        sViewsWithIds.put(me.codeline.toothpick.R.id.recycler_view, 6);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mRoot;

    public RefreshListBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, one slot per mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RefreshListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parent's parameter order. The 1 reserves local field 0 for the
        // view model.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        // Only the progress bar and the root carry binding tags, so only those two are cleared.
        this.progressBar.setTag(null);
        this.mRoot = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside the 0xd mask, so a full refresh recomputes the progress bar.
                mDirtyFlags = 0x8L;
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
        // No variable can be set by id; every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((PagedViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(PagedViewModel ViewModel, int fieldId) {
        // A whole-object change (_all) sets 0x1, and property 97 sets 0x4. Both lie in 0xd. Any
        // other property returns false, so no rebind follows.
        if (fieldId == me.codeline.toothpick.BR._all) {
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
            return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a notification that arrives during this pass is
        // kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.codeline.toothpick.data.viewmodel.PagedViewModel viewModel = this.mViewModel;
        boolean viewModelIsRefreshing = false;
        int viewModelIsRefreshingViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0xdL) != 0) {

                // A null view model counts as not refreshing, so the progress bar is GONE.
                if (viewModel != null) {
                    // read viewModel.isRefreshing()
                    viewModelIsRefreshing = viewModel.isRefreshing();
                }
            // The bits chosen here go only into the local copy; the write below tests only the 0xd
            // mask.
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelIsRefreshing) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read viewModel.isRefreshing() ? View.VISIBLE : View.GONE
                viewModelIsRefreshingViewVISIBLEViewGONE = ((viewModelIsRefreshing) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // GONE rather than INVISIBLE, so the hidden progress bar takes no space.
            this.progressBar.setVisibility(viewModelIsRefreshingViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
