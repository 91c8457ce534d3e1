/*
 * Shows a list screen's progress bar while the superclass's paged view model reports loading and
 * hides it otherwise. Bit 0x1 marks a replaced or wholly changed view model, 0x4 a change to field
 * 97 and 0x8 a full invalidation. executeBindings takes and clears these bits under the lock and
 * rewrites the progress bar's visibility when any of them is set.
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
import me.codeline.toothpick.data.viewmodel.PagedViewModel;
import app.viewmodel3.ScheduleViewModel;

public class CategoryFragmentBinding extends RefreshListBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 7 are found by id; slot 0 (the coordinator root) and slot 1 (the progress bar)
     * are not listed and are untagged in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.category_recycler_view, 4);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 5);
        sViewsWithIds.put(R.id.empty_screen_layout, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
    }

    // views
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x8.
     */
    private long dirtyFlags = -1L;

    public CategoryFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view,
                8, sIncludes, sViewsWithIds));
    }

    private CategoryFragmentBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 1 reserves a single observed-object slot, index 0, handled by onFieldChange.
        super(bindingComponent, view, 1
                , (com.google.android.material.appbar.AppBarLayout) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (android.widget.RelativeLayout) bindings[6]
                , (android.widget.ProgressBar) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
                , (androidx.appcompat.widget.Toolbar) bindings[3]);
        this.progressBar.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is inside the 0xd mask, so a full invalidation recomputes the progress bar's
            // visibility.
            dirtyFlags = 0x8L;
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
        // Accepts no variable id; every call reports the variable as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ScheduleViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(ScheduleViewModel viewModel, int fieldId) {
        // Field id 0 (every property changed) and 97 set the two bits that, with 0x8, make up the
        // 0xd mask; any other id returns false and triggers no rebind.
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
        return false;
    }

    @Override
    public void setClickHandler(@Nullable View.OnClickListener clickHandler) {
        // Only stores the listener: no dirty bit is set and executeBindings does not read it, so
        // no rebind follows.
        this.clickHandler = clickHandler;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // copy value
        PagedViewModel viewModel = this.viewModel;

        // bind value
        int viewModelIsLoadingPropertyGoneProgressBarandroidVisibilityVisibleVISIBLEInt0 = 0;
        boolean viewModelIsLoading = false;
        // 0xd = 0x1 | 0x4 | 0x8. A null view model counts as not loading, so the progress bar ends
        // up GONE.
        if ((dirtyFlags & 0xdL) != 0) {

            // value
            viewModelIsLoading = viewModel != null ? viewModel.isLoading() : false;
            // record which branch was taken
            if(viewModelIsLoading) {
                // Branch bits 0x20 and 0x10 are set only in the local copy and record loading or
                // not loading for this pass.
                dirtyFlags |= 0x20L;
            }
            else {
                dirtyFlags |= 0x10L;
            }

            viewModelIsLoadingPropertyGoneProgressBarandroidVisibilityVisibleVISIBLEInt0 = viewModelIsLoading ? android.view.View.VISIBLE : android.view.View.GONE;

            // apply changes
            if ((dirtyFlags & 0xdL) != 0) {
                this.progressBar.setVisibility(viewModelIsLoadingPropertyGoneProgressBarandroidVisibilityVisibleVISIBLEInt0);
            }
        }
    }
}
