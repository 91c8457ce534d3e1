/*
 * Binds a product detail footer and its search header to a ProductViewModel, a click listener and
 * a hasItems flag. Property changes from the view model (local id 3), its selected product (id 1)
 * and its product (id 2) set low dirty bits, as do three of the setters; the rest only store a
 * value. executeBindings reads stock state, the price list and bundle flags, passing branch
 * choices through extra bits on its local copy of dirtyFlags. From these it derives the action
 * button's enabled state, click targets, a warning's visibility, the footer tint and a message
 * icon, text and colour.
 */
package app.binding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.viewmodel.detail.ProductViewModel;
import app.api.payload.ViewBindings;
import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.product.Product;
import me.codeline.toothpick.data.model.product.ProductPrice;

public class ProductDetailBinding8 extends ProductSearchBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes =
        null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.firebase.ui.auth.R.id.header, 10);
        sViewsWithIds.put(R.id.search, 11);
        sViewsWithIds.put(R.id.recycler_view, 12);
        sViewsWithIds.put(R.id.footer, 13);
        sViewsWithIds.put(R.id.guideline2, 14);
    }
    private final RelativeLayout rootLayout;
    private final LinearLayout footerLayout;
    private final ImageView iconView;
    private final TextView titleView;
    // Pending-update bits: low bits mark changed inputs, higher bits record which derived branches were taken.
    private long dirtyFlags = -1L;
    /**
     * One wrapper is reused for every bind; it is created on the first bind that has a non-null
     * listener.
     */
    private OptionalClickListener clickWrapper;
    /**
     * mapBindings fills a 15-slot array that the private constructor unpacks by index.
     */
    public ProductDetailBinding8(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ProductDetailBinding8(DataBindingComponent bindingComponent, View root, Object [] bindings) {
        // Four observed local fields, ids 0 to 3, each dispatched in onFieldChange.
        super(bindingComponent, root, 4
            , (Button) bindings[5]
            , (ImageButton) bindings[1]
            , (ConstraintLayout) bindings[13]
            , (Guideline) bindings[14]
            , (RelativeLayout) bindings[10]
            , (ImageButton) bindings[2]
            , (LinearLayout) bindings[6]
            , (ImageButton) bindings[4]
            , (EditText) bindings[3]
            , (RecyclerView) bindings[12]
            , (SearchView) bindings[11]
            );
        button17.setTag(null);
        imageButton3.setTag(null);
        rootLayout =  (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        footerLayout =  (LinearLayout) bindings[7];
        footerLayout.setTag(null);
        iconView =  (ImageView) bindings[8];
        iconView.setTag(null);
        titleView =  (TextView) bindings[9];
        titleView.setTag(null);
        productSearchNavigateView.setTag(null);
        productSearchOptionButtonView.setTag(null);
        productSearchReturnView.setTag(null);
        searchView.setTag(null);
        setRootTag(root);
         invalidateAll();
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

    /**
     * Ids 84, 96 and 187 go to the three setters that request a rebind; a wrong type throws
     * ClassCastException, and any other id returns false.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (84 == variableId) {
            setHasItems((Boolean) variable);
        }
        else if (96 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (187 == variableId) {
            setViewModel((ProductViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 1024 is 0x400, which every low-bit mask in executeBindings includes, so a full
            // recompute follows.
            dirtyFlags = 1024;
        }
        requestRebind();
    }
    /**
     * Forwards clicks to the listener set last; setListener returns null for a null listener, so
     * views get no listener rather than a wrapper whose onClick would call a null reference.
     */
    public static class OptionalClickListener implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener listener;
        public OptionalClickListener setListener(android.view.View.OnClickListener listener) {
            this.listener = listener;
            return (listener == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            listener.onClick(arg0);
        }
        public OptionalClickListener() {
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids match the updateRegistration calls: 1 is the selected product, 2 the view
        // model's product, 3 the view model.
        switch (localFieldId) {
        case 0 :
            return onProductChanged((Product) object, fieldId);
        case 1 :
            return onProductStatusChanged((Product) object, fieldId);
        case 2 :
            return onProductPriceChanged((Product) object, fieldId);
        case 3 :
            return onDetailModelChanged((ProductViewModel) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means all properties; the others are generated property ids.
    private boolean onProductChanged(Product product, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onProductStatusChanged(Product product, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 127) {
            // Property 127 of the selected product sets 0x100, which feeds the price, message
            // colour and tint masks but not the stock or click masks.
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onProductPriceChanged(Product product, int fieldId) {
        // 0x4 is in 0x54e but not 0x54a or 0x50a, so it refreshes the price check, message text
        // and icon, but not the tint or text colour.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onDetailModelChanged(ProductViewModel DetailModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 54) {
            // Property 54 sets 0x200, which re-reads stock state and the button's enabled state
            // but leaves prices and messages untouched.
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 129) {
            // Property 129 sets the same bit as a product change, 0x4, so it re-reads the price
            // list.
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void setIsLoading(Boolean IsLoading) {
        // Only stored; no dirty bit or rebind, and executeBindings does not read mIsLoading.
        // setProduct and setTextWatchers behave the same way.
        this.mIsLoading = IsLoading;
    }
    @Override
    public void setHasItems(Boolean HasItems) {
        this.mHasItems = HasItems;
        synchronized(this) {
            // 0x40 is in the stock, warning, price and tint masks, so the hasItems-dependent
            // footer colour and message are recomputed.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    @Override
    public void setProduct(Product Product) {
        this.mProduct = Product;
    }
    @Override
    public void setViewModel(ProductViewModel ViewModel) {
        // Registers the view model under local id 3 so its property changes reach
        // onDetailModelChanged.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }
    @Override
    public void setTextWatchers(List<TextWatcher> TextWatchers) {
        this.mTextWatchers = TextWatchers;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes arriving during binding schedule
            // another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.mClickListener;
        Boolean hasItems = this.mHasItems;
        ProductViewModel viewModel = this.mViewModel;
        OptionalClickListener clickListenerAndroidViewViewOnClickNull = null;
        int footerTint = 0;
        Product selectedProduct = null;
        boolean selectedProductIsInStock = false;
        boolean selectedProductIsOutOfStock = false;
        boolean noPrices = false;
        int messageColor = 0;
        // 0x41a covers a new listener, view model or selected-product status, or a full rebind; a
        // null listener leaves the local null so the views' listeners are cleared.
        if ((dirtyFlags & 0x41aL) != 0 && clickListener != null) {
            if (clickWrapper == null) {
                clickWrapper = new OptionalClickListener();
            }
            clickListenerAndroidViewViewOnClickNull = clickWrapper.setListener(clickListener);
        }
        if ((dirtyFlags & 0x75eL) != 0) {
            if (viewModel != null) {
                selectedProduct = viewModel.getSelectedProduct();
            }
            // Re-registers slot 1 on the current selected product, so status changes of that
            // object reach onProductStatusChanged.
            updateRegistration(1, selectedProduct);
            if ((dirtyFlags & 0x65aL) != 0) {
                if (selectedProduct != null) {
                    selectedProductIsInStock = selectedProduct.isInStock();
                }
                if ((dirtyFlags & 0x60aL) != 0) {
                    // 0x1000 (in stock) is what allows the action button's enabled value to be
                    // computed below; 0x800 is not read again.
                    if (selectedProductIsInStock) {
                        dirtyFlags |= 0x1000L;
                    }
                    else {
                        dirtyFlags |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x44aL) != 0) {
                    selectedProductIsOutOfStock = !selectedProductIsInStock;
                    // 0x800000 (not out of stock) is part of 0x20800000, which later drives the
                    // selected-product bundle check and footer colour.
                    dirtyFlags |= selectedProductIsOutOfStock
                        ? 0x1000000L
                        : 0x800000L;
                }
            }
            if ((dirtyFlags & 0x54eL) != 0) {
                ArrayList<ProductPrice> selectedProductPrices = null;
                if (selectedProduct != null) {
                    selectedProductPrices = selectedProduct.getPrices();
                }
                // A null price list counts as empty: null or an empty list gives true, one price
                // gives false.
                noPrices = (selectedProductPrices != null
                    ? selectedProductPrices.size()
                    : 0) == 0;
                // 0x8000 and 0x200000 (has prices) later choose the bundle-based message text and
                // icon; 0x10000 and 0x400000 are not read again.
                if (noPrices) {
                    dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x400000L;
                }
                else {
                    dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x200000L;
                }
                if ((dirtyFlags & 0x54aL) != 0) {
                    // 0x20000000 (has prices) enables the bundle-dependent footer colour.
                    dirtyFlags |= noPrices
                        ? 0x40000000L
                        : 0x20000000L;
                }
                if ((dirtyFlags & 0x50aL) != 0) {
                    dirtyFlags |= noPrices
                        ? 0x100000000L
                        : 0x80000000L;
                }
                if ((dirtyFlags & 0x50aL) != 0) {
                    // onSurface when there are no prices, otherwise onErrorContainer.
                    messageColor = ViewDataBinding.getColorFromResource(titleView,
                        noPrices ? R.color.onSurface : R.color.onErrorContainer);
                }
            }
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxHasItems = false;
        // Unboxing through ViewDataBinding turns a null hasItems into false.
        if ((dirtyFlags & 0x20a08000L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxHasItems =
                ViewDataBinding.safeUnbox(hasItems);
            if ((dirtyFlags & 0x20800000L) != 0) {
                // 0x100000 means hasItems is true on the in-stock or priced path, the only case
                // where the selected product's bundle flag is read.
                dirtyFlags |= androidxDatabindingViewDataBindingSafeUnboxHasItems
                    ? 0x100000L
                    : 0x80000L;
            }
            if ((dirtyFlags & 0x208000L) != 0) {
                dirtyFlags |= androidxDatabindingViewDataBindingSafeUnboxHasItems
                    ? 0x10000000L
                    : 0x8000000L;
            }
        }
        // Example: in stock with isShowDetails false gives true, and a null view model also gives
        // true; out of stock never sets 0x1000, so the value is false.
        boolean actionButtonEnabled = (dirtyFlags & 0x1000L) != 0
            ? !(viewModel != null ? viewModel.isShowDetails() : false)
            : false;
        // Unless a button input changed and the product is in stock, the value is forced false.
        if ((dirtyFlags & 0x60aL) == 0 || !selectedProductIsInStock) {
            actionButtonEnabled = false;
        }
        boolean detailModelProductIsBundle = false;
        boolean detailModelSelectedProductIsBundle = false;
        if ((dirtyFlags & 0x10100000L) != 0) {
            if ((dirtyFlags & 0x100000L) != 0) {
                if (viewModel != null) {
                    selectedProduct = viewModel.getSelectedProduct();
                }
                // Same slot 1 registration, repeated so the selected product read here is the one
                // observed.
                updateRegistration(1, selectedProduct);
                if (selectedProduct != null) {
                    detailModelSelectedProductIsBundle = selectedProduct.isBundle();
                }
            }
            if ((dirtyFlags & 0x10000000L) != 0) {
                Product detailModelProduct = null;
                if (viewModel != null) {
                    detailModelProduct = viewModel.getProduct();
                }
                // Registers the view model's product in slot 2, so its changes reach
                // onProductPriceChanged and set 0x4.
                updateRegistration(2, detailModelProduct);
                if (detailModelProduct != null) {
                    detailModelProductIsBundle = detailModelProduct.isBundle();
                }
            }
        }
        int footerColor = 0;
        if ((dirtyFlags & 0x20800000L) != 0) {
            // With hasItems false the bundle flag is cleared, so the footer falls back to
            // errorContainer.
            if (!androidxDatabindingViewDataBindingSafeUnboxHasItems) {
                detailModelSelectedProductIsBundle = false;
            }
            if ((dirtyFlags & 0x20000000L) != 0) {
                dirtyFlags |= detailModelSelectedProductIsBundle
                    ? 0x4000000L
                    : 0x2000000L;
            }
            if ((dirtyFlags & 0x20000000L) != 0) {
                footerColor = detailModelSelectedProductIsBundle
                    ? ViewDataBinding.getColorFromResource(footerLayout, R.color.purpleDarkFaded)
                    : ViewDataBinding.getColorFromResource(footerLayout, R.color.errorContainer);
            }
        }
        else {
            // When neither hasItems path applies, the bundle flag stays false and the warning
            // below depends only on out-of-stock.
            detailModelSelectedProductIsBundle = false;
        }
        Drawable messageIcon = null;
        java.lang.String message = null;
        if ((dirtyFlags & 0x208000L) != 0) {
            if (!androidxDatabindingViewDataBindingSafeUnboxHasItems) {
                detailModelProductIsBundle = false;
            }
            if ((dirtyFlags & 0x200000L) != 0) {
                dirtyFlags |= detailModelProductIsBundle
                    ? 0x4000L
                    : 0x2000L;
            }
            if ((dirtyFlags & 0x8000L) != 0) {
                dirtyFlags |= detailModelProductIsBundle
                    ? 0x40000L
                    : 0x20000L;
            }
            if ((dirtyFlags & 0x200000L) != 0) {
                // Example: hasItems true and the product is a bundle gives ic_included_products;
                // otherwise ic_out_of_stock.
                messageIcon = AppCompatResources.getDrawable(iconView.getContext(),
                    detailModelProductIsBundle ? R.drawable.ic_included_products : R.drawable.ic_out_of_stock);
            }
            if ((dirtyFlags & 0x8000L) != 0) {
                Resources resources = titleView.getResources();
                message = resources.getString(detailModelProductIsBundle
                    ? R.string.this_item_cannot_be_added_to_bids
                    : R.string.this_item_is_temporarily_out_of_stock);
            }
        }
        // No prices overrides the bundle-based text and icon with the coming-soon pair; when no
        // message input changed both are reset, but the same mask also guards the setters, so
        // nothing is applied.
        if ((dirtyFlags & 0x54eL) != 0) {
            if (noPrices) {
                message = titleView.getResources().getString(R.string.this_product_is_coming_soon);
            }
            if (noPrices) {
                messageIcon = AppCompatResources.getDrawable(iconView.getContext(), R.drawable.ic_product_not_available);
            }
        }
        else {
            messageIcon = null;
            message = null;
        }
        int bindingWarningViewVisibilityVISIBLEGONE = 0;
        if ((dirtyFlags & 0x44aL) != 0) {
            // The warning shows when the selected product is out of stock or is a bundle.
            if (selectedProductIsOutOfStock) {
                detailModelSelectedProductIsBundle = true;
            }
            // These two branch bits are not read again.
            dirtyFlags |= detailModelSelectedProductIsBundle
                ? 0x400000000L
                : 0x200000000L;
            bindingWarningViewVisibilityVISIBLEGONE = detailModelSelectedProductIsBundle
                ? View.VISIBLE
                : View.GONE;
        }
        if ((dirtyFlags & 0x54aL) != 0) {
            // No prices uses secondaryContainer; otherwise footerColor, which is purpleDarkFaded
            // for a bundle with hasItems true and errorContainer otherwise.
            footerTint = noPrices
                ? ViewDataBinding.getColorFromResource(footerLayout, R.color.secondaryContainer)
                : footerColor;
        }
        if ((dirtyFlags & 0x60aL) != 0) {
            this.button17.setEnabled(actionButtonEnabled);
        }
        if ((dirtyFlags & 0x410L) != 0) {
            this.button17.setOnClickListener(clickListenerAndroidViewViewOnClickNull);
            this.imageButton3.setOnClickListener(clickListenerAndroidViewViewOnClickNull);
        }
        // setBackgroundTintList needs API level 21, so older devices keep their existing
        // background.
        if ((dirtyFlags & 0x54aL) != 0 && ViewDataBinding.getBuildSdkInt() >= 21) {
            this.footerLayout.setBackgroundTintList(Converters.convertColorToColorStateList(footerTint));
        }
        if ((dirtyFlags & 0x54eL) != 0) {
            ViewBindings.bindDrawable(this.iconView, messageIcon);
            TextViewBindingAdapter.setText(this.titleView, message);
        }
        if ((dirtyFlags & 0x50aL) != 0) {
            this.titleView.setTextColor(messageColor);
        }
        if ((dirtyFlags & 0x41aL) != 0) {
            // setOnClick sets both the listener and the clickable flag, so the navigate and return
            // views respond only while the selected product is in stock.
            ViewBindingAdapter.setOnClick(this.productSearchNavigateView, clickListenerAndroidViewViewOnClickNull, selectedProductIsInStock);
            ViewBindingAdapter.setOnClick(this.productSearchReturnView, clickListenerAndroidViewViewOnClickNull, selectedProductIsInStock);
        }
        if ((dirtyFlags & 0x44aL) != 0) {
            this.productSearchOptionButtonView.setVisibility(bindingWarningViewVisibilityVISIBLEGONE);
        }
        if ((dirtyFlags & 0x40aL) != 0) {
            // The search view is clickable only while the selected product is in stock.
            this.searchView.setClickable(selectedProductIsInStock);
        }
    }
}
