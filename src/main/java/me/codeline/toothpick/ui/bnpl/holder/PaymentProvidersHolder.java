/*
 * Binds one PaymentProvider row: the layout binding is cast once in the constructor, so bindData
 * only passes the provider and this holder as click listener, and nothing is needed at creation
 * time.
 */
package me.codeline.toothpick.ui.bnpl.holder;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import me.codeline.library.list.holder.CLHolder;
import me.codeline.toothpick.data.model.bnpl.PaymentProvider;

import app.binding.PaymentProviderBinding;

public class PaymentProvidersHolder extends CLHolder<PaymentProvider> {

    private PaymentProviderBinding binding;

    public PaymentProvidersHolder(ViewDataBinding binding) {
        super(binding);

        this.binding = (PaymentProviderBinding) binding;
    }

    @Override
    public void bindData(PaymentProvider data) {
        binding.setProvider(data);
        binding.setClickListener(this);
    }

    @Override
    public void onHolderCreated(View view) {

    }
}
