/*
 * A payment option as Gson maps it, plus local UI state: the chosen installment, the chosen
 * provider, a checked flag and an installment flag. The int paymentMethodType picks the MethodType
 * group, and the nullable providerType picks a drawable through the static getProviderIconResource
 * and, for Tabby codes, the description text. getDisplayDescription checks the amount limit first,
 * then the Tabby thresholds, and last falls back to the custom or server description. MethodType
 * and ProviderType hold the int codes these fields are compared against.
 */
package me.codeline.toothpick.data.model.checkout;

import android.content.Context;

import androidx.databinding.BaseObservable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.Image.Image;

public class PaymentMethod extends BaseObservable implements Serializable {

    @SerializedName("payment_id")
    private int id;
    @SerializedName("type")
    private int type;
    /**
     * Returned by getPaymentType; getType returns paymentMethodType instead.
     */
    @SerializedName("payment_type")
    private int paymentType;
    @SerializedName("payment_method_type")
    private int paymentMethodType;
    @SerializedName("method_type")
    private int methodType;
    @SerializedName("installments")
    private List<Installment> installments;
    @SerializedName("icon")
    private Image icon;
    @SerializedName("description")
    private String description;
    /**
     * When non-null it replaces description in the fallback branch of getDisplayDescription.
     */
    private String customDescription;
    @SerializedName("name")
    private String name;
    /**
     * Boxed so a missing or null provider_type stays null; each comparison below checks null
     * first, because == against an int unboxes it and would throw on null.
     */
    @SerializedName("provider_type")
    private Integer providerType;
    /**
     * A value of 0 is read as no limit by isAmountAllowed.
     */
    @SerializedName("max_amount")
    private double maxAmount;
    @SerializedName("sales")
    private int sales;
    /**
     * Only when this is true does isAmountAllowed enforce maxAmount.
     */
    private boolean isInstallment;
    private Installment selectedInstallment;
    private Provider selectedProvider;
    private boolean checked;

    /**
     * Compares the code against enum values in turn and returns the first matching drawable id;
     * null or an unmatched code returns 0. Example: 9 equals TABBY_UAE_4 and gives ic_tabby, 100
     * matches Wallet.ProviderType.TOOTHPICK, and CASH_U (1) has no branch, so it returns 0.
     */
    public static int getProviderIconResource(Integer providerType) {
        int res = 0;
        if (providerType != null) {
            if (providerType == ProviderType.POST_PAY.value) {
                res = R.drawable.ic_postpay;
            } else if (providerType == ProviderType.PAY_MOB.value) {
                res = R.drawable.ic_paymob_01;
            } else if (providerType == ProviderType.SYMPL.value) {
                res = R.drawable.ic_sympl;
            } else if (providerType == ProviderType.TABBY_KSA_4.value
                    || providerType == ProviderType.TABBY_UAE_4.value
                    || providerType == ProviderType.TABBY_EGYPT_4.value
                    || providerType == ProviderType.TABBY_UAE_6.value
            || providerType == ProviderType.TABBY_QATAR.value) {
                res = R.drawable.ic_tabby;
            } else if (providerType == PaymentMethod.ProviderType.PAYFORT.value) {
                res = R.drawable.ic_payfort;
            } else if (providerType == Wallet.ProviderType.TOOTHPICK.value) {
                res = R.drawable.ic_toothpick_wallet_icon;
            } else if (providerType == PaymentMethod.ProviderType.ZOOD_PAY.value) {
                res = R.drawable.ic_zoodpay;
            } else if (providerType == PaymentMethod.ProviderType.MONTY_PAY.value) {
                res = R.drawable.ic_monty;
            } else if (providerType == Wallet.ProviderType.CONTACT.value) {
                res = R.drawable.ic_contact_icon;
            } else if (providerType == ProviderType.VALU.value) {
                res = R.drawable.valu;
            } else if (providerType == ProviderType.TAMARA.value){
                res = R.drawable.ic_tamara;
            } else if (providerType == ProviderType.FORSA.value){
                res = R.drawable.ic_forsa;
            }
        }
        return res;
    }

    public double getMaxAmount() {
        return maxAmount;
    }

    public String getName() {
        return name;
    }

    public int getPaymentMethodType() {
        return paymentMethodType;
    }

    /**
     * The method type's code (a PaymentMethod.MethodType value).
     */
    public int getType() {
        return paymentMethodType;
    }

    public boolean isWallet() {
        // True only for code 4; this compares the raw int without going through getMethodType.
        return paymentMethodType == MethodType.WALLET.value;
    }

