package me.codeline.toothpick.ui.product.holder;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import me.codeline.library.list.holder.CLHolder;
import me.codeline.toothpick.data.model.product.RequestedProduct;

import app.binding.ProductDetailBinding;

/**
 * Binds a pending requested product to its row, with the holder as click listener. Bindings are
 * not executed at once, so data binding applies them on its next scheduled pass.
 */
public class PendingRequestedProductHolder extends CLHolder<RequestedProduct> {

    private ProductDetailBinding binding;

    public PendingRequestedProductHolder(ViewDataBinding dataBinding) {
        super(dataBinding);
    }

    @Override
    public void bindData(RequestedProduct data) {
        binding.setClickListener(this);
        binding.setProduct(data);
    }

    @Override
    public void onHolderCreated(View rootView) {
        binding = (ProductDetailBinding) getDataBinding();
    }
}
