/*
 * Binds a supplier search list screen. A Boolean loading variable sets whether the action button
 * is enabled, a click listener is attached to that button, and the ProductFilterViewModel's
 * loading state shows or hides the progress bar. Setters and the observed view model mark bits in
 * dirtyFlags: 0x1 for the view model, 0x4 for the listener, 0x8 for the loading variable, 0x10 for
 * the view model's loading field and 0x20 for a full invalidate. They then request a rebind, and
 * executeBindings reads and clears the bits in one locked step and updates only the views whose
 * masks match.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.viewmodel2.ProductFilterViewModel;

public class SupplierListBinding extends SearchListBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    
    @Nullable
    private static final SparseIntArray viewIdsMap = new SparseIntArray();
    static {
        viewIdsMap.put(me.codeline.toothpick.R.id.app_bar_layout, 3);
        viewIdsMap.put(me.codeline.toothpick.R.id.toolbar, 4);
        viewIdsMap.put(me.codeline.toothpick.R.id.relative, 5);
        viewIdsMap.put(me.codeline.toothpick.R.id.search, 6);
        viewIdsMap.put(me.codeline.toothpick.R.id.supplier_recycler, 7);
    }
    
    private SupplierListBinding.ClickHandler clickHandler;
    private long dirtyFlags = -1L;
    
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    
    @NonNull
    private final android.widget.ProgressBar progressBar;
    
    public SupplierListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIdsMap));
    }
    
    private SupplierListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; only the view model is registered, at slot
        // 0.
        super(bindingComponent, root, 1, (com.google.android.material.appbar.AppBarLayout)bindings[3], (android.widget.Button)bindings[2], (android.widget.RelativeLayout)bindings[5], (androidx.appcompat.widget.SearchView)bindings[6], (androidx.recyclerview.widget.RecyclerView)bindings[7], (androidx.appcompat.widget.Toolbar)bindings[4]);
        this.actionButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (android.widget.ProgressBar)bindings[1];
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 appears in all three masks (0x28, 0x24 and 0x31), so every view is
                // refreshed on the next pass.
                dirtyFlags = 0x20L;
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
        // Id 59 routes to setLoading, 96 to setClickListener and 187 to setViewModel; other ids
        // return false.
        if (59 == variableId) {
            setLoading((java.lang.Boolean) variable);
        }
        else if (96 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (187 == variableId) {
            setViewModel((ProductFilterViewModel) variable);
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
                return invalidateViewModel((ProductFilterViewModel) object, fieldId);
        }
        return false;
    }
    
    /**
     * Field id 0 sets 0x1 and field 97 sets 0x10; both are in the 0x31 mask, so either one
     * refreshes the progress bar.
     */
    private boolean invalidateViewModel(ProductFilterViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 97) {
            // loading state
            synchronized(this) {
                    dirtyFlags |= 0x10L;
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
            this.dirtyFlags = 0;
        }
        java.lang.Boolean loading = this.loading;
        boolean actionButtonEnabled = false;
        android.view.View.OnClickListener clickListener = this.clickListener;
        SupplierListBinding.ClickHandler listenerHandler = null;
        ProductFilterViewModel viewModel = this.viewModel;
        boolean isLoading = false;
        int progressBarVisibility = 0;
    
        // safeUnbox turns a null loading value into false, so the button stays disabled until
        // setLoading passes true; 0x28 pairs the loading-variable bit with the full-invalidate
        // bit.
        if ((dirtyFlags & 0x28L) != 0) {
    
    
                // read androidx.databinding.ViewDataBinding.safeUnbox(loading)
                actionButtonEnabled = androidx.databinding.ViewDataBinding.safeUnbox(loading);
        }
        // Runs for the click bit 0x4 or a full invalidate; with a null listener the button gets no
        // listener.
        if ((dirtyFlags & 0x24L) != 0 && clickListener != null) {
            // the handler is created once and reused for every listener
            if (this.clickHandler == null) {
                this.clickHandler = new SupplierListBinding.ClickHandler();
            }
            listenerHandler = this.clickHandler.setListener(clickListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {
    
    
            // With a null view model isLoading stays false and the bar is GONE. For example, a
            // field-97 change with isLoading true sets 0x10, matches 0x31 and makes the bar
            // VISIBLE.
            if ((dirtyFlags & 0x31L) != 0) {
    
                    if (viewModel != null) {
                        // read viewModel.isLoading()
                        isLoading = viewModel.isLoading();
                    }
                if((dirtyFlags & 0x31L) != 0) {
                    if(isLoading) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read viewModel.isLoading() ? View.VISIBLE : View.GONE
                    progressBarVisibility = ((isLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.actionButton.setEnabled(actionButtonEnabled);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.actionButton.setOnClickListener(listenerHandler);
        }
        // The bar is touched only when the view model or its loading field changed, or on a full
        // invalidate.
        if ((dirtyFlags & 0x31L) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
        }
    }
    @Override
    public void setLoading(@Nullable java.lang.Boolean Loading) {
        this.loading = Loading;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        // Observers of variable 59 are notified before the rebind that applies the new enabled
        // state is scheduled.
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ProductFilterViewModel ViewModel) {
        // Registering at slot 0 before storing the field means property changes on the new view
        // model reach invalidateViewModel through onFieldChange case 0.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }
    public static class ClickHandler implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener listener;
        public SupplierListBinding.ClickHandler setListener(android.view.View.OnClickListener listener) {
            this.listener = listener;
            // A null listener yields a null handler, so the button is left without a click
            // listener.
            return (listener == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.listener.onClick(arg0);
        }
    }
    
}
