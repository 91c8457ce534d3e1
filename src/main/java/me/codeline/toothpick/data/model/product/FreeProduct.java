/*
 * Product offered free with a discount, wrapping the nested Product it refers to along with a
 * discount amount, a discount type and a quantity.
 */
package me.codeline.toothpick.data.model.product;

import com.google.gson.annotations.SerializedName;

public class FreeProduct extends Product {

    @SerializedName("discount_amount")
    protected int discountAmount;
    @SerializedName("discount_type")
    protected int discountType;
    @SerializedName("product")
    protected Product product;
    /**
     * Not annotated, so Gson maps it under its field name.
     */
    protected int quantity;

    public Product getProduct() {
        return product;
    }

    /**
     * The product whose image labels the offer, or null when it has no images.
     */
    public Product getDiscountLabel() {
        // Also null when there is no nested product.
        return product != null && product.getImages() != null ? product : null;
    }

    public int getQuantity() {
        return quantity;
    }

    /**
     * No-arg constructor for Gson; every Product argument is zero, null or false, including the
     * type.
     */
    protected FreeProduct() {
        super(0, null, null, null, null, 0.0, null, 0, null, false, false, null, false, null, null, false, false, false,
                0, 0, null, 0, null, null, null, null, null);
    }
}
