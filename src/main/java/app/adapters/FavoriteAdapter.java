package app.adapters;

import android.os.Bundle;

import java.util.List;

import me.codeline.toothpick.data.model.product.Product;
import me.codeline.toothpick.data.model.user.Currency;
import me.codeline.toothpick.ui.favorite.holder.FavoriteHolder;

import app.adapter.BaseListAdapter;

/**
 * The favourite products list. Every row is a FavoriteHolder, which reads the currency for its
 * prices from the extras.
 */
public class FavoriteAdapter extends BaseListAdapter<Product> {

    private Currency currency;

    public FavoriteAdapter(List<Product> items) {
        super(items);
    }

    @Override
    public Class getHolderClass(int viewType) {
        // Every row uses the same holder, so viewType is ignored.
        return FavoriteHolder.class;
    }

    /**
     * Holders read the currency once when they are created, so set it before the first rows are
     * made.
     */
    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    @Override
    public Bundle getExtras() {
        // A new bundle is built on each call, so holders get the currency as it is at that moment;
        // a null currency is stored as null.
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_currency", currency);
        return bundle;
    }
}
