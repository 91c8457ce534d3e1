/*
 * One product entry within a bundle, with its own price, discounted price and quantity, wrapping
 * the nested Product it refers to. The discount label and the free flag are derived from the two
 * prices, and price visibility is taken from the nested product.
 */
package me.codeline.toothpick.data.model.product;

import com.google.gson.annotations.SerializedName;

import java.text.DecimalFormat;

public class BundleProduct extends Product {

    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("price")
    private double price;
    @SerializedName("discounted_price")
    private double discountedPrice;
    @SerializedName("product")
    private Product product;
    @SerializedName("product_id")
    private int productId;
    @SerializedName("quantity")
    private int quantity;
    @SerializedName("bundle_id")
    private int bundleId;
    @SerializedName("updated_at")
    private String updatedAt;
    private boolean freeWithBundle;

    @Override
    public int getId() {
        return id;
    }

    public String getDiscountLabel() {
        // Worked: price 200 and discounted 150 give (200 - 150) / 200 = 0.25, formatted as "25%";
        // the "#" pattern drops decimals, rounding half-even.
        double discount = (getPrice() - getDiscountedPrice()) / getPrice();

        return new DecimalFormat("#").format(discount * 100) + "%";
    }

    public double getDiscountedPrice() {
        return discountedPrice;
    }

    public double getDiscountPrice() {
        return discountedPrice;
    }

    /**
     * The bundle entry carries no show_prices flag of its own; its product's decides.
     */
    @Override
    public boolean isPriceHidden() {
        return product != null && product.isPriceHidden();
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

    public boolean isFree() {
        return price == 0;
    }

    /**
     * Gson creates instances through this no-arg constructor. It passes the PRODUCT type value and
     * zero, null or false for every other Product argument, and Gson then fills in the annotated
     * fields.
     */
    protected BundleProduct() {
        super(0, null, null, null, null, 0.0, null, 0, Type.PRODUCT.getValue(), false, false, null, false, null, null, false, false, false,
                0, 0, null, 0, null, null, null, null, null);
    }
}
