package adapter;

import android.os.Bundle;

import java.util.List;

import me.codeline.toothpick.data.model.checkout.Checkout;
import me.codeline.toothpick.data.model.checkout.PaymentMethod;
import me.codeline.toothpick.ui.checkout.holder.PaymentMethodHolder;

import app.adapter.BaseListAdapter;

/**
 * One group of payment methods (offline, online, instalments or wallets). The rows read the
 * checkout to show which method is selected.
 */
public class PaymentMethodAdapter<T extends PaymentMethod> extends BaseListAdapter<T> {

    private final Checkout checkout;

    public PaymentMethodAdapter(List<T> items, Checkout checkout) {
        super(items);
        this.checkout = checkout;
    }

    @Override
    public Class getHolderClass(int viewType) {
        return PaymentMethodHolder.class;
    }

    @Override
    public Bundle getExtras() {
        // A new bundle rather than super.getExtras(), so nothing from getHolderExtras reaches
        // these rows.
        Bundle bundle = new Bundle();
        // Holders take this when they are created; the checkout field is final, so every row reads
        // the same checkout.
        bundle.putSerializable("extra_checkout", checkout);
        return bundle;
    }
}
