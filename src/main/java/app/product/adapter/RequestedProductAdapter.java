/*
 * Lists requested products and picks each row's holder from the item's status value. Pending and
 * available get their own holders, and any other status gets the unavailable holder. The status
 * value doubles as the view type, so getItemViewType and getHolderClass must agree on the
 * ProductStatus values. Each extras Bundle carries the currency given at construction and the int
 * type field.
 */
package app.product.adapter;

import android.os.Bundle;

import java.util.List;

import me.codeline.toothpick.data.model.product.RequestedProduct;
import me.codeline.toothpick.data.model.user.Currency;
import me.codeline.toothpick.ui.product.holder.AvailableRequestedProductHolder;
import me.codeline.toothpick.ui.product.holder.PendingRequestedProductHolder;
import me.codeline.toothpick.ui.product.holder.UnavailableRequestedProductHolder;

import app.adapter.BaseListAdapter;

/**
 * * This class is to show a list of product pending or already requested are shown.
 */
public class RequestedProductAdapter extends BaseListAdapter<RequestedProduct> {

    private final Currency currency;
    private int type;

    public RequestedProductAdapter(List<RequestedProduct> items, Currency currency) {
        super(items);
        // init() runs after the base has taken the items and before the final currency field is
        // assigned on the next line.
        init();
        this.currency = currency;
    }

    @Override
    public boolean isCachingEnabled() {
        return true;
    }

    @Override
    public Class getHolderClass(int viewType) {
        // Example: a status equal to PENDING's value gives the pending holder and one equal to
        // AVAILABLE's gives the available holder. Every other value, including unknown ones, falls
        // through to the unavailable holder.
        return viewType == RequestedProduct.ProductStatus.PENDING.getValue() ?
                PendingRequestedProductHolder.class : viewType == RequestedProduct
                .ProductStatus.AVAILABLE.getValue() ?
                AvailableRequestedProductHolder.class :
                UnavailableRequestedProductHolder.class;
    }

    @Override
    public int getItemViewType(int position) {
        // The raw status value is the view type, which is what the comparisons in getHolderClass
        // expect.
        return getItem(position).getStatusValue();
    }

    @Override
    public Bundle getExtras() {
        Bundle bundle = new Bundle();
        bundle.putInt("extra_type", type);
        bundle.putSerializable("extra_currency", currency);
        return bundle;
    }
}
