/*
 * Binds the product held by a ProductViewModel to a price summary. A label shows only for bundles
 * and a subtotal only when the product has size or color children. The total is hidden for bundles
 * and for products with no size, and the value line shows only with more than one price. Slot 1
 * observes the view model set through setPriceModel, and slot 0 observes its current product,
 * re-registered on every pass. Bits 0x1 to 0x8 decide which views are touched; higher bits record
 * which branch a derived value took.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;

import app.viewmodel.detail.ProductViewModel;
import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.product.Product;
import me.codeline.toothpick.data.model.product.ProductPrice;

public class ProductPriceBinding extends PriceSummaryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * 0x1 means the product changed or view-model field 129 changed, 0x2 the view model was
     * replaced or changed, 0x4 product field 127 changed and 0x8 a full invalidation. The 0xb mask
     * leaves out 0x4, so a field 127 change refreshes only the value line.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mRootLayout;
    static {
        sIncludes = null;
        // Only the chip container, slot 5, is located by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chip_container, 5);
    }
    public ProductPriceBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Callback for slot 1. A whole-object change counts like replacement (0x2). Field 129 sets the
     * product bit 0x1, so the product is read and re-registered on the next pass.
     */
    private boolean onChangeItem(ProductViewModel item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 129) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Callback for slot 0, the product. A whole-product change sets 0x1; field 127 sets 0x4.
     */
    private boolean onChangeProduct(Product product, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 127) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProductViewModel item = this.mPriceModel;
        Product itemProduct = null;
        java.lang.String productSize = null;
        boolean productIsBundle = false;
        boolean productSizeEmpty = false;
        int productHasSizeColorChildrenViewVISIBLEViewGONE = 0;
        int productIsBundleViewVISIBLEViewGONE = 0;
        int viewModelProductPricesNotNullViewModelProductPricesSize01ViewVISIBLEViewGONE = 0;

        // 0xf is any of the four change bits.
        if ((dirtyFlags & 0xfL) != 0) {
            // read item.product
            itemProduct = (item) != null ? item.getProduct() : null;

            // Re-registers slot 0 on the product the view model holds now, so changes from a
            // product it no longer holds stop arriving. A null product clears the slot.
            updateRegistration(0, itemProduct);
            // The label, subtotal and total depend on bits 0x1, 0x2 and 0x8.
            if ((dirtyFlags & 0xbL) != 0) {
                boolean productHasSizeColorChildren = false;
                if (itemProduct != null) {
                    // read product.size
                    productSize = itemProduct.getSize();
                    // read product.hasSizeColorChildren()
                    productHasSizeColorChildren = itemProduct.hasSizeColorChildren();
                    // read product.isBundle()
                    productIsBundle = itemProduct.isBundle();
                }
            if((dirtyFlags & 0xbL) != 0) {
                if(productHasSizeColorChildren) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(productIsBundle) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // read product.size.empty
                productSizeEmpty = (productSize) != null ? productSize.isEmpty() : false;
            if ((dirtyFlags & 0xbL) != 0) {
                dirtyFlags |= productSizeEmpty ? 0x80L : 0x40L;
            }
            // read product.hasSizeColorChildren() ? View.VISIBLE : View.GONE
            productHasSizeColorChildrenViewVISIBLEViewGONE = (productHasSizeColorChildren) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            // read product.isBundle() ? View.VISIBLE : View.GONE
            productIsBundleViewVISIBLEViewGONE = (productIsBundle) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }

            // read product.prices
            ArrayList<ProductPrice> productPrices = (itemProduct) != null ? itemProduct.getPrices() : null;
            // read product.prices != null ? product.prices.size : 0 > 1
            boolean viewModelProductPricesNotNullViewModelProductPricesSize01 = (productPrices != null ? productPrices.size() : 0) > 1;
            // Example: three prices give 3 > 1, so the value line is VISIBLE. A null list counts
            // as 0 and a single price as 1, and both give GONE.
            if ((dirtyFlags & 0xfL) != 0) {
                dirtyFlags |= viewModelProductPricesNotNullViewModelProductPricesSize01 ? 0x8000L : 0x4000L;
            }
            // read product.prices != null ? product.prices.size : 0 > 1 ? View.VISIBLE : View.GONE
            viewModelProductPricesNotNullViewModelProductPricesSize01ViewVISIBLEViewGONE = (viewModelProductPricesNotNullViewModelProductPricesSize01) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }

        // the size counts as missing when it is null or empty
        boolean productSizeNullOrEmpty = (dirtyFlags & 0x40L) != 0 && productSize == null;
        if ((dirtyFlags & 0xbL) != 0) {
            if (productSizeEmpty) {
                productSizeNullOrEmpty = true;
            }
            dirtyFlags |= productSizeNullOrEmpty ? 0x800L : 0x400L;
        }
        else {
            productSizeNullOrEmpty = false;
        }
        // the total is hidden for bundles and for products without a size
        int productTotalViewGONEViewVISIBLE = 0;
        // Example: size "M" on a non-bundle makes both terms false, so the total gets 0 (VISIBLE).
        // An empty size or a bundle gives 8 (GONE).
        if ((dirtyFlags & 0xbL) != 0) {
            boolean productHideTotal = productIsBundle || productSizeNullOrEmpty;
            dirtyFlags |= productHideTotal ? 0x2000L : 0x1000L;
            productTotalViewGONEViewVISIBLE = (productHideTotal) ? (8) : (0);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // With no product every flag is false, so the label and subtotal are GONE, and the
            // total is GONE because the size read as null.
            this.labelText.setVisibility(productIsBundleViewVISIBLEViewGONE);
            app.api.payload.ViewBindings.bindProductSummaryOr(this.labelText, itemProduct, null);
            this.subtotalText.setVisibility(productHasSizeColorChildrenViewVISIBLEViewGONE);
            this.totalText.setVisibility(productTotalViewGONEViewVISIBLE);
            app.api.payload.ViewBindings.bindProductSummaryOr(this.totalText, itemProduct, null);
        }
        // Runs under the wider 0xf mask, so a field 127 change on the product reaches this line
        // alone.
        if ((dirtyFlags & 0xfL) != 0) {
            this.valueText.setVisibility(viewModelProductPricesNotNullViewModelProductPricesSize01ViewVISIBLEViewGONE);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 187 sets the price model; other ids return false.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (187 == variableId) {
            setPriceModel((ProductViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is in both 0xb and 0xf, so the next pass rebinds every view.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the product and slot 1 the view model, matching the two updateRegistration
        // calls.
        switch (localFieldId) {
            case 0 :
                return onChangeProduct((Product) object, fieldId);
            case 1 :
                return onChangeItem((ProductViewModel) object, fieldId);
        }
        return false;
    }
    @Override
    public void setPriceModel(ProductViewModel priceModel) {
        // Only the view model is registered here; the product slot is filled during
        // executeBindings.
        updateRegistration(1, priceModel);
        this.mPriceModel = priceModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }
    private ProductPriceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots: product and view model.
        super(bindingComponent, root, 2
            , (TextView) bindings[2]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.subtotalText.setTag(null);
        this.totalText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
