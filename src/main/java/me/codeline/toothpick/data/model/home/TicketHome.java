/*
 * A Ticket that names TicketHomeHolder as its holder class, so it can be shown as a ticket item in
 * home lists.
 */
package me.codeline.toothpick.data.model.home;

import home.ads.HolderTyped;

import me.codeline.toothpick.data.model.ticket.Ticket;
import me.codeline.toothpick.ui.ticket.holder.TicketHomeHolder;

public class TicketHome extends Ticket implements HolderTyped {

    @Override
    public Class getHolderClass() {
        return TicketHomeHolder.class;
    }
}
