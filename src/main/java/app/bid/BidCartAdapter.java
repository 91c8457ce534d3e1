/*
 * Adapter for a bid cart list that mixes header rows and product rows, chosen by each item's type,
 * where type 2 means a header. It also serves the sticky header decoration with header positions,
 * the header layout, header title binding and the nearest header above a position. Its extras pass
 * the edit flag and currency as a bundle.
 */
package app.bid;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.bid.BidCart;
import me.codeline.toothpick.data.model.bid.BidCartHeader;
import me.codeline.toothpick.data.model.user.Currency;
import me.codeline.toothpick.ui.bid.holder.BidProductHolder;
import me.codeline.toothpick.ui.cart.holder.BidCartHeaderHolder;

import app.adapter.BaseListAdapter;
import app.api.payload.StickyHeaderDecoration;

public class BidCartAdapter extends BaseListAdapter<BidCart> implements StickyHeaderDecoration.StickyHeaderAdapter {
    private boolean canEdit;
    private Currency currency;

    public BidCartAdapter(List<BidCart> items) {
        super(items);
    }

    @Override
    public boolean isSelectable() {
        return true;
    }

    @Override
    public Class getViewHolderClass(int viewType) {
        // Type 2 maps to the header holder; every other type uses the product holder.
        if (viewType == 2) return BidCartHeaderHolder.class;
        return BidProductHolder.class;
    }


    // StickyHeaderAdapter
    @Override
    public boolean isHeaderPosition(int position) {
        // Checks the type code, while bindHeader and getHeaderPosition check instanceof
        // BidCartHeader, so a header item has to satisfy both.
        return getItem(position).getType() == 2;
    }

    @Override
    public int getHeaderLayout(int headerPosition) {
        return R.layout.view_cart_header;
    }

    @Override
    public void bindHeader(View header, int position) {
        if (getItem(position) instanceof BidCartHeader) {
            TextView textView = header.findViewById(io.sentry.android.R.id.title);
            textView.setText(((BidCartHeader) getItem(position)).getTitle());

        }
    }

    @Override
    public int getHeaderPosition(int position) {
        // Scans upward to the nearest header: with header, product, product, header, product,
        // position 2 gives 0 and position 4 gives 3; with no header above, the position itself is
        // returned.
        for (int i = position; i >= 0; i--) {
            if (getItem(i) instanceof BidCartHeader) {
                return i;
            }
        }
        return position;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    @Override
    public int getItemViewType(int position) {

        return getItem(position).getType();
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    @Override
    public Bundle getExtras() {
        // A new bundle is built on each call, so it reflects canEdit and currency as last set.
        Bundle bundle = new Bundle();
        bundle.putBoolean("extra_can_edit", canEdit);
        bundle.putSerializable("extra_currency", currency);
        return bundle;
    }

}
