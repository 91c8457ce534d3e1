/*
 * Adapter that shows a list of bids, binding each one with the single bid view holder, with
 * selection enabled.
 */
package app.bid;

import java.util.List;

import me.codeline.toothpick.data.model.bid.Bid;
import me.codeline.toothpick.ui.bid.holder.BidHolder;

import app.adapter.BaseListAdapter;

public class BidListAdapter extends BaseListAdapter<Bid> {
    public BidListAdapter(List<Bid> items) {
        super(items);
        setup();
    }

    @Override
    public boolean isSelectable() {
        return true;
    }

    @Override
    public Class getViewHolderClass(int viewType) {
        return BidHolder.class;
    }
}
