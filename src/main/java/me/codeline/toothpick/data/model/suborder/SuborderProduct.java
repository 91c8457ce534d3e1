/*
 * Models one ordered product line within a suborder, as parsed from JSON, and derives discount
 * figures from the list price and the discount price. A discount price of zero or less means no
 * discount and gives a percentage of 0. The absolute discount is 0 unless the discount price lies
 * strictly between zero and the list price.
 */
package me.codeline.toothpick.data.model.suborder;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import me.codeline.toothpick.data.model.product.Product;

public class SuborderProduct implements Serializable {

    private static final long serialVersionUID = 8789805965349822375L;

    @SerializedName("commission_from")
    private String commissionFrom;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("discount_price")
    private double discountPrice;

    @SerializedName("free_quantity")
    private int freeQuantity;

    @SerializedName("free_quantity_price")
    private double freeQuantityPrice;

    @SerializedName("offer_price")
    private double offerPrice;

    @SerializedName("id")
    private int id;

    @SerializedName("price")
    private double price;

    @SerializedName("product")
    private Product product;

    @SerializedName("product_id")
    private int productId;

    @SerializedName("quantity")
    private int quantity;

    @SerializedName("sub_order_id")
    private int subOrderId;

    @SerializedName("updated_at")
    private String updatedAt;

    /**
     * Integer percentage off the list price, truncated toward zero. Price 80 with discount price
     * 60 gives (80 - 60) * 100 / 80 = 25. Price 30 with discount price 20 gives 33.33, returned as
     * 33.
     */
    public int getDiscountPercent() {
        if (discountPrice <= 0) {
            return 0;
        }
        return (int)(((price - discountPrice) * 100) / price);
    }

    public int getDiscountPercentage() {
        return getDiscountPercent();
    }

    public double getDiscountPrice() {
        return discountPrice;
    }

    public double getDiscountedPrice() {
        return discountPrice;
    }

    /**
     * A special offer's unit price; 0 when there is none.
     */
    public double getOfferPrice() {
        return offerPrice;
    }

    /**
     * What a unit costs less than the list price; 0 without a discount.
     */
    public double getDiscount() {
        // Price 50 with discount price 40 gives 10. A discount price equal to or above the list
        // price gives 0.
        return discountPrice > 0 && discountPrice < price ? price - discountPrice : 0;
    }

    public int getFreeQuantity() {
        return freeQuantity;
    }

    public double getFreeQuantityPrice() {
        return freeQuantityPrice;
    }

    public double getPrice() {
        return price;
    }

    public Product getProduct() {
        return product;
    }

    public int getQuantity() {
        return quantity;
    }

    public boolean isConcentrateMode() {
        return commissionFrom != null && commissionFrom.equals("free");
    }

}
