/*
 * Lists a payment provider's instalment plans through BaseListAdapter, binding every row with
 * InstallmentHolder.
 */
package app.ui.adapter;

import java.util.List;

import me.codeline.toothpick.data.model.checkout.Installment;
import me.codeline.toothpick.ui.checkout.holder.InstallmentHolder;

import app.adapter.BaseListAdapter;

/**
 * The instalment plans of a payment provider.
 */
public class InstallmentAdapter extends BaseListAdapter<Installment> {

    public InstallmentAdapter(List<Installment> items) {
        super(items);
    }

    @Override
    public Class getHolderClass(int viewType) {
        // There is a single row type, so the view type argument is ignored.
        return InstallmentHolder.class;
    }
}
