package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import me.codeline.toothpick.data.model.home.TicketEventHome;

import app.binding.TicketEventHomeBinding;
import app.home.ticket.TicketEventViewHolder;
import app.listener.ItemActionListener;

/**
 * Slider adapter for ticket events; onCreateViewHolder, getCount and onBindViewHolder create,
 * count and bind pages for the SliderViewAdapter base.
 */
public class TicketSliderAdapter extends com.smarteist.autoimageslider.SliderViewAdapter<TicketEventViewHolder> {

    private final List<TicketEventHome> tickets;
    private final ItemActionListener<TicketEventHome> listener;

    public TicketSliderAdapter(List<TicketEventHome> tickets, ItemActionListener<TicketEventHome> listener) {
        this.tickets = tickets;
        this.listener = listener;
    }

    private void onTicketClick(TicketEventHome ticket, View view) {
        // A tap is reported through onItemLongClick with a null adapter and position -1, like
        // HeroImageSliderAdapter.
        listener.onItemLongClick(null, view, ticket, -1);
    }

    @Override
    public TicketEventViewHolder onCreateViewHolder(ViewGroup parent) {
        TicketEventHomeBinding binding = TicketEventHomeBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        return new TicketEventViewHolder(binding);
    }

    @Override
    public int getCount() {
        return tickets.size();
    }

    @Override
    public void onBindViewHolder(TicketEventViewHolder holder, int i) {
        TicketEventHome ticket = tickets.get(i);
        holder.bind(ticket);
        // The click goes on the holder's itemView; this ticket is captured, so each rebind replaces
        // the listener.
        holder.itemView.setOnClickListener(view -> onTicketClick(ticket, view));
    }
}
