/*
 * Holds one product inquiry filled in by a user: title, description, quantity, specification, and
 * a reference supplier and price, with Gson key names for the user and reference fields. Each
 * instance also takes a local instanceId from a static counter, which setInstanceId can overwrite.
 */
package me.codeline.toothpick.data.model.product;

import com.google.gson.annotations.SerializedName;

public class ProductInquiry {

    /**
     * Shared by all instances and never reset, so each construction takes the next value in the
     * running process.
     */
    private static long nextInstanceId = 0;

    @SerializedName("user_id")
    private long userId;
    private String title;
    private String description;
    private int quantity;
    private String specification;
    @SerializedName("reference_supplier")
    private String referenceSupplier;
    @SerializedName("reference_price")
    private double referencePrice;

    private long instanceId;

    public ProductInquiry(long userId, String title, String description, int quantity, String specification, String referenceSupplier, double referencePrice) {
        this.instanceId = nextInstanceId++;
        this.userId = userId;
        this.title = title;
        this.description = description;
        this.quantity = quantity;
        this.specification = specification;
        this.referenceSupplier = referenceSupplier;
        this.referencePrice = referencePrice;
    }

    public String getSpecification() {
        return specification;
    }

    public String getDescription() {
        return description;
    }

    public long getInstanceId() {
        return instanceId;
    }

    public String getTitle() {
        return title;
    }

    public double getReferencePrice() {
        return referencePrice;
    }

    public int getQuantity() {
        // A stored 0 reads as 1; other values, negatives included, pass through unchanged.
        return quantity == 0 ? 1 : quantity;
    }

    public String getReferenceSupplier() {
        return referenceSupplier;
    }

    public long getUserId() {
        return userId;
    }

    public void setInstanceId(long instanceId) {
        this.instanceId = instanceId;
    }
}
