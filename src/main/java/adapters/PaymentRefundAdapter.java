/*
 * Shows refunds through BaseListAdapter and hands the currency to each holder in its extras, which
 * a holder gets only when built, so setCurrency must come before rows are created.
 */
package adapters;

import android.os.Bundle;

import java.util.List;

import app.adapter.BaseListAdapter;

import me.codeline.toothpick.data.model.bnpl.PaymentRefund;
import me.codeline.toothpick.data.model.user.Currency;
import me.codeline.toothpick.ui.bnpl.holder.RefundStatusHolder;

/**
 * Refunds of one payment; each row is a RefundStatusHolder, which reads the amounts' currency from
 * the "extra_currency" extra.
 */
public class PaymentRefundAdapter extends BaseListAdapter<PaymentRefund> {

    /**
     * Stays null until setCurrency is called.
     */
    private Currency currency;

    public PaymentRefundAdapter(List<PaymentRefund> refunds) {
        super(refunds);
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    @Override
    public boolean useHolderClass() {
        return true;
    }

    @Override
    public Class getHolderClass(int viewType) {
        return RefundStatusHolder.class;
    }

    @Override
    public Bundle getExtras() {
        // Built on the base extras so their values are kept.
        Bundle extras = super.getExtras();
        extras.putSerializable("extra_currency", currency);
        return extras;
    }
}
