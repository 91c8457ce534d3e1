/*
 * Binds one Payment row: onHolderCreated stores the generated PaymentBinding and the currency
 * passed in the holder extras, and bindData then gives the layout the payment, that currency and
 * this holder as its click listener.
 */
package me.codeline.toothpick.ui.bnpl.holder;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.util5.AppPreferences;

import me.codeline.library.list.holder.CLHolder;
import me.codeline.toothpick.data.model.bnpl.Payment;
import me.codeline.toothpick.data.model.user.Currency;

import app.binding.PaymentBinding;

public class PaymentBnplHolder extends CLHolder<Payment> {

    private PaymentBinding binding;
    private Currency currency;

    private boolean isGold = AppPreferences.getInstance(context)
            .getBoolean("cache_is_gold", false);


    public PaymentBnplHolder(ViewDataBinding binding) {
        super(binding);
    }


    @Override
    public void bindData(Payment data) {
        binding.setClickListener(this);
        binding.setPayment(data);
        binding.setCurrency(currency);
    }

    @Override
    public void onHolderCreated(View view) {
        // Must run before bindData, which dereferences binding; the cast throws ClassCastException
        // if the row layout is not the payment one.
        binding = (PaymentBinding) getDataBinding();
        currency = (Currency) getExtras().getSerializable("extra_currency");
    }

}
