/*
 * Lists product variants with a single holder class. The list passed at construction stays
 * available through getProducts, while setFilteredProducts swaps a narrowed copy into the
 * displayed items. getExtras packs the currency and an image cache map into a new Bundle on each
 * call.
 */
package app.product.adapter;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.codeline.toothpick.data.model.product.Product;
import me.codeline.toothpick.data.model.user.Currency;
import me.codeline.toothpick.ui.product.holder.ProductSizeColorHolder;

import app.adapter.BaseListAdapter;

public class ProductSizeColorAdapter extends BaseListAdapter<Product> {

    private Currency currency;

    private List<Product> products;

    private final Map<String, Drawable> imageCache = new HashMap<>();



    public ProductSizeColorAdapter(List<Product> items) {
        super(items);
        // products keeps the reference passed here. setFilteredProducts hands the base a new list,
        // leaving this field pointing at the original one.
        this.products = items;
    }

    @Override
    public boolean isCachingEnabled() {
        return true;
    }

    @Override
    public Class getHolderClass(int viewType) {
        return ProductSizeColorHolder.class;
    }

    public List<Product> getProducts() {
        return products;
    }

    /**
     * Shows only these variants (a search); getProducts keeps the full list.
     */
    public void setFilteredProducts(List<Product> filtered) {
        // Copying means later changes to the caller's filtered list do not alter the rows shown.
        setItems(new ArrayList<>(filtered));
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    @Override
    public Bundle getExtras() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_currency", currency);
        // The cast holds because HashMap implements Serializable.
        bundle.putSerializable("cache_images", (Serializable) imageCache);
        return bundle;
    }
}
