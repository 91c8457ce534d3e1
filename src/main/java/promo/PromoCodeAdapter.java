/*
 * Turns load-more on as soon as it is built. useHolderClass returns true, and getHolderClass gives
 * PromoCodeHolder for any view type.
 */
package promo;

import java.util.List;

import app.adapter.BaseListAdapter;

import me.codeline.toothpick.data.model.promocode.PromoCode;
import me.codeline.toothpick.ui.promocode.holder.PromoCodeHolder;

/**
 * The paged promo code list, one PromoCodeHolder row per code.
 */
public class PromoCodeAdapter extends BaseListAdapter<PromoCode> {

    public PromoCodeAdapter(List<PromoCode> promoCodes) {
        super(promoCodes);
        enableLoadMore();
    }

    @Override
    public boolean useHolderClass() {
        return true;
    }

    @Override
    public Class getHolderClass(int viewType) {
        return PromoCodeHolder.class;
    }
}
