/*
 * One price tier of a product: an inclusive start and end quantity, a price and a discounted
 * price. Product treats a discounted price of 0 as having no offer.
 */
package me.codeline.toothpick.data.model.product;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.DecimalFormat;

public class ProductPrice implements Serializable {
    private static final long serialVersionUID = 7447549357775898074L;

    @SerializedName("id")
    private int id;
    @SerializedName("start_quantity")
    private int startQuantity;
    @SerializedName("end_quantity")
    private int endQuantity;
    @SerializedName("price")
    private double price;
    @SerializedName("discounted_price")
    private double discountedPrice;

    /**
     * Share of the price that is taken off, rounded to a whole number by the "#" pattern. For
     * example, price 20 and discounted 15 give (20 - 15) / 20 = 0.25, shown as "25%".
     */
    public String getDiscountPercent() {
        double discount = (getPrice() - getDiscountedPrice()) / getPrice();
        return new DecimalFormat("#").format(discount * 100) + "%";
    }

    public double getDiscountedPrice() {
        return discountedPrice;
    }

    public int getEndQuantity() {
        return endQuantity;
    }

    public double getPrice() {
        return price;
    }

    public int getStartQuantity() {
        return startQuantity;
    }

    /**
     * Product.recalculateQuantityRange uses this to stretch the last tier up to the available
     * stock.
     */
    public void setEndQuantity(int endQuantity) {
        this.endQuantity = endQuantity;
    }

}
