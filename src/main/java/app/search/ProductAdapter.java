package app.search;

import android.os.Bundle;

import java.util.List;

import me.codeline.toothpick.data.model.product.Product;
import me.codeline.toothpick.data.model.user.Currency;
import me.codeline.toothpick.ui.search.holder.ListSearchProductHolder;
import me.codeline.toothpick.ui.search.holder.SearchProductHolder;

import app.adapter.BaseListAdapter;

/**
 * The products of a search category. When the search adds products to a shopping list the rows
 * are list rows (ListSearchProductHolder), otherwise plain product rows.
 */
public class ProductAdapter extends BaseListAdapter<Product> {

    private final boolean listMode;
    private Currency currency;
    /**
     * Passed to the rows under extra_is_gold; true means the rows hide prices.
     */
    private boolean featureDisabled;
    private boolean university;

    public ProductAdapter(List<Product> items, boolean listMode) {
        super(items);
        this.listMode = listMode;
    }

    @Override
    public Class getHolderClass(int viewType) {
        // viewType is ignored; in a given mode every row uses the same holder.
        return listMode ? ListSearchProductHolder.class : SearchProductHolder.class;
    }

    @Override
    public boolean isBindingEnabled() {
        return true;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    /**
     * Gold (bid) users: the rows hide the prices.
     */
    public void setFeatureDisabled(boolean featureDisabled) {
        this.featureDisabled = featureDisabled;
    }

    public void setUniversity(boolean university) {
        this.university = university;
    }

    @Override
    public Bundle getExtras() {
        Bundle bundle = new Bundle();
        // currency stays null until setCurrency is called, and is put into the bundle as it is.
        bundle.putSerializable("extra_currency", currency);
        bundle.putBoolean("extra_is_gold", featureDisabled);
        bundle.putBoolean("extra_is_uni", university);
        return bundle;
    }
}
