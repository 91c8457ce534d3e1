/*
 * One product line of a bid as Gson reads it, which also serves as a bid cart row with view type
 * 1. The server's type and status codes are kept as ints and compared against the nested enums.
 * The checked and isNextProductFree fields have no SerializedName and are set through setters.
 */
package me.codeline.toothpick.data.model.bid;

import com.google.gson.annotations.SerializedName;

import me.codeline.toothpick.data.model.product.Product;

public class BidProduct extends BidCart {

    /**
     * Codes for the type field. getProductType returns the raw int, not this enum.
     */
    public enum Type {
        PRODUCT(0),
        FREE_WITH_BID(1);

        private int val;
        Type(int val) {
            this.val = val;
        }

        public int getValue() {
            return val;
        }
    }

    /**
     * Codes for the status field. isOutOfStock and isRejected compare the status against
     * OUT_OF_STOCK and REJECTED.
     */
    public enum Status {
        PENDING_PRICE(0),
        PRICE_SUBMITTED(1),
        ACCEPTED(2),
        REJECTED(3),
        OUT_OF_STOCK(4);

        private int val;
        Status(int val) {
            this.val = val;
        }

        public int getValue() {
            return val;
        }
    }

    private static final long serialVersionUID = -7830828361738815126L;

    @SerializedName("id")
    private int id;

    @SerializedName("bid_id")
    private int bidId;

    @SerializedName("supplier_id")
    private int supplierId;

    @SerializedName("product_id")
    private int productId;

    @SerializedName("quantity")
    private int quantity;

    @SerializedName("free_quantity")
    private int freeQuantity;

    @SerializedName("price")
    private double price;

    @SerializedName("status")
    private int status;

    @SerializedName("type")
    private int productType;

    @SerializedName("product")
    private Product product;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("updated_at")
    private String updatedAt;

    /**
     * Has no SerializedName, so if it appears in JSON, Gson maps it under its own field name.
     */
    private boolean checked = false;

    private boolean isNextProductFree;

    public int getProductId() {
        return productId;
    }

    /**
     * Unit price times ordered quantity, leaving out freeQuantity. For example, price 2.5 and
     * quantity 4 give 10.0.
     */
    public double getTotalPrice() {
        return price*quantity;
    }

    public int getProductType() {
        return productType;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getStatus() {
        return status;
    }

    public int getSupplierId() {
        return supplierId;
    }

    public boolean isOutOfStock() {
        return status == Status.OUT_OF_STOCK.getValue();
    }

    public boolean isRejected() {
        return status == Status.REJECTED.getValue();
    }

    /**
     * Gson uses this no-arg constructor when it builds the object, so parsed rows also get view
     * type 1.
     */
    public BidProduct() {
        super(1);
    }

    public boolean isChecked() {
        return checked;
    }

    public int getFreeQuantity() {
        return freeQuantity;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        // notify bindings that the checked state changed
        notifyPropertyChanged(33);
    }

    public int getId() {
        return id;
    }

    public double getPrice() {
        return price;
    }

    public Product getProduct() {
        return product;
    }

    public void setNextProductFree(boolean nextProductFree) {
        isNextProductFree = nextProductFree;
    }

    /**
     * Builds a line from a product id and a quantity alone. Price stays 0.0 and status stays 0
     * (PENDING_PRICE), so getTotalPrice returns 0.0.
     */
    public BidProduct(int productId, int quantity) {
        super(1);

        this.productId = productId;
        this.quantity = quantity;
    }

}
