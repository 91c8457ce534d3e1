/*
 * One instalment of a contact order, shown as a wallet Item: its amount is the instalment amount,
 * its date is the due date, and it never reports full payment. Its paid status is just the
 * collected flag.
 */
package me.codeline.toothpick.data.model.order;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import me.codeline.toothpick.data.model.wallet.Item;

public class Paid implements Serializable, Item {

    /**
     * Not annotated, so Gson maps it under its field name when that key is present; setTitle lets
     * callers assign it otherwise.
     */
    private String title;
    @SerializedName("collected")
    private boolean collected;
    @SerializedName("collectedAmount")
    private double collectedAmount;
    @SerializedName("dueDate")
    private String dueDate;
    @SerializedName("installmentAmount")
    private double installmentAmount;

    @Override
    public double getAmount() {
        return installmentAmount;
    }

    @Override
    public boolean isFullPayment() {
        return false;
    }

    @Override
    public String getDate() {
        return dueDate;
    }

    public boolean isCollected() {
        return collected;
    }

    /**
     * An instalment shows as paid once it is collected.
     */
    @Override
    public boolean isPaid() {
        return collected;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getTitle() {
        return title;
    }
}
