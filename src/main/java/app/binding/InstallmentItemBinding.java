/*
 * Abstract data-binding base for an installment row. It exposes no view fields and only declares a
 * setter for the bound Installment, which a subclass implements.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import me.codeline.toothpick.data.model.checkout.Installment;

public abstract class InstallmentItemBinding extends ViewDataBinding {
    protected Installment mInstallment;

    public abstract void setInstallment(Installment installment);

    protected InstallmentItemBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }
}
