/*
 * Concrete data binding for one selectable product variant card. It maps the tree into thirteen
 * slots and keeps the product, a selected flag and a click listener. On rebind it fills the image,
 * the name, the summary and six option values, and sets the card background and the summary's
 * visibility. Setters and product callbacks OR bits into mDirtyFlags and request a rebind;
 * executeBindings tests each group of views against its own mask, so a change refreshes only the
 * views that depend on it.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;

import app.api.payload.ViewBindings;
import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.product.Product;
import me.codeline.toothpick.data.model.product.ProductImage;

public class ProductVariantBinding extends ProductDetailBinding5 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * These are id-only views: product_details_container goes to slot 11 and discount to slot 12,
     * and both are passed to the base class as a LinearLayout and a TextView.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.product_details_container, 11);
        sViewsWithIds.put(R.id.discount, 12);
    }
    // views
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView oldPriceText;
    @NonNull
    private final TextView priceText;
    @NonNull
    private final TextView ratingText;
    @NonNull
    private final TextView stockText;
    @NonNull
    private final TextView brandText;

    // dirty flag
    private long mDirtyFlags = -1;

    /**
     * Dirty bits: 0x1 is a product set or changed as a whole, 0x2 the click listener, 0x8
     * selected, 0x20 product property 33, and 0x40 a full invalidate. Bits 0x80 to 0x400 are set
     * only locally in executeBindings. mDirtyFlags starts at -1, with every bit set, until the
     * constructor's invalidateAll sets 64.
     */
    public ProductVariantBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ProductVariantBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 gives one observable slot, which setProduct fills with the product.
        // The views with expressions then lose their lookup tags, the root is tagged with this
        // binding, and invalidateAll queues the first full bind.
        super(bindingComponent, root, 1,
                (FrameLayout) bindings[0], (TextView) bindings[12], (ImageView) bindings[2], (ConstraintLayout) bindings[1], (LinearLayout) bindings[11], (TextView) bindings[3], (TextView) bindings[4]);
        // init frame
        frame.setTag(null);
        // init productImage
        productImage.setTag(null);
        // init cardLayout
        cardLayout.setTag(null);
        // init priceText
        priceText = (TextView) bindings[10];
        // The six TextViews that only this subclass has are read here from slots 10, 5, 6, 7, 8
        // and 9. Despite their names, executeBindings fills them with the option type, size,
        // color, length, width and diameter, in that same order.
        priceText.setTag(null);
        // init oldPriceText
        oldPriceText = (TextView) bindings[5];
        oldPriceText.setTag(null);
        // init nameText
        nameText = (TextView) bindings[6];
        nameText.setTag(null);
        // init ratingText
        ratingText = (TextView) bindings[7];
        ratingText.setTag(null);
        // init stockText
        stockText = (TextView) bindings[8];
        stockText.setTag(null);
        // init brandText
        brandText = (TextView) bindings[9];
        brandText.setTag(null);
        // init primaryText
        primaryText.setTag(null);
        // init secondaryText
        secondaryText.setTag(null);
        // set binding
        setRootTag(root);
        // invalidate
        invalidateAll();
    }

    /**
     * Field id 0, the whole object, sets 0x1, which reruns every product-driven view. Id 33 sets
     * only 0x20, which the masks route to the selected-state background alone. Any other id
     * returns false.
     */
    private boolean onProductChanged(Product productA, int id) {
        if (id == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (id == 33) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }

        return false;
    }

    @Override
    protected void executeBindings() {
        Drawable productBackground = null;
        String productImageUrl = null;
        int productSummaryVisibility = 0;
        boolean productBundle = false;
        boolean productSelected = false;
        String productName = null;
        ArrayList<ProductImage> productImages = null;
        ProductImage productImage = null;
        long dirtyFlags;
        // The flags are taken and cleared under the lock, so bits set during this pass stay for
        // the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        Product product = mProduct;
        View.OnClickListener clickListener = mClickListener;
        boolean selected = mSelected;

        // 0x61 is product (0x1), property 33 (0x20) or invalidate (0x40), that is, anything that
        // can change the background.
        long dirtyFlagA = dirtyFlags & 0x61L;

        // product values and background
        if (dirtyFlagA != 0) {
            // if product changed
            if ((dirtyFlags & 0x41L) != 0) {
                // if product
                if (product != null) {
                    productName = product.getName();
                    productBundle = product.isBundle();
                    productImages = product.getImages();
                }
                // if images
                if (productImages != null) {
                    // getFromList returns null instead of throwing when the list is empty, so a
                    // product without images leaves the image URL null.
                    productImage = getFromList(productImages, 0);
                }
                // if productImage
                if (productImage != null) {
                    productImageUrl = productImage.getThumbnail();
                }
            }
            // if product
            if (product != null) {
                // This is read on any 0x61 change, so a property-33 notification refreshes only
                // this value and the background, not the texts or the image.
                productSelected = product.isSelected();
            }
            // if dirty flag is true
            if (dirtyFlagA != 0) {
                // This records the branch taken in bit 0x400 or 0x200. No later mask includes
                // either bit, so neither changes what gets rebound.
                dirtyFlags |= productSelected ? 0x400L : 0x200L;
            }
            // if checked
            if (productSelected) {
                // get background drawable
                productBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(
                        cardLayout.getContext(),
                        R.drawable.bg_multivariant_product_checked
                );
            } else {
                // get background drawable
                productBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(
                        cardLayout.getContext(),
                        R.drawable.bg_multivariant_product_unchecked
                );
            }
        }

        // summary visibility
        long dirtyFlagB = dirtyFlags & 0x48L;

        // if dirtyFlags is true
        if (dirtyFlagB != 0) {

            // if dirty flag is true
            if (dirtyFlagB != 0) {
                // 0x100 and 0x80 also fall outside every later mask. Example: setSelected(true)
                // leaves the flags at 0x8, so this block hides the summary, while 0x8 fails the
                // 0x41, 0x42 and 0x61 tests, so nothing else is touched.
                dirtyFlags |= selected ? 0x100L : 0x80L;
            }

            // if selected
            if (selected) {
                // get visibility
                productSummaryVisibility = View.GONE;
            } else {
                // get visibility
                productSummaryVisibility = View.VISIBLE;
            }
        }

        // if product changed
        if ((dirtyFlags & 0x41L) != 0) {
            // bind product image url
            ViewBindings.bindImage(
                    this.productImage,
                    productImageUrl,
                    false,
                    productBundle,
                    0
            );
            // bind option type
            ViewBindings.bindOptionType(
                    this.priceText,
                    product
            );
            // bind option size
            ViewBindings.bindOptionSize(
                    this.oldPriceText,
                    product
            );
            // bind option color
            ViewBindings.bindOptionColor(
                    this.nameText,
                    product
            );
            // bind option length
            ViewBindings.bindOptionLength(
                    this.ratingText,
                    product
            );
            // bind option width
            ViewBindings.bindOptionWidth(
                    this.stockText,
                    product
            );
            // bind option diameter
            ViewBindings.bindOptionDiameter(
                    this.brandText,
                    product
            );
            // bind product name
            androidx.databinding.adapters.TextViewBindingAdapter.setText(
                    this.primaryText,
                    productName
            );
            // bind product summary
            ViewBindings.bindProductSummaryOr(
                    this.secondaryText,
                    product,
                    null
            );
        }
        // if on click listener
        if ((dirtyFlags & 0x42L) != 0) {
            // bind on click listener
            this.cardLayout.setOnClickListener(clickListener);
        }
        // if product background
        if ((dirtyFlags & 0x61L) != 0) {
            // bind product background drawable
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.cardLayout, productBackground);
        }
        // if product summary
        if ((dirtyFlags & 0x48L) != 0) {
            // bind product summary visibility
            this.secondaryText.setVisibility(productSummaryVisibility);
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
     * Ids 84, 96 and 129 go to setSelected, setClickListener and setProduct, and other ids return
     * false. The casts throw on a wrong type, and a null passed for id 84 fails when unboxed to
     * boolean.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (84 == variableId) {
            setSelected((boolean) variable);
        }
        else if (96 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (129 == variableId) {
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
            // This assigns rather than ORs. 64 is bit 0x40, which every mask in executeBindings
            // contains, so all views rebind.
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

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

    @Override
    public void setSelected(boolean selected) {
        // Bit 0x8 only affects the summary's visibility; the card background depends on
        // product.isSelected instead.
        this.mSelected = selected;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        // Bit 0x2 only passes the 0x42 test, which puts the listener on cardLayout.
        this.mClickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    public void setProduct(@Nullable Product product) {
        // The new product is registered in observable slot 0, replacing the old one, before it is
        // stored, so later property changes arrive through onFieldChange. Bit 0x1 then reruns the
        // image, the texts and the background.
        updateRegistration(0, product);
        this.mProduct = product;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

}
