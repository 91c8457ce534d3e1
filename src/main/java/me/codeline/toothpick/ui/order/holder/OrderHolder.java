/*
 * Fills one order summary row. onHolderCreated caches the binding, the currency from the holder
 * extras and the show-tax flag. bindData then hands the order, that currency and this holder, as
 * click listener, to the layout, so onHolderCreated has to run first.
 */
package me.codeline.toothpick.ui.order.holder;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.util5.AppPreferences;

import me.codeline.library.list.holder.CLHolder;
import me.codeline.toothpick.data.model.order.Order;
import me.codeline.toothpick.data.model.user.Currency;

import app.binding.OrderSummaryBinding;

/**
 * Handles binding orders to a list item.
 */
public class OrderHolder extends CLHolder<Order> {

    private OrderSummaryBinding binding;
    private Currency currency;
    /**
     * Read once per holder, false when the key is missing, and pushed to the layout as the
     * show-tax flag.
     */
    private boolean cacheIsGold = AppPreferences.getInstance(context).getBoolean("cache_is_gold", false);

    public OrderHolder(ViewDataBinding viewDataBinding) {
        super(viewDataBinding);
    }

    @Override
    public void bindData(Order data) {
        binding.setClickListener(this);
        binding.setOrder(data);
        binding.setCurrency(currency);

        // Clears any listener on the row's root view, so a tap on the row as a whole does nothing
        // and clicks reach this holder only through the binding.
        binding.getRoot().setOnClickListener(null);
    }

    @Override
    public void onHolderCreated(View v) {
        binding = (OrderSummaryBinding) getDataBinding();
        currency = (Currency) getExtras().getSerializable("extra_currency");
        binding.setShowTax(cacheIsGold);
    }
}
