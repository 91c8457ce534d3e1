/*
 * Feeds the product grid. Each model's own view type picks its holder. The adapter's settings
 * reach the holders through one extras bundle, built fresh on every call. Once the adapter is
 * attached to a grid, it sizes the discount row by the grid's column count.
 */
package productlist;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;

import me.codeline.toothpick.data.model.BaseModel;
import me.codeline.toothpick.data.model.user.Currency;
import me.codeline.toothpick.ui.main.holder.ProductHolder;
import me.codeline.toothpick.ui.main.holder.UserDiscountHolder;

import me.codeline.library.recycler.adapter.Adapter;

/**
 * The shop's product grid: product cards (view types 0 and 3, bundles) and, first, the user's
 * discount row (view type 1), which spans the whole grid width.
 */
public class ModelAdapter extends Adapter<BaseModel> {

    private final boolean shop;
    /**
     * Only passed to holders as "extra_span_count"; it does not change the grid's columns, which
     * decide the discount row's width.
     */
    private int spanCount = 2;
    private boolean bidMode;
    private boolean discountEnabled;
    private Currency currency;
    private final HashMap<String, Drawable> imageCache = new HashMap<>();

    public ModelAdapter(List<BaseModel> items, boolean shop) {
        super(items);
        this.shop = shop;
    }

    @Override
    public Class getHolderClass(int viewType) {
        // Only view type 1 gets UserDiscountHolder; every other type, 0 and 3 included, is a
        // ProductHolder.
        return viewType == 1 ? UserDiscountHolder.class : ProductHolder.class;
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from the model itself, so where a discount row sits depends only on the
        // list's contents.
        return getItem(position).getViewType();
    }

    @Override
    public boolean isCachingEnabled() {
        return true;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    /**
     * Bid mode: the cards' cart actions add to the bid cart.
     */
    public void setMode(boolean bidMode) {
        this.bidMode = bidMode;
    }

    public boolean isBidMode() {
        return bidMode;
    }

    public void setDiscountEnabled(boolean discountEnabled) {
        this.discountEnabled = discountEnabled;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    @Override
    public Bundle getExtras() {
        // A new bundle on each call holding the current settings, so a setter called later is seen
        // from the next call on.
        Bundle bundle = new Bundle();
        bundle.putInt("extra_span_count", spanCount);
        bundle.putBoolean("extra_has_discount", discountEnabled);
        bundle.putBoolean("extra_is_shop", shop);
        bundle.putSerializable("extra_currency", currency);
        // One image map for all cards, so an image loaded by one card is reused by the others.
        bundle.putSerializable("cache_images", imageCache);
        return bundle;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // With any other layout manager, no span lookup is set and every item keeps its default
        // size.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    BaseModel item = getItem(position);
                    // The grid's count is read at layout time, so in a three-column grid the
                    // discount row takes 3 columns and stands alone on its line; any other item,
                    // or a null one, takes a single column.
                    return item != null && item.getViewType() == 1 ? grid.getSpanCount() : 1;
                }
            });
        }
    }
}
