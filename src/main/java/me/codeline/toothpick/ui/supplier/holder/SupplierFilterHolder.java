/*
 * Shows a FilterItem in a check row with the holder itself as the row's click listener. The typed
 * binding is cached once in onHolderCreated and reused by every bindData call.
 */
package me.codeline.toothpick.ui.supplier.holder;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import me.codeline.library.list.holder.CLHolder;

import app.binding.ItemCheckBinding;

import filter.FilterItem;

public class SupplierFilterHolder extends CLHolder<FilterItem> {

    private ItemCheckBinding binding;

    public SupplierFilterHolder(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    public void bindData(FilterItem item) {
        binding.setItem(item);
        binding.setClickListener(this);
        // Applies the new item at once instead of on the next frame, so a recycled row never
        // briefly shows the previous item.
        binding.executePendingBindings();
    }

    @Override
    public void onHolderCreated(View view) {
        setClickSpanDuration(0);
        // bindData depends on this cast having run first.
        binding = (ItemCheckBinding)getDataBinding();
    }
}
