/*
 * Gson model of a bid: a status code, its products and a free-delivery threshold. Helpers turn the
 * status into checks, an icon and a label. The int status is compared against Status values, so
 * every helper result depends on the numbers those values carry.
 */
package me.codeline.toothpick.data.model.bid;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import me.codeline.toothpick.R;

public class Bid implements Serializable {

    private static final long serialVersionUID = -3688344341167898072L;

    /**
     * Values match the status codes in the JSON. isStatusAtLeast compares them as numbers, so
     * renumbering or reordering them changes its result.
     */
    public enum Status {

        OPEN(0),
        PLACED(1),

        PENDING_APPROVAL(2),

        CLOSED(3),
        CANCELLED(4);

        private int val;
        Status(int val) {
            this.val = val;
        }

        public int getValue() {
            return val;
        }

    }

    @SerializedName("id")
    private int id;

    @SerializedName("status")
    private int status;

    @SerializedName("free_delivery_above")
    private double freeDeliveryAbove;

    @SerializedName("bid_products_quantity")
    private int productsQuantity;

    /**
     * Starts empty, so a bid whose JSON has no bid_products key still returns a non-null list.
     */
    @SerializedName("bid_products")
    private ArrayList<BidProduct> products = new ArrayList<>();

    @SerializedName("user_id")
    private int userId;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("updated_at")
    private String updatedAt;

    public String getCreatedAt() {
        return createdAt;
    }

    public double getFreeDeliveryAbove() {
        return freeDeliveryAbove;
    }

    public int getId() {
        return id;
    }

    /**
     * Every status other than cancelled, including OPEN, gets the closed icon.
     */
    public int getStatusIcon() {
        if(isCancelled())
            return R.drawable.ic_order_cancelled_24px;

        return R.drawable.ic_bid_closed_24px;
    }

    /**
     * Uses the same split as getStatusIcon: cancelled gets its own string, and every other status
     * gets the closed one.
     */
    public String getStatusText(Context context) {
        if(isCancelled())
            return context.getString(R.string.bid_cancelled);

        return context.getString(R.string.bid_closed);
    }

    public ArrayList<BidProduct> getProducts() {
        return products;
    }

    public int getProductsQuantity() {
        return productsQuantity;
    }

    public int getStatus() {
        return status;
    }

    public boolean isCancelled() {
        return status == Status.CANCELLED.getValue();
    }

    public boolean isClosed() {
        return status == Status.CLOSED.getValue();
    }

    public boolean isPlaced() {
        return status == Status.PLACED.getValue();
    }

    /**
     * A plain numeric comparison. With status 2 (PENDING_APPROVAL), codes 0 to 2 give true and 3
     * gives false. CANCELLED is 4, so a cancelled bid passes every check, which is why
     * isHighlighted excludes it.
     */
    public boolean isStatusAtLeast(int x) {
        return x <= status;
    }

    /**
     * Whether step x (a Status value) of the bid's progress is reached; no step is for a cancelled
     * bid.
     */
    public boolean isHighlighted(int x) {
        return !isCancelled() && isStatusAtLeast(x);
    }

    /**
     * The open bid is the user's draft, not a bid placed yet.
     */
    public boolean isFake() {
        return status == Status.OPEN.getValue();
    }

    /**
     * The suppliers have priced the bid and it waits for the dentist to buy it.
     */
    public boolean isSeller() {
        return status == Status.PENDING_APPROVAL.getValue();
    }

}
