package me.codeline.toothpick.data.model.wallet;

/**
 * A row of the wallet lists: an order, an installment (Paid) or a refund (ContactPaymentItem).
 */
public interface Item {

    /**
     * getPrice, isPaid and isWallet default to these, so an implementation needs only the four
     * abstract methods.
     */
    double getAmount();

    /**
     * True when it is settled in one payment (not through the contact installment plan).
     */
    boolean isFullPayment();

    String getDate();

    String getTitle();

    /**
     * The amount the row shows.
     */
    default double getPrice() {
        return getAmount();
    }

    /**
     * Shown as paid (green) when settled in one payment; otherwise as an installment plan.
     */
    default boolean isPaid() {
        // isPaid and isWallet both follow isFullPayment; overriding only one of them makes the
        // row's colour and icon disagree.
        return isFullPayment();
    }

    /**
     * Shown with the wallet icon when settled in one payment, with the contact icon otherwise.
     */
    default boolean isWallet() {
        return isFullPayment();
    }
}
