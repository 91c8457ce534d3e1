/*
 * A Ticket that names TicketEventViewHolder as its holder, which makes it the item type of
 * TicketEventSection's slider.
 */
package me.codeline.toothpick.data.model.home;

import home.ads.HolderTyped;

import me.codeline.toothpick.data.model.ticket.Ticket;

import app.home.ticket.TicketEventViewHolder;

public class TicketEventHome extends Ticket implements HolderTyped {
    @Override
    public Class getHolderClass() {
        return TicketEventViewHolder.class;
    }
}
