/*
 * Shows a brand in a list row. onHolderCreated casts and caches the data binding, and bindData
 * must come after it, setting the brand and flushing the binding immediately so recycled rows
 * never show the previous brand.
 */
package me.codeline.toothpick.ui.home.holder;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import me.codeline.library.list.holder.CLHolder;
import me.codeline.toothpick.data.model.product.Brand;

import app.binding.BrandBinding;

public class BrandHolder extends CLHolder<Brand> {

    private BrandBinding binding;

    public BrandHolder(ViewDataBinding dataBinding) {
        super(dataBinding);
    }

    @Override
    public void bindData(Brand brand) {
        binding.setBrand(brand);
        binding.executePendingBindings();
    }

    @Override
    public void onHolderCreated(View view) {
        this.binding = (BrandBinding) getDataBinding();
    }
}
