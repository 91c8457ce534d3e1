/*
 * One cart line as Gson maps it: price fields, quantity, ids, the nested product and bulk quote,
 * plus a local checked flag. Rows built by either constructor get type 1.
 */
package me.codeline.toothpick.data.model.cart;

import com.google.gson.annotations.SerializedName;

import me.codeline.toothpick.data.model.bulk.Bulk;
import me.codeline.toothpick.data.model.product.Product;

public class CartProduct extends Cart {

    private static final long serialVersionUID = 1437223053815227893L;

    @SerializedName("display_price")
    private float displayPrice;
    @SerializedName("price")
    private float price;
    @SerializedName("quantity")
    private int quantity;
    @SerializedName("id")
    private int id;
    @SerializedName("product_id")
    private int productId;
    @SerializedName("discounted_price")
    private float discountedPrice;
    @SerializedName("display_total")
    private float total;
    @SerializedName("product")
    private Product product;
    @SerializedName("quote_request_product")
    private Bulk bulk;
    /**
     * Has no SerializedName, so Gson would map a JSON key named checked; otherwise it stays false
     * until setChecked.
     */
    private boolean checked;
    @SerializedName("created_at")
    private String createdAt;

    public CartProduct() {
        super(1);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(final boolean checked) {
        this.checked = checked;
    }


    public float getDiscountedPrice() {
        return discountedPrice;
    }

    public float getPrice() {
        return price;
    }

    /**
     * The line at list price (price times quantity).
     */
    public float getSubTotal() {
        // Computed in float: price 12.5 and quantity 3 give 37.5, and large values may round.
        return price * quantity;
    }

    /**
     * The line's discounted total, or 0 when the line has no discount.
     */
    public float getDiscountRate() {
        // Uses discountedPrice only as the test; with discountedPrice 8 and display total 24 it
        // returns 24, and with discountedPrice 0 it returns 0.
        return discountedPrice > 0 ? total : 0;
    }

    public Product getProduct() {
        return product;
    }

    public int getProductId() {
        return productId;
    }

    public int getQuantity() {
        return quantity;
    }

    /**
     * Fills only product id and quantity, so prices stay 0 and product and bulk stay null.
     */
    public CartProduct(int productId, int quantity) {
        super(1);
        this.productId = productId;
        this.quantity = quantity;
    }

}
