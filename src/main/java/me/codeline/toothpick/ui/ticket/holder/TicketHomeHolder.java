/*
 * Renders a TicketHome card for a home list with an auto-cycling image slider and an optional
 * discount subtitle. The adapter hands it the item position through bindPosition and an
 * ItemActionListener through setClickListener. A tap on the card reaches that listener's
 * onItemLongClick with the ticket and the stored position. The currency comes from the holder
 * extras, and the card is sized to the screen when its root already has layout params.
 */
package me.codeline.toothpick.ui.ticket.holder;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import me.codeline.library.list.holder.CLHolder;
import me.codeline.toothpick.data.model.home.TicketHome;
import me.codeline.toothpick.data.model.ticket.Ticket;
import me.codeline.toothpick.data.model.user.Currency;
import me.codeline.toothpick.ui.home.holder.EventHomeHolder;
import me.codeline.toothpick.ui.main.holder.ProductHolder;

import app.adapter.AdapterAwareHolder;
import app.adapter.ItemAdapter;
import app.binding.TicketDetailBinding2;
import app.listener.ItemActionListener;

import ticketadapter.ImageSliderAdapter;

public class TicketHomeHolder extends CLHolder<TicketHome> implements AdapterAwareHolder<TicketHome> {

    private TicketDetailBinding2 binding;
    private Currency currency;
    private int position;
    private ItemActionListener<TicketHome> listener;


    public TicketHomeHolder(ViewDataBinding rvi) {
        super(rvi);
        binding = (TicketDetailBinding2) getDataBinding();
    }

    private String formatTitle(Ticket ticket) {
        return ProductHolder.discountPercent(ticket.getPrice(), ticket.getDiscountedPrice());
    }

    private void onTicketClick(TicketHome ticket, View view) {
        // Reports the position last passed to bindPosition. setClickListener must have run before
        // the first tap, since listener starts out null.
        listener.onItemLongClick(null, view, ticket, position);
    }

    @Override
    public void attachAdapter(ItemAdapter<TicketHome> adapter) {
    }

    @Override
    public void bindPosition(int position) {
        this.position = position;
    }

    @Override
    public void setClickListener(ItemActionListener<TicketHome> listener) {
        this.listener = listener;
    }

    @Override
    public void bindData(TicketHome ticket) {
        binding.setClickListener(this);
        binding.setTicket(ticket);
        binding.getRoot().setOnClickListener(null);
        binding.setCurrency(currency);
        // Replaces the click listener set a few lines above. The lambda captures this bind's
        // ticket, so a tap reports the ticket currently shown.
        binding.setClickListener(v -> onTicketClick(ticket, v));


        ImageSliderAdapter adapter = new ImageSliderAdapter(ticket.getImagesUrl());
        binding.imageSlider.setSliderAdapter(adapter);


        binding.imageSlider.setAutoCycle(true);

        binding.imageSlider.startAutoCycle();


        // The subtitle appears only when the discounted price is above 0.0.
        if (ticket.getDiscountedPrice() > 0.0) {
            binding.subtitleView.setText(formatTitle(ticket));
            binding.subtitleView.setVisibility(View.VISIBLE);
        } else {
            binding.subtitleView.setVisibility(View.GONE);
        }

    }

    @Override
    public void onHolderCreated(View view) {
        currency = (Currency) getExtras().getSerializable("extra_currency");
        // Sizing is skipped while the root has no layout params yet.
        if (binding.getRoot().getLayoutParams() != null) {
            EventHomeHolder.sizeToScreen(binding.getRoot());
        }
    }
}