    /**
     * Turns the int code into its enum by checking the four values; any other code, including 0
     * when the key is missing, gives null, so callers must handle null.
     */
    public PaymentMethod.MethodType getMethodType() {
        if (paymentMethodType == PaymentMethod.MethodType.ONLINE.value) {
            return PaymentMethod.MethodType.ONLINE;
        }
        if (paymentMethodType == PaymentMethod.MethodType.OFFLINE.value) {
            return PaymentMethod.MethodType.OFFLINE;
        }
        if (paymentMethodType == PaymentMethod.MethodType.INSTALMENTS.value) {
            return PaymentMethod.MethodType.INSTALMENTS;
        }
        if (paymentMethodType == PaymentMethod.MethodType.WALLET.value) {
            return PaymentMethod.MethodType.WALLET;
        }
        return null;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public Integer getProviderType() {
        return providerType;
    }

    public Installment getSelectedInstallment() {
        return selectedInstallment;
    }

    public Provider getSelectedProvider() {
        return selectedProvider;
    }

    /**
     * Non-installment methods accept any amount. Example: with isInstallment true and maxAmount
     * 5000, amounts 4999.99 and 5000 pass and 5000.01 fails; with maxAmount 0 every amount passes.
     */
    public boolean isAmountAllowed(double amount) {
        if (isInstallment) {
            // a max amount of 0 means no limit
            return maxAmount == 0 || amount <= maxAmount;
        }
        return true;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isInstallment() {
        return this.isInstallment;
    }

    public boolean hasInstallments() {
        // The base class reports no installments whatever the installments list holds; Wallet
        // overrides this to test the list.
        return false;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        // Notifies data-binding listeners after the field changes, so bound check marks can
        // redraw.
        notifyPropertyChanged(33);
    }

    public void setSelected(boolean selected) {
        // Delegates to setChecked, so it also notifies listeners.
        setChecked(selected);
    }

    public void setCustomDescription(String customDescription) {
        this.customDescription = customDescription;
    }

    public void setInstallment(boolean installment) {
        isInstallment = installment;
    }

    public void setProviderType(Integer providerType) {
        this.providerType = providerType;
    }

    public void setSelectedInstallment(Installment selectedInstallment) {
        this.selectedInstallment = selectedInstallment;
        // Notifies listeners under its own property id, separate from the one setChecked uses.
        notifyPropertyChanged(155);
    }

    public void setSelectedProvider(Provider selectedProvider) {
        // Sends no change notification, so bound views do not refresh from this call alone.
        this.selectedProvider = selectedProvider;
    }

    /**
     * Chooses text in a fixed order: an amount over the limit wins over everything, then the Tabby
     * provider codes, then the custom description if set, else the server description. Example:
     * TABBY_UAE_6 with 10000 gives tabby_credit_payment and with 10000.01 gives
     * tabby_installment_payment; TABBY_KSA_4 with 15000 still gives tabby1_credit_payment.
     * TABBY_QATAR has no branch here and falls through to the description.
     */
    public String getDisplayDescription(Context context, double amount) {
        String ret;
        if (!isAmountAllowed(amount)) {
            // maxAmount is passed as the format argument of the limit string.
            ret = context.getString(R.string.installment_max_amount_limit, maxAmount);
        } else if (providerType != null && providerType == ProviderType.TABBY_UAE_6.value) {
            if (amount <= 10000) {
                ret = context.getString(R.string.tabby_credit_payment);
            } else {
                ret = context.getString(R.string.tabby_installment_payment);
            }
        } else if (providerType != null && (providerType == ProviderType.TABBY_KSA_4.value || providerType == ProviderType.TABBY_UAE_4.value || providerType == ProviderType.TABBY_EGYPT_4.value)) {
            if (amount <= 15000) {
                ret = context.getString(R.string.tabby1_credit_payment);
            } else {
                ret = context.getString(R.string.tabby1_installment_payment);
            }
        } else {
            // The result is null when both customDescription and description are null.
            ret = customDescription != null ? customDescription : description;
        }
        return ret;
    }

    /**
     * The text shown under the method for the given amount.
     */
    public String getAmountText(Context context, double amount) {
        return getDisplayDescription(context, amount);
    }

    /**
     * Same lookup as the static method, applied to this method's providerType; 0 when it is null
     * or unmatched.
     */
    public int getProviderIconResource() {
        return getProviderIconResource(providerType);
    }

    /**
     * Another name for the same provider icon lookup.
     */
    public int getIconRes() {
        return getProviderIconResource(providerType);
    }

    public int getProviderLogoRes() {
        return getProviderIconResource(providerType);
    }

    public Image getIcon() {
        return icon;
    }

    /**
     * Same Image as getIcon.
     */
    public Image getLogo() {
        return icon;
    }

    /**
     * The name as a ticket's purchase record shows it.
     */
    public String getCFileName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public List<Installment> getInstallments() {
        return installments;
    }

    /**
     * Codes compared against paymentMethodType by getMethodType and isWallet; value is public so
     * callers compare it directly.
     */
    public enum MethodType {
        OFFLINE(1),
        ONLINE(2),
        INSTALMENTS(3),
        WALLET(4);

        public final int value;

        MethodType(int value) {
            this.value = value;
        }
    }

    /**
     * Unlike the other enums here, the code is private and read through getValue.
     */
    public enum PaymentType {
        CASH(0),
        CARD(1),
        CHEQUE(2),
        LINK(3),
        ONLINE(4),
        INSTALLMENTS(5);

        private final int value;

        PaymentType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Each constant pairs a display name with the int code that providerType is compared to.
     * Several constants share the name Tabby but differ in code, so compare by value, not by name.
     * Wallet.ProviderType continues the same code space at 100 and 101.
     */
    public enum ProviderType {
        CASH_U("CashU", 1),
        POST_PAY("Postpay", 2),
        PAY_MOB("Paymob", 3),
        TABBY_UAE_6("Tabby", 4),
        SYMPL("Sympl", 5),
        PAYFORT("Payfort", 6),
        ZOOD_PAY("Zoodpay", 7),
        MONTY_PAY("MontyPay", 8),
        TABBY_UAE_4("Tabby", 9),
        TABBY_EGYPT_4("Tabby", 10),
        VALU("ValU", 11),
        TAMARA("tamara", 12),
        TABBY_QATAR("Tabby", 13),
        FORSA("Forsa", 14),
        TABBY_KSA_4("Tabby", 15);

        /**
         * A mutable field on an enum constant is shared across the whole process, since each
         * constant is a single instance.
         */
        public boolean checked;
        public final String name;
        public final int value;

        ProviderType(String name, int value) {
            this.name = name;
            this.value = value;
        }

    }
}
