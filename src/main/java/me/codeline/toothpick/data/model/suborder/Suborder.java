/*
 * Models the part of an order tied to one supplier. The JSON fields map onto the parent order id,
 * the supplier, its ordered product lines and a numeric status. Callers read the product lines and
 * the supplier, and ask whether the part is delivered, which compares the status with the type
 * code of the delivered order status.
 */
package me.codeline.toothpick.data.model.suborder;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import me.codeline.toothpick.data.model.order.Order;
import me.codeline.toothpick.data.model.supplier.Supplier;

public class Suborder implements Serializable {

    private static final long serialVersionUID = 7191710597539325473L;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("id")
    private int id;

    @SerializedName("order_id")
    private int orderId;

    @SerializedName("order_products")
    private ArrayList<SuborderProduct> products;

    @SerializedName("status")
    private int status;

    @SerializedName("supplier")
    private Supplier supplier;

    @SerializedName("supplier_id")
    private int supplierId;

    @SerializedName("updated_at")
    private String updatedAt;

    public ArrayList<SuborderProduct> getProducts() {
        return products;
    }

    public Supplier getSupplier() {
        return supplier;
    }

    public boolean isDelivered() {
        return status == Order.OrderStatus.DELIVERED.getType();
    }
}
