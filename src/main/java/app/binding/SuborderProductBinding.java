/*
 * Binds one product row of a suborder: a SuborderProduct, the Product inside it, the parent
 * Suborder, a Currency and a click listener feed the price, discount, quantity, free-item, rating,
 * image and review-button views. Each setter ORs its own dirty bit and requests a rebind, and the
 * nested Product is also observed in slot 0 so its change callbacks set bit 0x1. executeBindings
 * copies and clears the bits, derives display values only for inputs whose bits are set, then
 * writes only the views whose masks match. The review button needs both the suborder's delivered
 * state and the product's latest review, so those two sources are combined late in the pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.romainpiel.shimmer.ShimmerTextView;

import java.util.ArrayList;

import adapters.BindingAdapters;
import me.codeline.toothpick.data.model.product.Product;
import me.codeline.toothpick.data.model.product.ProductImage;
import me.codeline.toothpick.data.model.review.Review;
import me.codeline.toothpick.data.model.suborder.Suborder;
import me.codeline.toothpick.data.model.suborder.SuborderProduct;
import me.codeline.toothpick.data.model.user.Currency;

public class SuborderProductBinding extends SuborderProductBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the out-of-stock view is found by id, at slot 11; slots 0 to 10 come from layout
        // tags.
        sViewsWithIds.put(me.codeline.toothpick.R.id.out_of_stock, 11);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView reviewCountText;
    // listeners
    @Nullable
    private SuborderClickHandler mClickHandler;
    // dirty bits: 0x1 product, 0x2 suborder product, 0x4 click listener, 0x8 suborder, 0x10 currency, 0x20 rebind all
    private long mDirtyFlags = -1L;

    public SuborderProductBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots cover indices 0 to 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private SuborderProductBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved for the nested Product; the casts assume these view
        // types at these slots.
        super(bindingComponent, root, 1, (TextView) bindings[4], (TextView) bindings[6], (ShimmerTextView) bindings[8],
                (ImageView) bindings[1], (TextView) bindings[11], (TextView) bindings[5], (TextView) bindings[2],
                (Button) bindings[10], (TextView) bindings[7], (TextView) bindings[3]);
        titleText.setTag(null);
        subtitleText.setTag(null);
        shimmerText.setTag(null);
        imageView.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        reviewCountText = (TextView) bindings[9];
        reviewCountText.setTag(null);
        oldPriceText.setTag(null);
        discountText.setTag(null);
        actionButton.setTag(null);
        quantityText.setTag(null);
        statusText.setTag(null);
        setRootTag(root);
        // Starting from rebind-all makes the first pass fill every view and apply the one-time
        // strike-through.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SuborderProduct suborderProduct = product;
        View.OnClickListener clickListener = this.clickListener;
        Suborder suborder = this.suborder;
        Currency currency = this.currency;
        double zeroPrice = 0.0;
        Review review;
        int noReview;
        int freeQuantity;
        boolean concentrateMode;
        int quantity;
        int hasFreeQuantity;
        int noDiscount;
        int hasQuantity;
        int saveVisibility;
        String saveLabel;
        String imageUrl;
        double price;
        String productName;
        boolean unavailable;
        int concentrateVisibility;
        int ratingVisibility;
        Product product;
        String ratingText;
        // 0x33 is product, suborder product, currency or rebind-all: every input except the click
        // listener and the suborder.
        if ((0x33L & dirtyFlags) != 0L) {
            long productFlags = dirtyFlags & 0x23L;
            // 0x23: Product-based values are reread when the nested Product reported a change, the
            // SuborderProduct was replaced, or on rebind-all.
            if (productFlags != 0L) {
                if (suborderProduct != null) {
                    product = suborderProduct.getProduct();
                } else {
                    product = null;
                }
                // Re-registering slot 0 follows whatever Product the current SuborderProduct
                // holds, so callbacks from a replaced Product no longer set bit 0x1.
                updateRegistration(0, product);
                ArrayList<ProductImage> images;
                if (product != null) {
                    images = product.getImages();
                    review = product.getLatestReview();
                    productName = product.getName();
                    unavailable = product.isUnavailable();
                } else {
                    images = null;
                    review = null;
                    productName = null;
                    unavailable = false;
                }
                ProductImage image;
                if (images != null) {
                    // Only the first image is used; a non-null list is expected to hold at least
                    // one entry, as get(0) on an empty list throws IndexOutOfBoundsException.
                    image = images.get(0);
                } else {
                    image = null;
                }
                double rating;
                // No review gives rating 0.0 and noReview 1, which hides the rating text.
                if (review != null) {
                    rating = review.getRating();
                } else {
                    rating = 0.0;
                }
                if (review == null) {
                    noReview = 1;
                } else {
                    noReview = 0;
                }
                if (productFlags != 0L) {
                    if (noReview != 0) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                imageUrl = image != null ? image.getUrl() : null;
                ratingVisibility = noReview != 0 ? 8 : 0;
                // The int cast truncates, so a rating of 4.7 is shown as 4.
                ratingText = String.valueOf((int) rating);
            } else {
                product = null;
                imageUrl = null;
                ratingText = null;
                ratingVisibility = 0;
                review = null;
                productName = null;
                unavailable = false;
                noReview = 0;
            }
            // 0x22: values read straight from the SuborderProduct change only when it is replaced
            // or on rebind-all.
            long suborderProductFlags = dirtyFlags & 0x22L;
            if (suborderProductFlags != 0L) {
                double discount;
                int discountPercentage;
                if (suborderProduct != null) {
                    freeQuantity = suborderProduct.getFreeQuantity();
                    concentrateMode = suborderProduct.isConcentrateMode();
                    discount = suborderProduct.getDiscount();
                    discountPercentage = suborderProduct.getDiscountPercentage();
                    quantity = suborderProduct.getQuantity();
                } else {
                    discount = 0.0;
                    discountPercentage = 0;
                    freeQuantity = 0;
                    concentrateMode = false;
                    quantity = 0;
                }
                if (suborderProductFlags != 0L) {
                    long modeFlags;
                    long extraFlag;
                    if (concentrateMode) {
                        modeFlags = dirtyFlags | 0x2000L | 0x800000L;
                        extraFlag = 134217728L;
                    } else {
                        modeFlags = dirtyFlags | 0x1000L | 0x400000L;
                        extraFlag = 67108864L;
                    }
                    dirtyFlags = modeFlags | extraFlag;
                }
                if (freeQuantity > 0) {
                    hasFreeQuantity = 1;
                } else {
                    hasFreeQuantity = 0;
                }
                concentrateVisibility = concentrateMode ? 8 : 0;
                // Exact comparison: any nonzero discount, however small, shows the save label.
                if (discount == 0.0) {
                    noDiscount = 1;
                } else {
                    noDiscount = 0;
                }
                String percentage = discountPercentage + "%";
                if (quantity > 0) {
                    hasQuantity = 1;
                } else {
                    hasQuantity = 0;
                }
                if ((dirtyFlags & 0x22L) != 0L) {
                    dirtyFlags |= hasFreeQuantity != 0 ? 2097152L : 1048576L;
                }
                if ((dirtyFlags & 0x22L) != 0L) {
                    dirtyFlags |= noDiscount != 0 ? 131072L : 65536L;
                }
                if ((dirtyFlags & 0x22L) != 0L) {
                    dirtyFlags |= hasQuantity != 0 ? 128L : 64L;
                }
                saveVisibility = noDiscount != 0 ? 8 : 0;
                // For a discountPercentage of 15 the label reads Save 15%; it is hidden when the
                // discount is 0.0.
                saveLabel = "Save " + percentage;
            } else {
                saveLabel = null;
                hasQuantity = 0;
                saveVisibility = 0;
                hasFreeQuantity = 0;
                concentrateVisibility = 0;
                freeQuantity = 0;
                concentrateMode = false;
                noDiscount = 0;
                quantity = 0;
            }
            // Price is also refreshed on currency changes (0x32) and falls back to 0.0 without a
            // SuborderProduct.
            price = (dirtyFlags & 0x32L) != 0L && suborderProduct != null ? suborderProduct.getPrice() : zeroPrice;
        } else {
            price = 0.0;
            saveLabel = null;
            imageUrl = null;
            concentrateVisibility = 0;
            hasQuantity = 0;
            saveVisibility = 0;
            hasFreeQuantity = 0;
            ratingVisibility = 0;
            ratingText = null;
            product = null;
            review = null;
            noReview = 0;
            freeQuantity = 0;
            concentrateMode = false;
            noDiscount = 0;
            quantity = 0;
            productName = null;
            unavailable = false;
        }
        SuborderClickHandler clickHandler;
        // 0x24 is click listener or rebind-all; a null listener leaves clickHandler null and
        // removes the button's listener.
        if ((dirtyFlags & 0x24L) != 0L && clickListener != null) {
            SuborderClickHandler handler = mClickHandler;
            if (handler == null) {
                handler = new SuborderClickHandler();
                mClickHandler = handler;
            }
            clickHandler = handler.setListener(clickListener);
        } else {
            clickHandler = null;
        }
        // 0x2b adds the suborder bit to the product masks because the review button depends on
        // both.
        long suborderFlags = dirtyFlags & 0x2bL;
        boolean delivered;
        if (suborderFlags != 0L) {
            // A null suborder counts as not delivered.
            if (suborder != null) {
                delivered = suborder.isDelivered();
            } else {
                delivered = false;
            }
            if (suborderFlags != 0L) {
                if (delivered) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
        } else {
            delivered = false;
        }
        // When delivered, noReview is worked out again from the Product: if only the suborder
        // changed, the product block above was skipped and noReview would still hold its default
        // 0, which hides the review button.
        if ((dirtyFlags & 0x800L) != 0L) {
            if (suborderProduct != null) {
                product = suborderProduct.getProduct();
            }
            // Keeps slot 0 pointed at the current Product when this path runs without the product
            // block.
            updateRegistration(0, product);
            if ((product != null ? product.getLatestReview() : review) == null) {
                noReview = 1;
            } else {
                noReview = 0;
            }
            if ((dirtyFlags & 0x23L) != 0L) {
                if (noReview != 0) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
        }
        long quantityFlags = dirtyFlags & 0x22L;
        int freeItemsVisibility;
        String quantityLabel;
        String freeItemsMessage;
        int originalPriceVisibility;
        // 0x22 again: quantity and free-item values come only from the SuborderProduct.
        if (quantityFlags != 0L) {
            // Trace: quantity 3 shows x3; quantity 0 with freeQuantity 2 shows x2.
            int displayedQuantity = hasQuantity != 0 ? quantity : freeQuantity;
            if (concentrateMode) {
                noDiscount = 1;
            }
            // Without free items the message is formatted with the ordinary quantity instead;
            // concentrate mode then forces the message visible and hides the original price.
            if (hasFreeQuantity == 0) {
                freeQuantity = quantity;
            }
            if (concentrateMode) {
                hasFreeQuantity = 1;
            }
            if (quantityFlags != 0L) {
                dirtyFlags |= noDiscount != 0 ? 524288L : 262144L;
            }
            if ((dirtyFlags & 0x22L) != 0L) {
                dirtyFlags |= hasFreeQuantity != 0 ? 512L : 256L;
            }
            quantityLabel = "x" + displayedQuantity;
            originalPriceVisibility = noDiscount != 0 ? 8 : 0;
            // Formats the free_items_order string resource with one integer, the free or fallback
            // quantity.
            freeItemsMessage = String.format(shimmerText.getResources().getString(me.codeline.toothpick.R.string.free_items_order),
                    Integer.valueOf(freeQuantity));
            freeItemsVisibility = hasFreeQuantity != 0 ? 0 : 8;
        } else {
            freeItemsMessage = null;
            quantityLabel = null;
            freeItemsVisibility = 0;
            originalPriceVisibility = 0;
        }
        long reviewButtonFlags = dirtyFlags & 0x2bL;
        int reviewButtonVisibility;
        if (reviewButtonFlags != 0L) {
            // the review button is only offered for delivered suborders without a review
            if (!delivered) {
                noReview = 0;
            }
            if (reviewButtonFlags != 0L) {
                dirtyFlags |= noReview != 0 ? 33554432L : 16777216L;
            }
            // Trace: a delivered suborder with no latest review gives 0 (visible); not delivered,
            // or a review present, gives 8 (gone).
            reviewButtonVisibility = noReview != 0 ? 0 : 8;
        } else {
            reviewButtonVisibility = 0;
        }
        // Writes the SuborderProduct-derived values: save label, original-price visibility,
        // free-items message, concentrate-mode visibilities and quantity label.
        if ((dirtyFlags & 0x22L) != 0L) {
            titleText.setVisibility(saveVisibility);
            TextViewBindingAdapter.setText(titleText, saveLabel);
            subtitleText.setVisibility(originalPriceVisibility);
            TextViewBindingAdapter.setText(shimmerText, freeItemsMessage);
            shimmerText.setVisibility(freeItemsVisibility);
            oldPriceText.setVisibility(concentrateVisibility);
            TextViewBindingAdapter.setText(discountText, quantityLabel);
            quantityText.setVisibility(concentrateVisibility);
        }
        // Runs only on rebind-all, from the constructor or invalidateAll, so the strike-through
        // and the empty starting text are set once; the setProductDetails call further down writes
        // the same view later in that pass.
        if ((0x20L & dirtyFlags) != 0L) {
            BindingAdapters.setStrikeThrough(subtitleText, true);
            TextViewBindingAdapter.setText(quantityText, "");
        }
        // Currency changes reprice both price views: setPrice gets the plain price and
        // setSuborderProductPrice the whole SuborderProduct, both at the caption text size.
        if ((dirtyFlags & 0x32L) != 0L) {
            TextView originalPriceView = subtitleText;
            BindingAdapters.setPrice(originalPriceView, price,
                    originalPriceView.getResources().getDimension(me.codeline.toothpick.R.dimen.text_caption_size),
                    currency, false, false, null, null);
            TextView priceView = oldPriceText;
            BindingAdapters.setSuborderProductPrice(priceView, suborderProduct,
                    priceView.getResources().getDimension(me.codeline.toothpick.R.dimen.text_caption_size), currency);
        }
        if ((dirtyFlags & 0x23L) != 0L) {
            // imageUrl is null when the Product has no images, and the unavailable flag is passed
            // to loadImage along with it.
            BindingAdapters.loadImage(imageView, imageUrl, false, unavailable, 0);
            reviewCountText.setVisibility(ratingVisibility);
            TextViewBindingAdapter.setText(reviewCountText, ratingText);
            BindingAdapters.setProductDetails(quantityText, product, null);
            TextViewBindingAdapter.setText(statusText, productName);
        }
        if ((dirtyFlags & 0x24L) != 0L) {
            actionButton.setOnClickListener(clickHandler);
        }
        // Visibility is rewritten when the suborder, the SuborderProduct or its Product changes.
        if ((dirtyFlags & 0x2bL) != 0L) {
            actionButton.setVisibility(reviewButtonVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Accepted ids are 46 currency, 96 click listener, 103 product and 176 suborder; any other
        // id returns false.
        if (46 == variableId) {
            setCurrency((Currency) variable);
        }
        else if (96 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (103 == variableId) {
            setProduct((SuborderProduct) variable);
        }
        else if (176 == variableId) {
            setSuborder((Suborder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing is enough because every view-writing mask in
                // executeBindings includes 0x20.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the Product registered during executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeProduct((Product) object, fieldId);
        }
        return false;
    }
    /**
     * Property id 0 of the Product sets bit 0x1 so the Product-based views are reread; other ids
     * are ignored.
     */
    private boolean onChangeProduct(Product product, int fieldId) {
        switch (fieldId) {
            case 0: {
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
            }
        }
        return false;
    }
    @Override
    public void setCurrency(@Nullable Currency currency1) {
        this.currency = currency1;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    @Override
    public void setProduct(@Nullable SuborderProduct suborderProduct) {
        // Replacing the SuborderProduct sets bit 0x2; its nested Product is registered at the next
        // executeBindings, not here.
        this.product = suborderProduct;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    @Override
    public void setSuborder(@Nullable Suborder suborder) {
        this.suborder = suborder;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }

    /**
     * One reused handler forwards clicks; setListener returns null for a null listener so the
     * button is left without one.
     */
    public static class SuborderClickHandler implements View.OnClickListener {
        private View.OnClickListener listener;
        public SuborderClickHandler setListener(View.OnClickListener value) {
            this.listener = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.listener.onClick(arg0);
        }
    }
}
