/*
 * Concrete binding for a product list row that shows a Product's name, first image, in-list
 * checkbox, summary and first price in the given currency. Setters and the Product's change
 * callbacks OR input bits into mDirtyFlags (0x1 product, 0x2 click listener, 0x4 free delivery,
 * 0x8 currency, 0x10 product field 127, 0x20 full rebind) and request a rebind. executeBindings
 * clears those bits under the lock, derives values only for the bits that are set, and writes only
 * the affected views. The click listener reaches the checkbox through a reused ClickDelegate.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;

import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.product.Product;
import me.codeline.toothpick.data.model.product.ProductImage;
import me.codeline.toothpick.data.model.product.ProductPrice;
import me.codeline.toothpick.data.model.user.Currency;
import adapters.CheckedBindingAdapter;
import adapters.TextBindingAdapter;
import app.api.payload.ViewBindings;

public class ProductItemBinding extends AbstractBidDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * All bits start set, so hasPendingBindings is true until the first pass; invalidateAll then
     * narrows the flags to 0x20.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ProductItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // sViewsWithIds is null, so all six views in slots 0 to 5 are found through their binding
        // tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ProductItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, 0, is used for the Product; the casts must follow the superclass
        // constructor's parameter order.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.checkBox.setTag(null);
        this.icon.setTag(null);
        this.bidContainer.setTag(null);
        this.actionButton.setTag(null);
        this.loadingView.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every input-group mask in executeBindings, so this single bit
                // forces all views to rebind.
                mDirtyFlags = 0x20L;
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

    /**
     * Ids 46, 84, 96 and 103 map to currency, free delivery, click listener and product; any other
     * id returns false. Unboxing a null for id 84 throws NullPointerException.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (46 == variableId) {
            setCurrency((me.codeline.toothpick.data.model.user.Currency) variable);
        }
        else if (84 == variableId) {
            setFreeDelivery((boolean) variable);
        }
        else if (96 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (103 == variableId) {
            setProduct((Product) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCurrency(@Nullable me.codeline.toothpick.data.model.user.Currency Currency) {
        this.mCurrency = Currency;
        synchronized(this) {
            // Currency affects only the price text, which is guarded by mask 0x39.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public void setFreeDelivery(boolean FreeDelivery) {
        this.mFreeDelivery = FreeDelivery;
        synchronized(this) {
            // Free delivery affects only whether the price view is visible.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        // 0x2 only rewires the checkbox listener; no other view depends on it.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    @Override
    public void setProduct(@Nullable Product Product) {
        // Moves the slot-0 registration to the new Product so its property changes arrive in
        // onChangeProduct.
        updateRegistration(0, Product);
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProduct((me.codeline.toothpick.data.model.product.Product) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProduct(Product Product, int fieldId) {
        // Field id 0 means the whole object changed, so it sets the same bit as a new Product.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Field id 127 sets 0x10, which re-reads the price list and refreshes the price view and
        // its visibility, but not the name, image or checkbox.
        if (fieldId == 127) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears under the lock, so bits set by a later setter trigger another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.codeline.toothpick.data.model.product.Product product = this.mProduct;
        android.view.View.OnClickListener clickListener = this.mClickListener;
        boolean freeDelivery = this.mFreeDelivery;
        Currency currency = this.mCurrency;
        java.lang.String productName;
        boolean isInList;
        java.lang.String productImageWebpOrThumbnail;
        boolean hasPriceList;
        ArrayList<ProductPrice> productPriceList;
        boolean hasPrices;

        // The price list is read for any input in 0x3d, but the name, image and in-list state only
        // for 0x21.
        if ((dirtyFlags & 0x3dL) != 0) {
                if ((dirtyFlags & 0x21L) != 0) {
                        ArrayList<ProductImage> productImages;
                        if (product != null) {
                            // read product.name
                            productName = product.getName();
                            // read product.inList
                            isInList = product.isInList();
                            // read product.images
                            productImages = product.getImages();
                        }
                        else {
                            productName = null;
                            isInList = false;
                            productImages = null;
                        }

                        ProductImage productImagesVal;
                        if (productImages != null) {
                            // Only the first image is used; a null list leaves the icon URL null.
                            productImagesVal = productImages.get(0);
                        }
                        else {
                            productImagesVal = null;
                        }

                        if (productImagesVal != null) {
                            productImageWebpOrThumbnail = productImagesVal.getWebpOrThumbnail();
                        }
                        else {
                            productImageWebpOrThumbnail = null;
                        }
                }
                else {
                    productName = null;
                    isInList = false;
                    productImageWebpOrThumbnail = null;
                }

                if (product != null) {
                    // read product.prices
                    productPriceList = product.getPrices();
                }
                else {
                    productPriceList = null;
                }
                long priceFlags = dirtyFlags & 0x39L;
                if (priceFlags != 0) {
                    // hasPrices needs at least one entry, and a null list counts as size 0.
                    hasPrices = (productPriceList != null ? productPriceList.size() : 0) > 0;
                    if (priceFlags != 0) {
                        if (hasPrices) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                }
                else {
                    hasPrices = false;
                }
                long visibilityFlags = dirtyFlags & 0x35L;
                if (visibilityFlags != 0) {
                    // hasPriceList is only a null check, so an empty list still counts as present.
                    hasPriceList = productPriceList != null;
                    if (visibilityFlags != 0) {
                        if (hasPriceList) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                }
                else {
                    hasPriceList = false;
                }
        }
        else {
            productName = null;
            isInList = false;
            productImageWebpOrThumbnail = null;
            productPriceList = null;
            hasPrices = false;
            hasPriceList = false;
        }
        ClickDelegate clickListenerDelegate;
        // The delegate is built once and reused; with a null listener the checkbox gets a null
        // listener instead.
        if ((dirtyFlags & 0x22L) != 0 && clickListener != null) {
            ClickDelegate delegate = this.clickDelegate;
            if (delegate == null) {
                delegate = new ClickDelegate();
                this.clickDelegate = delegate;
            }
            clickListenerDelegate = delegate.setDelegate(clickListener);
        }
        else {
            clickListenerDelegate = null;
        }
        boolean showPrice;
        // 0x800 is set only when the price list is non-null, so showPrice is the opposite of
        // freeDelivery only in that case.
        if ((dirtyFlags & 0x800L) != 0) {
            showPrice = !freeDelivery;
        }
        else {
            showPrice = false;
        }
        double price = 0;
        double firstPrice;
        // 0x80 is set only for a non-empty list, so reading entry 0 here stays in range.
        if ((dirtyFlags & 0x80L) != 0) {
            // read product.prices.get(0)
            ProductPrice productPriceListGetInt;
            if (productPriceList != null) {
                productPriceListGetInt = productPriceList.get(0);
            }
            else {
                productPriceListGetInt = null;
            }
            if (productPriceListGetInt != null) {
                firstPrice = productPriceListGetInt.getPrice();
            }
            else {
                firstPrice = 0;
            }
        }
        else {
            firstPrice = 0;
        }
        if ((dirtyFlags & 0x39L) != 0 && hasPrices) {
            price = firstPrice;
        }
        long visibilityFlags = dirtyFlags & 0x35L;
        int priceVisibility;
        // Example: a non-null list with free delivery off gives VISIBLE, while free delivery on or
        // a null list gives GONE. An empty non-null list with free delivery off is VISIBLE and
        // binds a price of 0.
        if (visibilityFlags != 0) {
            if (!hasPriceList) {
                showPrice = false;
            }
            if (visibilityFlags != 0) {
                dirtyFlags |= showPrice ? 0x200L : 0x100L;
            }
            priceVisibility = showPrice ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        else {
            priceVisibility = 0;
        }

        if ((dirtyFlags & 0x21L) != 0) {
            CheckedBindingAdapter.setChecked(this.checkBox, isInList);
            ViewBindings.bindImage(this.icon, productImageWebpOrThumbnail, false, false, 0);
            // Passes the whole Product with a null second argument and is refreshed together with
            // the name, image and checkbox on 0x21.
            ViewBindings.bindProductSummaryOr(this.loadingView, product, null);
            TextBindingAdapter.setText(this.statusText, productName);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.checkBox.setOnClickListener(clickListenerDelegate);
        }
        if ((dirtyFlags & 0x35L) != 0) {
            this.actionButton.setVisibility(priceVisibility);
        }
        if ((dirtyFlags & 0x39L) != 0) {
            // Binds the first price at caption size in the current currency; it reruns on a
            // product, price-field or currency change or on a full rebind.
            ViewBindings.bindProductPrice(this.actionButton, price, actionButton.getResources().getDimension(R.dimen.text_caption_size), currency, false, false, null, null);
        }
    }
    /**
     * Forwards clicks to the listener last handed to setDelegate, so one instance can stay on the
     * checkbox while listeners change.
     */
    public static class ClickDelegate implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener delegate;

        public ClickDelegate setDelegate(android.view.View.OnClickListener delegate) {
            this.delegate = delegate;
            // Returns null for a null delegate, so the caller attaches no listener rather than a
            // wrapper with nothing to call.
            return this.delegate == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.delegate.onClick(view); 
        }
    }
    /**
     * Cached so repeated listener changes reuse one delegate; it is created lazily on the first
     * non-null listener.
     */
    private  ClickDelegate clickDelegate;
}
