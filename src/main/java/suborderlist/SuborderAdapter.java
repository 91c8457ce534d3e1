package suborderlist;

import android.os.Bundle;

import java.util.List;

import app.adapter.BaseListAdapter;

import me.codeline.toothpick.data.model.suborder.Suborder;
import me.codeline.toothpick.data.model.user.Currency;
import me.codeline.toothpick.ui.suborder.holder.SuborderHolder;

/**
 * The suborders of one order; each row is a SuborderHolder with its own product list, priced in
 * the "extra_currency" extra.
 */
public class SuborderAdapter extends BaseListAdapter<Suborder> {

    /**
     * Null until setCurrency is called, so rows bound before then get a null "extra_currency".
     */
    private Currency currency;

    public SuborderAdapter(List<Suborder> suborders) {
        super(suborders);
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
        return SuborderHolder.class;
    }

    @Override
    public Bundle getExtras() {
        Bundle extras = super.getExtras();
        // The extra is put on every call, so a currency set after the adapter was made reaches
        // every row bound later.
        extras.putSerializable("extra_currency", currency);
        return extras;
    }
}
