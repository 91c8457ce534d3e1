/*
 * Binds a list screen's progress bar to a SuborderViewModel's refreshing state: the bar is visible
 * while the model is refreshing and gone otherwise. Bits in dirtyFlags record what changed: 0x1
 * for a model replaced or wholly changed, 0x4 for model field 97 and 0x8 for a full invalidation.
 * executeBindings applies them under mask 0xd. A click listener can be stored, but it never
 * reaches a view here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import app.order.viewmodel.SuborderViewModel;
import me.codeline.toothpick.R;
import me.codeline.toothpick.data.viewmodel.PagedViewModel;

public class EmptyListBinding extends ListLoadingBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids for views without binding tags, placed in slots 2 to 5 of the six-slot array that
     * mapBindings fills; slots 0 and 1 hold the tagged coordinator and progress bar.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.app_bar_layout, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.empty_screen_layout, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }

    // views
    private final CoordinatorLayout coordinator;

    // dirty flag
    private long dirtyFlags = -1;
    public EmptyListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private EmptyListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
              , (AppBarLayout) bindings[2]
              , (RelativeLayout) bindings[4]
              , (ProgressBar) bindings[1]
              , (RecyclerView) bindings[5]
              , (Toolbar) bindings[3]
              );
        this.progressBar.setTag(null);
        this.coordinator = (CoordinatorLayout) bindings[0];
        this.coordinator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is inside mask 0xd, so the next pass reads the refreshing state again.
                dirtyFlags = 0x8L;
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
        // Only variable 187 is accepted; every other id, including a click listener's, returns
        // false.
        if (187 == variableId) {
            setViewModel((SuborderViewModel) variable);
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
                return onViewModelChanged((SuborderViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field ids 0 and 97 set their bits and return true. Other fields of the model are not bound
     * here, so they return false and cause no rebind.
     */
    private boolean onViewModelChanged(SuborderViewModel viewModel, int fieldId) {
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
        return false;
    }

    @Override
    public void setViewModel(SuborderViewModel ViewModel) {
        // Moves the observation in slot 0 to the new model so that its later field changes reach
        // onViewModelChanged.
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
        // Only stores the listener: it sets no dirty bit, requests no rebind, and executeBindings
        // never reads it.
        this.clickListener = clickListener;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot is taken and cleared under the lock, so changes made during binding stay
        // set for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PagedViewModel viewModel = this.viewModel;

        boolean isRefreshingViewModel = false;
        int progressBarAndroidViewViewGONEAndroidViewViewVISIBLE = 0;

        if ((dirtyFlags & 0xdL) != 0) {


                // A null model leaves the flag false, which hides the progress bar.
                if (viewModel != null) {
                    // read viewModel.isRefreshing()
                    isRefreshingViewModel = viewModel.isRefreshing();
                }
            // Bits 0x10 and 0x20 only record which branch was taken; nothing reads them
            // afterwards.
            if((dirtyFlags & 0xdL) != 0) {
                if(isRefreshingViewModel) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read (viewModel.isRefreshing()) ? View.VISIBLE : View.GONE
                progressBarAndroidViewViewGONEAndroidViewViewVISIBLE = ((isRefreshingViewModel) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0xdL) != 0) {

            this.progressBar.setVisibility(progressBarAndroidViewViewGONEAndroidViewViewVISIBLE);
        }
    }
}
