/*
 * Shows Product items in one of two modes chosen at construction. The plain list sets a page size
 * of 12, enables load-more and uses ProductHolder. The related mode pads an odd count with one
 * filler row of view type 2, drawn by EmptyHolder, so a two-column grid ends evenly. Every holder
 * gets the same extras: span count, width, currency and image cache.
 */
package app.main;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.adapter.BaseListAdapter;

import me.codeline.toothpick.data.model.product.Product;
import me.codeline.toothpick.data.model.user.Currency;
import me.codeline.toothpick.ui.main.holder.EmptyHolder;
import me.codeline.toothpick.ui.main.holder.ProductHolder;
import me.codeline.toothpick.ui.product.holder.RelatedProductHolder;

public class RelatedProductsAdapter extends BaseListAdapter<Product> {

    private boolean related;
    private int spanCount = 2;
    private int holderWidth;
    private Currency currency;
    /**
     * This one map is shared by every holder through getHolderExtras; this adapter itself never
     * adds entries to it.
     */
    private final Map<String, Drawable> imageCache = new HashMap<>();

    public RelatedProductsAdapter(List<Product> products, boolean related, int holderWidth) {
        super(products);
        this.related = related;
        this.holderWidth = holderWidth;
        if (!related) { // paging only for the plain product list
            setPageSize(12);
            enableLoadMore();
        }
        // Stable ids rely on the getItemId override below, which uses the position as the id.
        setHasStableIds(true);
    }

    @Override
    public boolean useHolderClass() {
        return true;
    }

    @Override
    public Class getHolderClass(int viewType) {
        if (related) {
            if (viewType == 2) // view type 2 is the empty filler item
                return EmptyHolder.class;
            return RelatedProductHolder.class;
        }
        return ProductHolder.class;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    @Override
    public int getItemCount() {
        if (related && getItems().size()%2 > 0) // there is an odd number of related products, add 1 item to render an empty holder
            return getItems().size() + (2 - getItems().size()%2); // total items are size of products + 1 empty item.
        return super.getItemCount();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        if (related && position >= getItems().size()) // positions past the products get the empty holder
            return 2;
        return super.getItemViewType(position);
    }

    @Override
    public Bundle getHolderExtras() {
        Bundle bundle = new Bundle();
        bundle.putInt("extra_span_count", this.spanCount);
        bundle.putInt("extra_holder_width", this.holderWidth);
        // Currency is null until setCurrency is called.
        bundle.putSerializable("extra_currency", this.currency);
        bundle.putSerializable("cache_images", (Serializable) imageCache);
        return bundle;
    }
}
