/*
 * Holds a contact's payout and online-payment settings as read from JSON, with Gson mapping each
 * snake_case key named in @SerializedName onto its field. The getters expose the bank details, the
 * currency code and the online payment percentage and amount, and the class is Serializable along
 * with its String, boolean and double fields.
 */
package me.codeline.toothpick.data.model.wallet;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ContactPaymentDetails implements Serializable {
    @SerializedName("bank_account_number")
    private String bankAccountNumber;
    @SerializedName("bank_branch")
    private String bankBranch;
    @SerializedName("enable_wallet")
    private boolean enableWallet;
    @SerializedName("bank_name")
    private String bankName;
    @SerializedName("currency_code")
    private String currencyCode;
    /**
     * Like the other String fields, this stays null when its key is absent from the JSON.
     */
    @SerializedName("iban")
    private String iban;
    @SerializedName("swift_code")
    private String swiftCode;
    /**
     * Primitive doubles stay 0.0 when the key is missing, so a zero here cannot be told apart from
     * an absent value.
     */
    @SerializedName("payment_online_percentage")
    private double paymentOnlinePercentage;
    @SerializedName("payment_online_amount")
    private double paymentOnlineAmount;
    @SerializedName("allow_only_on_bnpl")
    private boolean allowOnlyOnBnpl;
    @SerializedName("apply_vat_on_product")
    private boolean applyVatOnProduct;

    public String getBankAccountNumber() {
        return bankAccountNumber;
    }
    public String getBankBranch() {
        return bankBranch;
    }
    public String getBankName() {
        return bankName;
    }
    public String getCurrencyCode() {
        return currencyCode;
    }

   public String getIban() {
        return iban;
    }
    public String getSwiftCode() {
        return swiftCode;
    }

    public double getPaymentOnlinePercentage() {
        return paymentOnlinePercentage;
    }
    public double getPaymentOnlineAmount() {
        return paymentOnlineAmount;
    }

}
