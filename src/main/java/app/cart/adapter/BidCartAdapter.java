/*
 * Shows a bid cart list in which items whose type is 2 act as section headers and all other items
 * are products. It also supplies StickyHeaderDecoration with header lookup, layout and binding.
 * The item type drives both the holder class chosen and header detection. getHeaderPosition walks
 * back from any row to the header that owns it, and getExtras packs the delete-mode flag into a
 * fresh Bundle.
 */
package app.cart.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.bid.BidCart;
import me.codeline.toothpick.data.model.bid.BidCartHeader;
import me.codeline.toothpick.ui.cart.holder.BidCartHeaderHolder;
import me.codeline.toothpick.ui.cart.holder.BidCartProductHolder;

import app.adapter.BaseListAdapter;
import app.api.payload.StickyHeaderDecoration;

public class BidCartAdapter extends BaseListAdapter<BidCart> implements StickyHeaderDecoration.StickyHeaderAdapter {

    private boolean deleteMode;

    public BidCartAdapter(List<BidCart> items) {
        super(items);
    }

    @Override
    public boolean isCachingEnabled() {
        return true;
    }

    @Override
    public Class getHolderClass(int viewType) {
        // Type 2 selects the header holder; any other type, including unknown values, falls back
        // to the product holder.
        return viewType == 2 ?
                BidCartHeaderHolder.class : BidCartProductHolder.class;
    }

    @Override
    public boolean isHeaderPosition(int position) {
        return getItem(position).getType() == 2;
    }

    @Override
    public int getHeaderLayout(int position) {
        return R.layout.view_cart_header;
    }

    @Override
    public void bindHeader(View view, int position) {
        // The instanceof check guards the cast, so a type 2 row that is not a BidCartHeader leaves
        // the view's title unchanged.
        if (getItem(position) instanceof BidCartHeader){
            TextView header = view.findViewById(R.id.title);
            header.setText(((BidCartHeader) getItem(position)).getTitle());
        }
    }

    @Override
    public int getHeaderPosition(int comingPosition) {
        // Scans backwards, so for items [header, product, product] position 2 returns 0. If no
        // header exists at or above the position, the position itself is returned.
        for (int i = comingPosition; i >= 0; i--){
            if (getItem(i) instanceof BidCartHeader){
                return i;
            }
        }
        return comingPosition;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the raw model type keeps view types in step with getHolderClass and
        // isHeaderPosition, which both test for 2.
        return getItem(position).getType();
    }

    @Override
    public Bundle getExtras() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("extra_is_delete", deleteMode);
        return bundle;
    }
}
