/*
 * Binds a PaymentMethod row together with the Checkout taken from the holder's extras. The binding
 * is cast in the constructor. onHolderCreated reads the checkout once, so every row this holder
 * binds shares that checkout. bindData tags the root view, sets both objects and the click
 * listener, then flushes.
 */
package me.codeline.toothpick.ui.checkout.holder;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import me.codeline.library.list.holder.CLHolder;
import me.codeline.toothpick.data.model.checkout.Checkout;
import me.codeline.toothpick.data.model.checkout.PaymentMethod;

import app.binding.CheckoutPaymentBinding;

public class PaymentMethodHolder extends CLHolder<PaymentMethod> {

    private CheckoutPaymentBinding paymentMethodBinding;
    private Checkout checkout;

    public PaymentMethodHolder(ViewDataBinding paymentMethodBinding) {
        super(paymentMethodBinding);
        this.paymentMethodBinding = (CheckoutPaymentBinding) paymentMethodBinding;
    }

    @Override
    public void onHolderCreated(View itemView) {
        setClickSpanDuration(0);
        checkout = (Checkout) getExtras().getSerializable("extra_checkout");
    }

    @Override
    public void bindData(PaymentMethod item) {
        // Stores the method on the root view, so code that has only the clicked view can read it
        // back with getTag.
        paymentMethodBinding.getRoot().setTag(item);
        paymentMethodBinding.setPaymentMethod(item);
        paymentMethodBinding.setCheckout(checkout);
        paymentMethodBinding.setClickListener(this);
        paymentMethodBinding.executePendingBindings();
    }
}
