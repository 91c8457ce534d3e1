/*
 * A PaymentMethod from the wallet list that also carries its own payment count. It reports
 * installments when the inherited list is non-null, and getInstalmentPlan prefers the selected
 * installment, otherwise building one from numberOfInstalment.
 */
package me.codeline.toothpick.data.model.checkout;

import com.google.gson.annotations.SerializedName;

public class Wallet extends PaymentMethod {

    @Override
    public boolean hasInstallments() {
        // True for an empty list too, as long as it is non-null.
        return getInstallments() != null;
    }

    @SerializedName("number_of_instalment")
    private int numberOfInstalment;

    /**
     * The chosen instalment, if any.
     */
    public Installment getInstallment() {
        return getSelectedInstallment();
    }

    /**
     * The chosen instalment, or the wallet's own plan of numberOfInstalment payments.
     */
    public Installment getInstalmentPlan() {
        Installment selected = getSelectedInstallment();
        // Builds a new Installment on each call when none is selected, so checked state set on
        // that object is not kept.
        return selected != null ? selected : new Installment(numberOfInstalment);
    }

    /**
     * Codes 100 and 101 share the provider code space that getProviderIconResource compares
     * against.
     */
    public enum ProviderType {
        TOOTHPICK(100),
        CONTACT(101);

        public final int value;

        ProviderType(int value) {
            this.value = value;
        }
    }
}
