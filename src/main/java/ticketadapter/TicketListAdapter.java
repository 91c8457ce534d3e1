/*
 * Lists tickets with load-more paging switched on from construction, every row built from
 * TicketHolder whatever its view type.
 */
package ticketadapter;

import android.os.Bundle;

import java.util.List;

import app.adapter.BaseListAdapter;

import me.codeline.toothpick.data.model.ticket.Ticket;
import me.codeline.toothpick.data.model.user.Currency;
import me.codeline.toothpick.ui.ticket.holder.TicketHolder;

/**
 * Paged list of tickets; each row is a TicketHolder, which reads the prices' currency from the
 * "extra_currency" extra.
 */
public class TicketListAdapter extends BaseListAdapter<Ticket> {

    private Currency currency;

    public TicketListAdapter(List<Ticket> tickets) {
        super(tickets);
        enableLoadMore();
    }

    /**
     * Only stored; nothing is notified here, and a null currency is passed into the extras as
     * null.
     */
    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    @Override
    public boolean useHolderClass() {
        return true;
    }

    @Override
    public Class getHolderClass(int viewType) {
        return TicketHolder.class;
    }

    @Override
    public Bundle getExtras() {
        // Adds to the base class's extras rather than a fresh Bundle, so whatever the base puts
        // there is kept.
        Bundle extras = super.getExtras();
        extras.putSerializable("extra_currency", currency);
        return extras;
    }
}
