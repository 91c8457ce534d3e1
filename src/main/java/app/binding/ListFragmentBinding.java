/*
 * Binds a product list screen to a ProductListViewModel, toggling three views from two of its
 * flags. Field 97 (bit 0x4) feeds the empty flag, which shows the progress bar and hides the item
 * list when true and does the reverse when false. Field 160 (bit 0x8) feeds the loading flag,
 * which shows the container only while loading. setViewModel and onChangeViewModel only OR bits
 * into dirtyFlags and request a rebind; executeBindings takes and clears them under the lock
 * before recomputing only the affected views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.codeline.toothpick.R;
import app.viewmodel4.ProductListViewModel;

public class ListFragmentBinding extends ListScreenBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 4 to 6 are found by id; slots 0 to 3 (root, item list, progress bar, container) are
     * the views the constructor untags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 6);
    }

    // views
    private final CoordinatorLayout coordinatorLayout;

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x10.
     */
    private long dirtyFlags = -1L;

    public ListFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view,
                7, sIncludes, sViewsWithIds));
    }

    private ListFragmentBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 1 reserves one observed-object slot, index 0, used by setViewModel and matched in
        // onFieldChange.
        super(bindingComponent, view, 1
                , (com.google.android.material.appbar.AppBarLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.ProgressBar) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
                , (androidx.appcompat.widget.Toolbar) bindings[5]);
        this.container.setTag(null);
        this.progressBar.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.itemList.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 belongs to both masks 0x15 and 0x19, so a full invalidation recomputes all
            // three visibilities.
            dirtyFlags = 0x10L;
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
        // 187 is the only accepted variable id; anything else returns false and leaves the view
        // model unchanged.
        if (187 == variableId) {
            setViewModel((ProductListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ProductListViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(ProductListViewModel viewModel, int fieldId) {
        // Field id 0 sets the same bit as replacing the view model, so both flags are re-read; 97
        // sets the empty bit 0x4 and 160 the loading bit 0x8, and any other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 97) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 160) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ProductListViewModel viewModel) {
        // Moves the slot 0 observer to the new view model before storing it, so its later property
        // changes reach onFieldChange and the old one's no longer do.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing under the lock keeps changes raised during binding for the next pass.
            this.dirtyFlags = 0;
        }
        // copy value
        ProductListViewModel viewModel = this.viewModel;

        // bind value
        int viewModelIsEmptyPropertyGoneProgressBarandroidVisibilityVisibleVISIBLEInt0 = 0;
        int viewModelIsEmptyPropertyGoneRecyclerViewandroidVisibilityVisibleVISIBLEInt0 = 0;
        boolean isEmpty = false;
        int viewModelIsLoadingPropertyGoneLinearLayoutcontainerandroidVisibilityVisibleVISIBLEInt0 = 0;
        boolean isLoading = false;
        // 0x1d covers every input bit, and each inner block checks its own mask, so a change to
        // field 160 alone (0x8) re-reads isLoading but not isEmpty.
        if ((dirtyFlags & 0x1dL) != 0) {

            // value
            if ((dirtyFlags & 0x15L) != 0) {
                // Example: a null view model reads as not empty and not loading, giving progress
                // bar GONE, item list VISIBLE and container GONE.
                isEmpty = viewModel != null ? viewModel.isEmpty() : false;
                // record which branch was taken
                if((dirtyFlags & 0x15L) != 0) {
                    if(isEmpty) {
                        // Branch bits go only into the local copy: 0x40 and 0x400 for empty, 0x20
                        // and 0x200 for not empty.
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                    }
                }

                // The two visibilities are always opposite, so exactly one of the progress bar and
                // the item list is VISIBLE after this block.
                viewModelIsEmptyPropertyGoneProgressBarandroidVisibilityVisibleVISIBLEInt0 = isEmpty ? android.view.View.VISIBLE : android.view.View.GONE;
                viewModelIsEmptyPropertyGoneRecyclerViewandroidVisibilityVisibleVISIBLEInt0 = isEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            }

            // value
            if ((dirtyFlags & 0x19L) != 0) {
                isLoading = viewModel != null ? viewModel.isLoading() : false;
                // record which branch was taken
                if((dirtyFlags & 0x19L) != 0) {
                    if(isLoading) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }

                // Loading shows the container; not loading uses GONE, which also removes it from
                // layout.
                viewModelIsLoadingPropertyGoneLinearLayoutcontainerandroidVisibilityVisibleVISIBLEInt0 = isLoading ? android.view.View.VISIBLE : android.view.View.GONE;
            }

            // apply changes
            if ((dirtyFlags & 0x19L) != 0) {
                // Each view is written only when its own mask fired, so a view tied to an
                // unchanged flag keeps its current visibility.
                this.container.setVisibility(viewModelIsLoadingPropertyGoneLinearLayoutcontainerandroidVisibilityVisibleVISIBLEInt0);
            }
            if ((dirtyFlags & 0x15L) != 0) {
                this.progressBar.setVisibility(viewModelIsEmptyPropertyGoneProgressBarandroidVisibilityVisibleVISIBLEInt0);
                this.itemList.setVisibility(viewModelIsEmptyPropertyGoneRecyclerViewandroidVisibilityVisibleVISIBLEInt0);
            }
        }
    }
}
