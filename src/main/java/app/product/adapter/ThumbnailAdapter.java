/*
 * Shows product media view states as thumbnails, all with one holder class and with caching on.
 * The RecyclerView may be null and is passed straight to the base constructor.
 */
package app.product.adapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import me.codeline.toothpick.data.model.product.ProductViewState;
import me.codeline.toothpick.ui.product.holder.ThumbnailHolder;

import app.adapter.BaseListAdapter;

public class ThumbnailAdapter extends BaseListAdapter<ProductViewState> {

    public ThumbnailAdapter(@Nullable RecyclerView rv, List<ProductViewState> items) {
        super(rv, items);
    }

    @Override
    public boolean isCachingEnabled() {
        return true;
    }

    @Override
    public Class getHolderClass(int viewType) {
        return ThumbnailHolder.class;
    }
}
