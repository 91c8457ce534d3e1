/*
 * Binds an ItemViewModel into a clickable list row with the holder as click listener. It also tags
 * the root view with the item so click handling can read the item back from the view. The binding
 * is cast once, in the constructor.
 */
package me.codeline.toothpick.ui.ticket.holder;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.bindings.ItemViewModel;

import me.codeline.library.list.holder.CLHolder;

import app.binding.ClickableListBinding;

public class TicketItemHolder extends CLHolder<ItemViewModel> {

    private ClickableListBinding binding;

    public TicketItemHolder(ViewDataBinding binding) {
        super(binding);
        this.binding = (ClickableListBinding)binding;
    }

    @Override
    public void bindData(ItemViewModel item) {
        binding.setOption(item);
        binding.setClickListener(this);
        // The tag is replaced on every bind, so a recycled row always carries its current item.
        binding.getRoot().setTag(item);

    }

    @Override
    public void onHolderCreated(View view) {
    }

}
