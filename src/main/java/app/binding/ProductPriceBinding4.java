/*
 * Concrete data binding that shows one product in a price row. It maps the inflated tree into six
 * slots, observes the Product it is given, and on rebind writes the product's name, first image
 * and summary into the views. Setters and change callbacks OR bits into mDirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits under a lock and updates the views only
 * when a product bit is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;

import app.api.payload.ViewBindings;
import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.product.Product;
import me.codeline.toothpick.data.model.product.ProductImage;
import me.codeline.toothpick.data.model.user.Currency;

public class ProductPriceBinding4 extends ProductPriceBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * These are views that have an id but no binding expression: mapBindings puts price in slot 4
     * and discounted_price in slot 5, and the constructor casts both to TextViews.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.price, 4);
        sViewsWithIds.put(R.id.discounted_price, 5);
    }
    // dirty flag
    private long mDirtyFlags = -1;

    // region lifecycle

    public ProductPriceBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Dirty bits: 0x1 marks a product change and 0x20 a full invalidate. mDirtyFlags starts at
        // -1, which sets every bit, until the invalidateAll call below replaces it with 32.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ProductPriceBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 gives one observable slot, index 0, which setProduct uses for the
        // product. The views with expressions then lose the lookup tags mapBindings used, the root
        // is tagged with this binding, and invalidateAll queues the first full bind.
        super(bindingComponent, root, 1,
                (TextView) bindings[5], (ImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[3], (LinearLayout) bindings[0], (TextView) bindings[2]);
        // init icon
        icon.setTag(null);
        // init totalText
        totalText.setTag(null);
        // init priceRow
        priceRow.setTag(null);
        // init nameText
        nameText.setTag(null);
        // set binding
        setRootTag(root);
        // invalidate
        invalidateAll();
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
     * Only id 103 is recognised, and it goes to setProduct; there a non-Product value throws
     * ClassCastException. Any other id returns false to signal that the variable is not part of
     * this layout.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (103 == variableId) {
            setProduct((Product) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. 32 is bit 0x20, which lies inside the 0x21 mask of
            // executeBindings, so every product view rebinds.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    // endregion

    // region on changes

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        switch (localFieldId) {
            case 0:
                result = onProductChanged((Product) object, fieldId);
                break;
        }
        return result;
    }

    private boolean onProductChanged(Product productA, int id) {
        // Field id 0 is the whole-object change notification. A change to any single product
        // property returns false and causes no rebind.
        if (id == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // endregion

    @Override
    protected void executeBindings() {
        String productImageUrl = null;
        String productTotal = null;
        boolean productNew = false;
        ArrayList<ProductImage> productImages = null;
        ProductImage productImage = null;
        long dirtyFlags;
        // The flags are taken and cleared under the lock, so bits a setter sets during this pass
        // remain for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        Product product = mProduct;

        // if product changed
        long dirtyFlagA = dirtyFlags & 0x21L;
        // 0x21 combines the product bit 0x1 and the invalidate bit 0x20. After setProduct the
        // flags are 0x1, and 0x1 & 0x21 = 1, so both blocks run.
        if (dirtyFlagA != 0) {
            // if product
            if (product != null) {
                // productTotal holds the product name, which is written to nameText below.
                productTotal = product.getName();
                productNew = product.isBundle();
                productImages = product.getImages();
            }
            // if images
            if (productImages != null) {
                productImage = productImages.get(0);
            }
            // if productImage
            if (productImage != null) {
                productImageUrl = productImage.getWebpOrThumbnail();
            }
        }

        // if product changed
        if (dirtyFlagA != 0) {
            // bind product image url
            ViewBindings.bindImage(
                    this.icon,
                    productImageUrl,
                    false,
                    productNew,
                    0
            );
            // bind product summary
            ViewBindings.bindProductSummaryOr(
                    this.totalText,
                    product,
                    null
            );
            // bind product name
            androidx.databinding.adapters.TextViewBindingAdapter.setText(
                    this.nameText,
                    productTotal
            );
        }
    }

    @Override
    public void setCurrency(@Nullable Currency currency) {
        this.mCurrency = currency;
    }

    @Override
    public void setShowPrice(boolean showPrice) {
        this.mShowPrice = showPrice;
    }

    @Override
    public void setShowDiscount(boolean showDiscount) {
        this.mShowDiscount = showDiscount;
    }

    @Override
    public void setProduct(@Nullable Product product) {
        updateRegistration(0, product);
        this.mProduct = product;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

}
