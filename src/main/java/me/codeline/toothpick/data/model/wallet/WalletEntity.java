/*
 * Describes one wallet read from JSON, with a numeric status, a balance and an error message, plus
 * a contact flag that is set in code. The status number is checked against the Status enum values
 * to decide whether the user still has to act.
 */
package me.codeline.toothpick.data.model.wallet;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WalletEntity implements Serializable {
    @SerializedName("status")
    private int status;
    @SerializedName("balance")
    private double balance;
    @SerializedName("error_msg")
    private String errorMessage;
    private boolean isContact;

    public double getBalance() {
        return balance;
    }
    public String getMessage() {
        return errorMessage;
    }
    public int getStatus() {
        return status;
    }
    public boolean isContact() {
        return isContact;
    }
    /**
     * True for 1, 4, 5 and 6. REGISTERED (2), SIGNED (3) and numbers outside the enum, such as 0
     * when status is absent, give false.
     */
    public boolean isActionRequired() {
        return status == Status.UN_REGISTERED.getValue() || status == Status.REJECTED.getValue()
                || status == Status.PENDING.getValue() || status == Status.INVALID_INFO.getValue();
    }
    /**
     * The status line (what the user still has to do) shows while an action is required.
     */
    public boolean isValueVisible() {
        return isActionRequired();
    }
    public void setContact(boolean contact) {
        isContact = contact;
    }
    public enum Status {
        UN_REGISTERED(1),
        REGISTERED(2),
        SIGNED(3),
        REJECTED(4),
        PENDING(5),
        INVALID_INFO(6);
        private final int value;
        Status(int val) {
            this.value = val;
        }
        public int getValue() {
            return value;
        }
    }
}
