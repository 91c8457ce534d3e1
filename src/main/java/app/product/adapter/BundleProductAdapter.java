/*
 * Lists the products included in a bundle, giving each row's data binding its BundleProduct. Each
 * extras Bundle carries the parent product, currency, gold flag and a size value. The product,
 * currency and gold flag are fixed at construction, and only the size can change later through
 * setSize. Every row uses the same holder class.
 */
package app.product.adapter;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import me.codeline.library.list.holder.CLHolder;
import me.codeline.toothpick.data.model.product.BundleProduct;
import me.codeline.toothpick.data.model.product.Product;
import me.codeline.toothpick.data.model.user.Currency;
import me.codeline.toothpick.ui.product.holder.IncludedProductHolder;

import app.binding.BundleProductBinding;
import app.adapter.BaseListAdapter;

public class BundleProductAdapter extends BaseListAdapter<BundleProduct> {

    private final Product product;
    private final Currency currency;
    private final boolean gold;
    private int size;

    public BundleProductAdapter(RecyclerView rv, Product product, List<BundleProduct> items,
                                Currency currency, boolean gold) {
        super(rv, items);
        this.product = product;
        this.currency = currency;
        this.gold = gold;
    }

    @Override
    public boolean isCachingEnabled() {
        return true;
    }

    @Override
    public void onBindViewHolder(CLHolder holder, int position) {
        // The base bind runs first. The row's binding is then cast to BundleProductBinding and
        // given the item, so a holder whose binding is of another type would throw
        // ClassCastException here.
        super.onBindViewHolder(holder, position);
        ((BundleProductBinding) holder.getDataBinding()).setBundleProduct(getItem(position));
    }

    @Override
    public Class getHolderClass(int viewType) {
        return IncludedProductHolder.class;
    }

    /**
     * Stays 0 until set. getExtras reads it on each call, so any Bundle built after this picks up
     * the new value.
     */
    public void setSize(int size) {
        this.size = size;
    }

    @Override
    public Bundle getExtras() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_currency", currency);
        bundle.putSerializable("extra_product", product);
        bundle.putBoolean("extra_is_gold", gold);
        bundle.putInt("extra_size", size);
        return bundle;
    }
}
