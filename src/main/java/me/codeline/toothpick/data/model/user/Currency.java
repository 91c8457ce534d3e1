/*
 * Models a currency parsed from JSON with its code, symbol, name, exchange rates and payment-fee
 * descriptions. Only some fields have getters. toString yields the code, so the object prints as
 * its code wherever it is converted to text.
 */
package me.codeline.toothpick.data.model.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Currency implements Serializable {
    private static final long serialVersionUID = -3352587651558370853L;

    @SerializedName("cash_payment_desc")
    private String cashPaymentDesc;

    @SerializedName("code")
    private String code;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("online_payment_fees")
    private float onlinePaymentFees;

    @SerializedName("online_payment_fees_desc")
    private String onlinePaymentFeesDesc;

    @SerializedName("rate_to_dollars")
    private double rateToDollars;

    @SerializedName("rate_to_euros")
    private double rateToEuros;

    @SerializedName("symbol")
    private String symbol;

    @SerializedName("updated_at")
    private String updatedAt;

    public String getCashPaymentDesc() {
        return cashPaymentDesc;
    }

    public String getCode() {
        return code;
    }

    public int getId() {
        return id;
    }

    public String getOnlinePaymentFeesDesc() {
        return onlinePaymentFeesDesc;
    }

    public String getSymbol() {
        return symbol;
    }

    @Override
    public String toString() {
        return code;
    }
}
