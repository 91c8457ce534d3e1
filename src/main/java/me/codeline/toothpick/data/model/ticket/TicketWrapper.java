/*
 * Binds the generic response type to a list of tickets.
 */
package me.codeline.toothpick.data.model.ticket;

import java.util.List;

import me.codeline.toothpick.data.BaseResponse;

public class TicketWrapper extends BaseResponse<List<Ticket>> {
}
