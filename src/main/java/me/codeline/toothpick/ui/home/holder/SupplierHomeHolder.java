/*
 * Shows a supplier in a list row. onHolderCreated casts and caches the data binding before any
 * bind, and bindData sets the supplier and flushes the binding at once so a reused row shows the
 * new supplier immediately.
 */
package me.codeline.toothpick.ui.home.holder;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import me.codeline.library.list.holder.CLHolder;
import me.codeline.toothpick.data.model.supplier.Supplier;

import app.binding.SupplierItemBinding2;

public class SupplierHomeHolder extends CLHolder<Supplier> {

    private SupplierItemBinding2 binding;

    public SupplierHomeHolder(ViewDataBinding dataBinding) {
        super(dataBinding);
    }

    @Override
    public void bindData(Supplier supplier) {
        binding.setSupplier(supplier);
        binding.executePendingBindings();
    }

    @Override
    public void onHolderCreated(View view) {
        this.binding = (SupplierItemBinding2) getDataBinding();
    }
}
