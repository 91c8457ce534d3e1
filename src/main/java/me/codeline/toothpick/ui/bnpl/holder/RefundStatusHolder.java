/*
 * Binds one PaymentRefund row, giving the layout the refund, the currency taken from the holder
 * extras under extra_currency, and this holder as click listener.
 */
package me.codeline.toothpick.ui.bnpl.holder;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import me.codeline.library.list.holder.CLHolder;
import me.codeline.toothpick.data.model.bnpl.PaymentRefund;
import me.codeline.toothpick.data.model.user.Currency;

import app.binding.RefundItemBinding;

public class RefundStatusHolder extends CLHolder<PaymentRefund> {
    private RefundItemBinding binding;
    private Currency currency;

    public RefundStatusHolder(ViewDataBinding binding) {
        super(binding);
        this.binding = (RefundItemBinding) binding;
    }

    @Override
    public void bindData(PaymentRefund data) {
        binding.setPaymentRefund(data);
        binding.setCurrency(currency);
        binding.setClickListener(this);
    }

    @Override
    public void onHolderCreated(View view) {
        // bindData passes whatever currency this step stored, so the layout receives null if this
        // has not run or the extra is absent.
        currency = (Currency) getExtras().getSerializable("extra_currency");

    }
}
