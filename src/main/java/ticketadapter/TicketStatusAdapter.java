package ticketadapter;

import java.util.List;

import app.adapter.BaseListAdapter;
import app.bindings.ItemViewModel;
import app.listener.ActionListener2;

import me.codeline.toothpick.ui.ticket.holder.TicketItemHolder;

/**
 * Horizontal row of status chips (ticket, payment, promo code and other status filters). Every
 * chip is a TicketItemHolder that carries its status as the row tag, so a tap handler reads the
 * tapped status back with view.getTag().
 */
public class TicketStatusAdapter<T extends ItemViewModel> extends BaseListAdapter<T> {

    /**
     * Not paged: all statuses are given at once, so the row has no load-more.
     */
    public TicketStatusAdapter(List<T> statuses) {
        super(statuses);
    }

    @Override
    public boolean useHolderClass() {
        return true;
    }

    @Override
    public Class getHolderClass(int viewType) {
        return TicketItemHolder.class;
    }

    public void setItemActionListener(ActionListener2 listener) {
        // Every chip reports its taps to this one listener through the base adapter.
        setActionListener(listener);
    }
}
