/*
 * Gives each promo code offered at checkout a row, with the item list held by the shared list
 * adapter base.
 */
package app.ui.adapter;

import java.util.List;

import me.codeline.toothpick.data.model.promocode.PromoCode;
import me.codeline.toothpick.ui.checkout.holder.FindPromocodeHolder;

import app.adapter.BaseListAdapter;

/**
 * The promo codes offered at checkout.
 */
public class PromoCodeAdapter extends BaseListAdapter<PromoCode> {

    public PromoCodeAdapter(List<PromoCode> items) {
        super(items);
    }

    @Override
    public Class getHolderClass(int viewType) {
        // Every view type gets this holder, so the viewType argument is not read.
        return FindPromocodeHolder.class;
    }
}
