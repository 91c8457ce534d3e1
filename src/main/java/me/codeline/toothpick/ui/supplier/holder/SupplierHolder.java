/*
 * Shows a Supplier in a list row, binding the supplier, a checked flag and the holder as click
 * listener. The checked flag comes from the "cache_is_gold" preference, not from the supplier, so
 * every row bound by one holder shows the same flag.
 */
package me.codeline.toothpick.ui.supplier.holder;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.util5.AppPreferences;

import me.codeline.library.list.holder.CLHolder;
import me.codeline.toothpick.data.model.supplier.Supplier;

import app.binding.SupplierItemBinding;

public class SupplierHolder extends CLHolder<Supplier> {

    private SupplierItemBinding binding;
    /**
     * Read once, when the holder is constructed, and defaults to false. A later change to the
     * preference reaches only holders created after it.
     */
    private boolean isGoldCache = AppPreferences.getInstance(context).getBoolean("cache_is_gold", false);

    public SupplierHolder(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    public void bindData(Supplier item) {
        binding.setSupplier(item);
        binding.setChecked(isGoldCache);
        binding.setClickListener(this);
        // Pushes the bound values to the views immediately so recycled rows do not flash stale
        // data.
        binding.executePendingBindings();
    }

    @Override
    public void onHolderCreated(View view) {
        setClickSpanDuration(0);
        binding = (SupplierItemBinding)getDataBinding();
    }
}
