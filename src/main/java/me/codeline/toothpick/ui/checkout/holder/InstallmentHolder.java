/*
 * Shows an Installment in a list row. onHolderCreated casts the generated binding, and bindData
 * sets each installment and flushes it at once.
 */
package me.codeline.toothpick.ui.checkout.holder;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import me.codeline.library.list.holder.CLHolder;
import me.codeline.toothpick.data.model.checkout.Installment;

import app.binding.InstallmentItemBinding;

public class InstallmentHolder extends CLHolder<Installment> {

    private InstallmentItemBinding installmentBinding;

    public InstallmentHolder(ViewDataBinding dataBinding) {
        super(dataBinding);
    }

    @Override
    public void bindData(Installment installment) {
        installmentBinding.setInstallment(installment);
        // Forces the binding to apply now, so the row is correct as soon as bindData returns.
        installmentBinding.executePendingBindings();
    }

    @Override
    public void onHolderCreated(View view) {
        installmentBinding = (InstallmentItemBinding) getDataBinding();
    }
}
