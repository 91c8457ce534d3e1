/*
 * Binds a toolbar-and-list layout to an EventListViewModel, using the model's loading and empty
 * states to drive the visibility of a progress bar, the list and a content layout. setViewModel
 * and the model's property changes set bits in mDirtyFlags and request a rebind. executeBindings
 * then takes and clears those bits under the lock and recomputes only the visibilities whose
 * inputs changed. Loading swaps the progress bar and the list, while empty shows or hides the
 * content layout. The app bar and toolbar are held but never updated here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import app.viewmodel3.EventListViewModel;
import me.codeline.toothpick.R;

public class ToolbarRecyclerBinding  extends ListToolbarBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        // These two views are found by resource id and placed into slots 4 and 5. Slots 0 to 3 are
        // filled from binding tags by mapBindings.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.app_bar_layout, 4);
        viewsWithIds.put(R.id.toolbar, 5);
    }
    // views
    private final CoordinatorLayout coordinatorLayout;

    public ToolbarRecyclerBinding(DataBindingComponent bindingComponent, View root) {
        // There are six slots: the root at 0, progress bar at 1, recycler at 2, content layout at
        // 3, app bar at 4 and toolbar at 5. These match the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private ToolbarRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[4]
            , (LinearLayout) bindings[3]
            , (ProgressBar) bindings[1]
            , (RecyclerView) bindings[2]
            , (Toolbar) bindings[5]
            );
        // Only the tag-located views have their tags cleared; the app bar and toolbar, found by
        // id, are left as they are.
        this.contentLayout.setTag(null);
        this.progressBar.setTag(null);
        // The root CoordinatorLayout is kept in this class because the parent constructor takes no
        // parameter for it.
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mDirtyFlags with the full-rebind bit 0x10. Both masks in
        // executeBindings include that bit, so the first pass sets all three visibilities.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // Any other id returns false and leaves the binding unchanged. The handled id must equal
        // the one passed to notifyPropertyChanged in setViewModel.
        if (187 == variableId) {
            setViewModel((EventListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(EventListViewModel ViewModel) {
        // Slot 0 must stay below the local field count of 1 passed to the parent constructor.
        // Registering a new model stops change reports from the previous one.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((EventListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(EventListViewModel ViewModel, int fieldId) {
        // fieldId 0 sets the same bit as a new model, so both states are reread. 97 sets only the
        // loading bit and 160 only the empty bit, so each refreshes just its own views. Other
        // fields return false and cause no rebind.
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
        boolean viewModelLoading = false;
        boolean viewModelEmpty = false;
        EventListViewModel viewModel = mViewModel;
        int contentLayoutVisibility = 0;
        int recyclerViewVisibility = 0;
        int progressBarVisibility = 0;

        // Mask 0x1d covers the model, loading, empty and full rebind. Within it, 0x15 selects the
        // loading inputs and 0x19 the empty inputs, so an empty-only change (0x8) skips the
        // loading reads.
        if ((dirtyFlags & 0x1dL) != 0) {

            if ((dirtyFlags & 0x15L) != 0) {

                // With a null model both flags stay false, so the list is VISIBLE, the progress
                // bar GONE and the content layout GONE.
                if (viewModel != null) {
                    // read ViewModel.loading
                    viewModelLoading = viewModel.isLoading();
                }
                // isLoading true gives a VISIBLE progress bar and a GONE list, and false gives the
                // reverse, so exactly one of the two is shown.
                if((dirtyFlags & 0x15L) != 0) {
                    if(viewModelLoading) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                    }
                }

                // read ViewModel.loading ? View.GONE : View.VISIBLE
                recyclerViewVisibility = ((viewModelLoading) ? (View.GONE) : (View.VISIBLE));
                // read ViewModel.loading ? View.VISIBLE : View.GONE
                progressBarVisibility = ((viewModelLoading) ? (View.VISIBLE) : (View.GONE));
            }
            // The content layout is VISIBLE only when isEmpty is true. It does not depend on
            // loading, so it can be shown at the same time as the progress bar.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.empty
                    viewModelEmpty = viewModel.isEmpty();
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                // read ViewModel.empty ? View.VISIBLE : View.GONE
                contentLayoutVisibility = ((viewModelEmpty) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // A view is written only when its mask matched, so a state that did not change leaves its
        // views untouched.
        if ((dirtyFlags & 0x19L) != 0) {

            this.contentLayout.setVisibility(contentLayoutVisibility);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.progressBar.setVisibility(progressBarVisibility);
            this.recyclerView.setVisibility(recyclerViewVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 2 (0x4L): viewModel.loading
        flag 3 (0x8L): viewModel.empty
        flag 4 (0x10L): full rebind
        flag 5 (0x20L), flag 9 (0x200L): viewModel.loading is false
        flag 6 (0x40L), flag 10 (0x400L): viewModel.loading is true
        flag 7 (0x80L): viewModel.empty is false
        flag 8 (0x100L): viewModel.empty is true
    flag mapping end*/
}
