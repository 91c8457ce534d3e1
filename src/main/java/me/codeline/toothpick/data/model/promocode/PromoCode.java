/*
 * Holds one promo code as Gson fills it from the JSON keys in @SerializedName. It derives display
 * data by comparing its numeric type and discountType fields with the int values in
 * PromoCodeDiscountType. The nested Status enum is a two-entry filter, and its selection flags
 * live in the enum constants, which every user shares, not in PromoCode instances. The code's kind
 * decides whether getImageUrl takes the supplier image or the product's first image. Free-delivery
 * codes get no image and instead get a dedicated icon from getPromoIconRes.
 */
package me.codeline.toothpick.data.model.promocode;

import android.content.Context;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;

import app.bindings.BindingHelper;
import app.bindings.ItemViewModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.product.FreeProduct;
import me.codeline.toothpick.data.model.product.Product;
import me.codeline.toothpick.data.model.product.ProductImage;
import me.codeline.toothpick.data.model.supplier.Supplier;

public class PromoCode extends BaseObservable implements Serializable {

    /**
     * Each constant pairs a boolean value with an observable selection flag. AVAILABLE starts
     * selected, and CLAIMED, through the one-argument constructor, starts unselected. Enum
     * constants are single instances, so setSelected changes the flag for every holder of that
     * constant.
     */
    public enum Status implements ItemViewModel {

        AVAILABLE(false, true),
        CLAIMED(true);

        private final boolean value;
        private ObservableBoolean isSelected;

        Status(boolean value) {
            this(value, false);
        }

        Status(boolean value, boolean isSelected) {
            this.value = value;
            this.isSelected = new ObservableBoolean(isSelected);
        }

        @Override
        public String getLabel(Context context) {
            return BindingHelper.resolveText(Status.this, context);
        }

        /**
         * Title-cases the constant name, so CLAIMED becomes "Claimed". getMessage returns this
         * same text.
         */
        public String getDisplayName() {
            String name = name();
            return name.substring(0, 1).toUpperCase() + name.substring(1).toLowerCase();
        }

        public boolean isValue() {
            return value;
        }

        public void setSelected(boolean selected) {
            this.isSelected.set(selected);
        }

        /**
         * The ItemViewModel loading flag is the selection flag itself, so anything observing
         * getLoading sees each setSelected change.
         */
        @Override
        public ObservableBoolean getLoading() {
            return isSelected;
        }

        @Override
        public String getMessage() {
            return getDisplayName();
        }
    }

    @SerializedName("active")
    private boolean active;

    @SerializedName("allow_instalment")
    private boolean allowInstalments;

    @SerializedName("min_order_amount")
    private double minOrderAmount;

    @SerializedName("max_order_amount")
    private double maxOrderAmount;

    @SerializedName("country_id")
    private int countryId;

    @SerializedName("description")
    private String description;

    @SerializedName("discount_amount")
    private double discountAmount;

    @SerializedName("discount_type")
    private int discountType;

    @SerializedName("end_date")
    private String endDate;

    @SerializedName("free_product")
    private FreeProduct freeProduct;

    @SerializedName("id")
    private int id;

    @SerializedName("is_used")
    private boolean isUsed;

    @SerializedName("name")
    private String name;

    @SerializedName("product")
    private Product product;

    @SerializedName("product_id")
    private int productId;

    @SerializedName("start_date")
    private String startDate;

    @SerializedName("supplier")
    private Supplier supplier;

    @SerializedName("supplier_id")
    private int supplierId;

    @SerializedName("timezone_label")
    private String timezoneLabel;

    @SerializedName("timezone_offset")
    private String timezoneOffset;

    @SerializedName("type")
    private int type;

    /**
     * Free-delivery codes return null before the kind is checked. Supplier codes take the
     * supplier's display image. Product codes, including order codes with a free item (type 1 with
     * discount type 4), take the first product image's webp or thumbnail. They fall back to null
     * when the product is missing or has no images.
     */
    public String getImageUrl() {
        if (discountType == PromoCodeDiscountType.FREE_DELIVERY.getValue()) {
            return null;
        }

        if (isSupplierPromo()) return supplier.getDisplayImage();
        if (isProductPromo()) {
            if (product != null && !product.getImages().isEmpty()) {
                return ((ProductImage) product.getImages().get(0)).getWebpOrThumbnail();
            }
        }

        return null;
    }

    public String getImage() {
        return getImageUrl();
    }

    /**
     * The item a free-item code gives.
     */
    public FreeProduct getDiscountItem() {
        return freeProduct;
    }

    /**
     * The code the user types.
     */
    public String getCode() {
        return name;
    }

    /**
     * An active code not used yet.
     */
    public boolean isValid() {
        return active && !isUsed;
    }

    public boolean isDisabled() {
        return !isValid();
    }

    public boolean isAllowInstalments() {
        return allowInstalments;
    }

    /**
     * True for type 3 (PRODUCT), or for type 1 (ORDER) when discountType is 4 (FREE_ITEM). An
     * order-wide free-item code is therefore treated like a product code when its image is chosen.
     */
    public boolean isProductPromo() {
        return type == PromoCodeDiscountType.PromoCodeType.PRODUCT.getValue() ||
                (type == PromoCodeDiscountType.PromoCodeType.ORDER.getValue() &&
                        discountType == PromoCodeDiscountType.FREE_ITEM.getValue());
    }

    public boolean isSupplierPromo() {
        return type == PromoCodeDiscountType.PromoCodeType.SUPPLIER.getValue();
    }

    public boolean isUsed() {
        return isUsed;
    }

    public String getDescription() {
        return description;
    }

    public int getDiscountType() {
        return discountType;
    }

    public String getEndDate() {
        return endDate;
    }

    public FreeProduct getFreeProduct() {
        return freeProduct;
    }

    public String getName() {
        return name;
    }

    /**
     * Discount type 3 (FREE_DELIVERY) gets its own icon, and every other discount type shares the
     * background icon.
     */
    public int getPromoIconRes() {
        if (discountType == PromoCodeDiscountType.FREE_DELIVERY.getValue()) {
            return R.drawable.ic_free_delivery_promo_67px;
        } else {
            return R.drawable.ic_background_promo;
        }
    }
}
