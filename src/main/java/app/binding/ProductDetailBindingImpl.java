/*
 * Binds a product form screen to a FormViewModel. The loading flag drives the progress bar, the
 * submit button's visibility and whether the inputs are enabled. Title and search text are shown
 * two-way, and the view model's product supplies the supplier name, the product name and the first
 * image's thumbnail. Setters and observed-field callbacks only set bits in dirtyFlags and request
 * a rebind; executeBindings reads and clears those bits once and recomputes just the values whose
 * masks match. Bit 0x1 is the supplier, 0x2 the product, 0x4 the view model itself, 0x8 the click
 * listener, 0x10 loading, 0x20 search text, 0x40 title and 0x80 a full invalidate.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;

import app.api.payload.ViewBindings;
import app.viewmodel.detail.FormViewModel;
import me.codeline.toothpick.data.model.product.Product;
import me.codeline.toothpick.data.model.product.ProductImage;
import me.codeline.toothpick.data.model.supplier.Supplier;

public class ProductDetailBindingImpl extends ToolbarFormBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    
    @Nullable
    private static final SparseIntArray viewIdsMap = new SparseIntArray();
    static {
        viewIdsMap.put(me.codeline.toothpick.R.id.app_bar_layout, 10);
        viewIdsMap.put(me.codeline.toothpick.R.id.toolbar, 11);
        viewIdsMap.put(me.codeline.toothpick.R.id.swipe_refresh_layout, 12);
    }
    
    private ClickHandler clickHandler;
    private long dirtyFlags = -1L;
    
    @NonNull
    private final TextView titleView;
    
    public ProductDetailBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots, indices 0 to 12; slot 1 is the title view kept in this class, and the
        // other slots below 10 go to the parent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewIdsMap));
    }
    
    private ProductDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, matching cases 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3, (com.google.android.material.appbar.AppBarLayout)bindings[10], (android.widget.FrameLayout)bindings[0], (android.widget.ProgressBar)bindings[8], (android.widget.EditText)bindings[7], (android.widget.ImageButton)bindings[4], (android.widget.ImageButton)bindings[6], (android.widget.ImageView)bindings[2], (android.widget.TextView)bindings[3], (android.widget.EditText)bindings[5], (android.widget.Button)bindings[9], (android.widget.LinearLayout)bindings[12], (androidx.appcompat.widget.Toolbar)bindings[11]);
        this.frameLayout.setTag(null);
        this.progressBar.setTag(null);
        this.titleView = (TextView)bindings[1];
        this.titleView.setTag(null);
        this.titleInput.setTag(null);
        this.backButton.setTag(null);
        this.menuButton.setTag(null);
        this.logoImage.setTag(null);
        this.titleText.setTag(null);
        this.searchInput.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 128 is 0x80, a bit included in every mask in executeBindings, so this forces
                // every view to be rebound and the text watchers to be attached.
                dirtyFlags = 128L;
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
        // Id 96 routes to the click listener and 187 to the view model; any other id returns
        // false, telling the caller that this layout does not use that variable.
        if (96 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (187 == variableId) {
            setViewModel((FormViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the supplier, 1 for the
        // product and 2 for the view model.
        switch (localFieldId) {
            case 0 :
                return invalidateSupplier((Supplier) object, fieldId);
            case 1 :
                return invalidateProduct((Product) object, fieldId);
            case 2 :
                return invalidateViewModel((FormViewModel) object, fieldId);
        }
        return false;
    }
    
    private boolean invalidateSupplier(Supplier Supplier, int fieldId) {
        // Field id 0 means the whole observable changed, so only the supplier bit 0x1 is set;
        // other field ids are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    
    private boolean invalidateProduct(Product Product, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Maps view-model field changes to separate bits so executeBindings refreshes only the
     * dependent views. For example, a title change sets 0x40, which matches only the 0xc4 mask and
     * rewrites titleInput. Field id 0 sets 0x4, which appears in every mask except 0x88 and 0x80.
     */
    private boolean invalidateViewModel(FormViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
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
        else if (fieldId == 138) {
            // search text
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 102) {
            // title
            synchronized(this) {
                    dirtyFlags |= 0x40L;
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
            // Reading and clearing under the lock means a change that arrives while views are
            // being updated leaves its bit in the field for the next pass.
            this.dirtyFlags = 0;
        }
        boolean isLoading = false;
        boolean inputsEnabled = false;
        android.view.View.OnClickListener clickListener = this.clickListener;
        ClickHandler listenerHandler = null;
        java.lang.String searchText = null;
        FormViewModel viewModel = this.viewModel;
        int progressBarVisibility = 0;
        Supplier productSupplier = null;
        java.lang.String title = null;
        java.lang.String productImagesThumbnail = null;
        java.lang.String productSupplierName = null;
        Product product = null;
        int submitButtonVisibility = 0;
        ArrayList<ProductImage> productImages = null;
        java.lang.String productName = null;
        ProductImage firstImage = null;
    
        // 0x88 is the click-listener bit plus the full-invalidate bit; with a null listener,
        // listenerHandler stays null and the three buttons are cleared.
        if ((dirtyFlags & 0x88L) != 0 && clickListener != null) {
            // the handler is created once and reused for every listener
            if (this.clickHandler == null) {
                this.clickHandler = new ClickHandler();
            }
            listenerHandler = this.clickHandler.setListener(clickListener);
        }
        // 0xf7 is every bit except the click-listener bit, so the view-model reads below are
        // skipped when only the listener changed.
        if ((dirtyFlags & 0xf7L) != 0) {
    
    
            // 0x94 covers a loading change, a new view model and a full invalidate. With a null
            // view model isLoading stays false, so the progress bar is GONE, the submit button
            // VISIBLE and the inputs enabled.
            if ((dirtyFlags & 0x94L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isLoading()
                        isLoading = viewModel.isLoading();
                    }
                if((dirtyFlags & 0x94L) != 0) {
                    if(isLoading) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read viewModel.isLoading() ? View.VISIBLE : View.GONE
                    progressBarVisibility = ((isLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.isLoading() ? View.GONE : View.VISIBLE
                    submitButtonVisibility = ((isLoading) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read !viewModel.isLoading()
                    inputsEnabled = !isLoading;
            }
    
    
            if ((dirtyFlags & 0xc4L) != 0) {
    
                    if (viewModel != null) {
                        // read viewModel.title
                        title = viewModel.getTitle();
                    }
            }
            // 0x87 adds the supplier bit 0x1 to 0x86, so a supplier change re-reads the chain down
            // to the supplier name.
            if ((dirtyFlags & 0x87L) != 0) {
    
                    if (viewModel != null) {
                        // read viewModel.product
                        product = viewModel.getProduct();
                    }
                // Registers the current product as local field 1 on each pass, so onFieldChange
                // follows whichever product the view model now returns; passing null drops the
                // previous registration.
                updateRegistration(1, product);
                if (product != null) {
                    // read viewModel.product.supplier
                    productSupplier = product.getSupplier();
                }
                // The supplier is registered the same way at slot 0; this has to come after the
                // product read, because the supplier is taken from the product.
                updateRegistration(0, productSupplier);
    
                if (productSupplier != null) {
                        // read viewModel.product.supplier.name
                        productSupplierName = productSupplier.getName();
                }
            }
            // Every bit in 0x86 is also in 0x87, so whenever this block runs the product has
            // already been read by the block above.
            if ((dirtyFlags & 0x86L) != 0) {
    
                    if (product != null) {
                        // read viewModel.product.name
                        productName = product.getName();
                        // read viewModel.product.images
                        productImages = product.getImages();
                    }
                if (productImages != null) {
                    // read viewModel.product.images.get(0)
                    firstImage = productImages.get(0);
                }
    
                if (firstImage != null) {
                        // read viewModel.product.images.get(0).thumbnail
                        productImagesThumbnail = firstImage.getThumbnail();
                }
            }
            if ((dirtyFlags & 0xa4L) != 0) {
    
                    if (viewModel != null) {
                        // read viewModel.searchText
                        searchText = viewModel.getSearchText();
                    }
            }
        }
        // Each view is written only when its own mask matches, so unrelated views keep their
        // current state.
        if ((dirtyFlags & 0x94L) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
            this.titleInput.setEnabled(inputsEnabled);
            this.backButton.setEnabled(inputsEnabled);
            this.menuButton.setEnabled(inputsEnabled);
            this.searchInput.setEnabled(inputsEnabled);
            this.submitButton.setVisibility(submitButtonVisibility);
        }
        if ((dirtyFlags & 0x87L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, productSupplierName);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleInput, title);
        }
        // Text watchers are attached only on a full invalidate (0x80), so they are set once rather
        // than on every rebind.
        if ((dirtyFlags & 0x80L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.titleInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, titleInputTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchInputTextListener);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            this.backButton.setOnClickListener(listenerHandler);
            this.menuButton.setOnClickListener(listenerHandler);
            this.submitButton.setOnClickListener(listenerHandler);
        }
        if ((dirtyFlags & 0x86L) != 0) {
            // Passes the thumbnail, which may be null, to ViewBindings.bindImage with fixed false,
            // false and 0 arguments.
            ViewBindings.bindImage(this.logoImage, productImagesThumbnail, false, false, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, productName);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, searchText);
        }
    }
    /**
     * Kept in a field so the same listener instance is given to setTextWatcher; when no view model
     * is set, the typed text is dropped.
     */
    private InverseBindingListener titleInputTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the typed title back through viewModel.setTitle
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(titleInput);
            FormViewModel viewModel = ProductDetailBindingImpl.this.viewModel;
            if (viewModel != null) {
                viewModel.setTitle(text);
            }
        }
    };
    private InverseBindingListener searchInputTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the typed search text back through viewModel.setSearchText
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchInput);
            FormViewModel viewModel = ProductDetailBindingImpl.this.viewModel;
            if (viewModel != null) {
                viewModel.setSearchText(text);
            }
        }
    };
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that variable 96 changed; requestRebind then schedules
        // executeBindings to attach the new handler.
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable FormViewModel ViewModel) {
        // Registering at slot 2 before storing the field lets later property changes reach
        // invalidateViewModel; bit 0x4 then rebinds everything read from the view model.
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }
    public static class ClickHandler implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener listener;
        public ClickHandler setListener(android.view.View.OnClickListener listener) {
            this.listener = listener;
            // Returning null for a null listener means the buttons get no listener at all rather
            // than a handler with no target.
            return (listener == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.listener.onClick(arg0);
        }
    }
    
}
