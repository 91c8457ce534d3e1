package payment;

import android.os.Bundle;

import java.util.List;

import app.adapter.BaseListAdapter;

import me.codeline.toothpick.data.model.bnpl.Payment;
import me.codeline.toothpick.data.model.user.Currency;
import me.codeline.toothpick.ui.bnpl.holder.PaymentBnplHolder;

/**
 * Paged list of BNPL payments; each row is a PaymentBnplHolder, which reads the amounts' currency
 * from the "extra_currency" extra.
 */
public class PaymentAdapter extends BaseListAdapter<Payment> {

    private Currency currency;

    public PaymentAdapter(List<Payment> payments) {
        super(payments);
        // Paging is on from the start.
        enableLoadMore();
    }

    /**
     * Holders made after this call show the new currency.
     */
    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    @Override
    public boolean useHolderClass() {
        return true;
    }

    @Override
    public Class getHolderClass(int viewType) {
        return PaymentBnplHolder.class;
    }

    @Override
    public Bundle getExtras() {
        // Called for each new holder, so each holder gets the currency set at that moment; a null
        // currency is passed as null.
        Bundle extras = super.getExtras();
        extras.putSerializable("extra_currency", currency);
        return extras;
    }
}
