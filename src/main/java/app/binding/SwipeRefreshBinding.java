/*
 * Switches between a progress bar and a recycler view from a WalletViewModel's refreshing state:
 * while refreshing, the bar is VISIBLE and the list GONE, and otherwise the reverse. setViewModel
 * and field changes on the observed view model set bits in dirtyFlags: 0x1 for a new view model or
 * whole-object change, 0x4 for field 97 and 0x8 for a full invalidate. Each then requests a
 * rebind. executeBindings reads and clears those bits under the lock and applies both visibilities
 * when any of them is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.wallet.viewmodel.WalletViewModel;

public class SwipeRefreshBinding extends RefreshListBinding3 {
    @Nullable
    private static final IncludedLayouts includes = null;
    
    @Nullable
    private static final SparseIntArray viewIdsMap = new SparseIntArray();
    static {
        // Slots 3 to 5 come from these ids; slots 0 to 2 are the root, the recycler and the
        // progress bar.
        viewIdsMap.put(me.codeline.toothpick.R.id.app_bar_layout, 3);
        viewIdsMap.put(me.codeline.toothpick.R.id.toolbar, 4);
        viewIdsMap.put(me.codeline.toothpick.R.id.swipe_refresh_layout, 5);
    }
    
    private long dirtyFlags = -1L;
    
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    
    @NonNull
    private final android.widget.ProgressBar progressBar;
    
    public SwipeRefreshBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIdsMap));
    }
    
    private SwipeRefreshBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields; the view model uses slot 0.
        super(bindingComponent, root, 1, (com.google.android.material.appbar.AppBarLayout)bindings[3], (androidx.recyclerview.widget.RecyclerView)bindings[1], (androidx.swiperefreshlayout.widget.SwipeRefreshLayout)bindings[5], (androidx.appcompat.widget.Toolbar)bindings[4]);
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (android.widget.ProgressBar)bindings[2];
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of the 0xd mask, so the first pass sets both visibilities.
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
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 187 is accepted, routing to setViewModel; any other id returns false.
        if (187 == variableId) {
            setViewModel((WalletViewModel) variable);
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
                return invalidateViewModel((WalletViewModel) object, fieldId);
        }
        return false;
    }
    
    private boolean invalidateViewModel(WalletViewModel ViewModel, int fieldId) {
        // A whole-object change (id 0) and field 97 both land in the 0xd mask; other field ids are
        // ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 97) {
            // refreshing state
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing in the same locked step keeps a change that arrives during the rebind for
            // the next pass.
            this.dirtyFlags = 0;
        }
        boolean isRefreshing = false;
        WalletViewModel viewModel = this.viewModel;
        int recyclerViewVisibility = 0;
        int progressBarVisibility = 0;
    
        if ((dirtyFlags & 0xdL) != 0) {
    
    
            if ((dirtyFlags & 0xdL) != 0) {
    
                    // A null view model leaves isRefreshing false, giving a VISIBLE list and a
                    // GONE progress bar.
                    if (viewModel != null) {
                        // read viewModel.isRefreshing()
                        isRefreshing = viewModel.isRefreshing();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(isRefreshing) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read viewModel.isRefreshing() ? View.GONE : View.VISIBLE
                    recyclerViewVisibility = ((isRefreshing) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.isRefreshing() ? View.VISIBLE : View.GONE
                    progressBarVisibility = ((isRefreshing) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Both views are written in one block, so after each pass exactly one of them is VISIBLE.
        if ((dirtyFlags & 0xdL) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
            this.recyclerView.setVisibility(recyclerViewVisibility);
        }
    }
    @Override
    public void setViewModel(@Nullable WalletViewModel ViewModel) {
        // Registration at slot 0 comes before the assignment, and 0x1 then triggers a rebind that
        // reads the new refreshing value.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }
}
