package me.codeline.toothpick.data.model.wallet;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import me.codeline.toothpick.data.model.order.Order;

/**
 * A refund of an order (GET api/v1/wallet/order/refund): the amount, when it was made, whether it
 * went to the wallet, and the order it refunds.
 */
public class ContactPaymentItem implements Serializable, Item {

    /**
     * The fixed serialVersionUID keeps serialized refunds readable when fields are added.
     */
    private static final long serialVersionUID = 1L;

    @SerializedName("id")
    private int id;
    @SerializedName("amount")
    private double amount;
    @SerializedName("created_at")
    private String createdAt;
    /**
     * This one flag backs isFullPayment, so it also drives Item.isPaid and Item.isWallet for
     * refund rows.
     */
    @SerializedName("wallet")
    private boolean wallet;
    /**
     * This can be null; getTitle guards against that, but getOrder returns it unchecked.
     */
    @SerializedName("order")
    private Order order;

    public int getId() {
        return id;
    }

    public Order getOrder() {
        return order;
    }

    @Override
    public double getAmount() {
        return amount;
    }

    /**
     * True when the refund went to the wallet in one payment.
     */
    @Override
    public boolean isFullPayment() {
        return wallet;
    }

    @Override
    public String getDate() {
        return createdAt;
    }

    /**
     * The refunded order's title, or null without an order.
     */
    @Override
    public String getTitle() {
        return order != null ? order.getTitle() : null;
    }
}
