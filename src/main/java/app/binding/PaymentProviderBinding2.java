/*
 * Base binding with no view fields that keeps a PaymentProvider for a subclass to bind; the
 * constructor only forwards to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import me.codeline.toothpick.data.model.bnpl.PaymentProvider;

public abstract class PaymentProviderBinding2 extends ViewDataBinding {

    protected PaymentProvider paymentProvider;

    protected PaymentProviderBinding2(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
