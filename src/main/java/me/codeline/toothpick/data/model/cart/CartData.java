/*
 * Holds one cart payload as Gson maps it from JSON: the product lines, an item count, the total
 * and the free-delivery threshold.
 */
package me.codeline.toothpick.data.model.cart;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CartData implements Serializable {

    private static final long serialVersionUID = -7482412678745239029L;

    @SerializedName("item_count")
    private int count;
    /**
     * Starts as an empty list, so it stays non-null when the cart_products key is absent, since
     * Gson runs the no-argument constructor and its field initializers.
     */
    @SerializedName("cart_products")
    private ArrayList<CartProduct> cartProducts = new ArrayList<>();
    @SerializedName("free_delivery_above")
    private double freeDeliveryAbove;
    @SerializedName("total")
    private float total;

    public ArrayList<CartProduct> getCartProducts() {
        return cartProducts;
    }

    public double getFreeDeliveryAbove() {
        return freeDeliveryAbove;
    }

    public float getTotal() {
        return total;
    }
}
