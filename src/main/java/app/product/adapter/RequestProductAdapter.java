/*
 * Lists product inquiries with a single holder class. Each extras Bundle carries the currency
 * given at construction under "extra_currency".
 */
package app.product.adapter;

import android.os.Bundle;

import java.util.List;

import me.codeline.toothpick.data.model.product.ProductInquiry;
import me.codeline.toothpick.data.model.user.Currency;
import me.codeline.toothpick.ui.product.holder.RequestProductHolder;

import app.adapter.BaseListAdapter;

public class RequestProductAdapter extends BaseListAdapter<ProductInquiry> {

    private Currency currency;

    public RequestProductAdapter(List<ProductInquiry> items, Currency currency) {
        super(items);
        this.currency = currency;
    }

    @Override
    public boolean isCachingEnabled() {
        return true;
    }

    @Override
    public Class getHolderClass(int viewType) {
        return RequestProductHolder.class;
    }

    @Override
    public Bundle getExtras() {
        Bundle bundle = new Bundle();
        // Nothing in this class reassigns currency after construction, so every Bundle built here
        // carries the constructor's value.
        bundle.putSerializable("extra_currency", currency);
        return bundle;
    }
}
