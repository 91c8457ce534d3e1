package me.codeline.toothpick.ui.checkout.holder;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import me.codeline.library.list.holder.CLHolder;
import me.codeline.library.util.preferences.PreferenceHelper;
import app.binding.CheckoutPaymentBinding;
import me.codeline.toothpick.data.model.checkout.PaymentMethod;

/**
 * Binds a payment method row; the gold flag is read once when the holder is created, not on every
 * bind.
 */
public class PaymentHolder extends CLHolder<PaymentMethod> {

    private CheckoutPaymentBinding binding;
    private boolean gold;


    public PaymentHolder(ViewDataBinding dataBinding) {
        super(dataBinding);
        binding = (CheckoutPaymentBinding) dataBinding;
    }

    @Override
    public void bindData(PaymentMethod data) {
        binding.setPaymentMethod(data);
        binding.setIsGold(gold);
        // Called after both variables are set so the row reflects the new method and gold state
        // together.
        binding.executePendingBindings();
    }

    @Override
    public void onHolderCreated(View view) {
        setClickSpanDuration(0L);
        setClick(binding.container);

        // Read here so the container click is wired first; a missing preference counts as not
        // gold.
        gold = PreferenceHelper.getInstance(context).getBoolean("cache_is_gold", false);
    }
}
