/*
 * Gson-mapped inquiry about a product, linked to a supplier and holding a message and a quantity.
 * The product and the supplier arrive both as nested objects and as plain ids; only the nested
 * objects and the read flag have getters.
 */
package me.codeline.toothpick.data.model.product;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import me.codeline.toothpick.data.model.supplier.Supplier;

public class Inquiry implements Serializable {

    private static final long serialVersionUID = -3337328403156937994L;

    @SerializedName("id")
    private int id;
    @SerializedName("message")
    private String message;
    @SerializedName("product")
    private Product product;
    @SerializedName("product_id")
    private int productId;
    @SerializedName("quantity")
    private int quantity;
    /**
     * Filled from the JSON; isRead only reports it, and nothing in this class changes it.
     */
    @SerializedName("read")
    private boolean read;
    @SerializedName("supplier")
    private Supplier supplier;
    @SerializedName("supplier_id")
    private int supplierId;
    @SerializedName("user_id")
    private int userId;

    public int getId() {
        return id;
    }

    /**
     * The inquiry's text, the title of its row.
     */
    public String getName() {
        // Exposes the message field under the name getName.
        return message;
    }

    public Product getProduct() {
        return product;
    }

    public int getQuantity() {
        return quantity;
    }

    public Supplier getSupplier() {
        return supplier;
    }

    public boolean isRead() {
        return read;
    }
}
