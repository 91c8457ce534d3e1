/*
 * Binds one PaymentMethod into a checkout payment row through data binding, and registers the
 * row's container for clicks when the holder is created.
 */
package me.codeline.toothpick.ui.checkout.holder;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import me.codeline.library.list.holder.CLHolder;
import me.codeline.library.util.preferences.PreferenceHelper;
import app.binding.CheckoutPaymentBinding;
import me.codeline.toothpick.data.model.checkout.PaymentMethod;

public class PaymentHolder extends CLHolder<PaymentMethod> {

    private CheckoutPaymentBinding binding;
    private boolean gold;


    public PaymentHolder(ViewDataBinding dataBinding) {
        super(dataBinding);
        // The cast throws ClassCastException if the holder is given a binding for any other
        // layout.
        binding = (CheckoutPaymentBinding) dataBinding;
    }

    @Override
    public void bindData(PaymentMethod data) {
        binding.setPaymentMethod(data);
        // The payment row has no gold-only views, so the cached gold flag is not bound.
        binding.executePendingBindings();
    }

    @Override
    public void onHolderCreated(View view) {
        setClickSpanDuration(0L);
        setClick(binding.container);

        // Falls back to false when the preference has never been stored.
        gold = PreferenceHelper.getInstance(context).getBoolean("cache_is_gold", false);
    }
}
