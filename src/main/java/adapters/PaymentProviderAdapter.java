/*
 * Hands the providers to BaseListAdapter, which builds each row from the holder class's layout;
 * paging is never turned on.
 */
package adapters;

import java.util.List;

import app.adapter.BaseListAdapter;

import me.codeline.toothpick.data.model.bnpl.PaymentProvider;
import me.codeline.toothpick.ui.bnpl.holder.PaymentProvidersHolder;

/**
 * The payment providers to choose from; each row is a PaymentProvidersHolder.
 */
public class PaymentProviderAdapter extends BaseListAdapter<PaymentProvider> {

    public PaymentProviderAdapter(List<PaymentProvider> providers) {
        super(providers);
    }

    @Override
    public boolean useHolderClass() {
        // Each bind runs the row's bindings at once.
        return true;
    }

    @Override
    public Class getHolderClass(int viewType) {
        return PaymentProvidersHolder.class;
    }
}
