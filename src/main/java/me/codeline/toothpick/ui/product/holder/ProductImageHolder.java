package me.codeline.toothpick.ui.product.holder;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import me.codeline.library.list.holder.CLHolder;
import me.codeline.toothpick.data.model.product.ProductViewState;

import app.binding.ProductCardBinding;

/**
 * Shows a product image card from a ProductViewState. Taps on the image are routed through the
 * holder's click handling, which is registered with setClick when the holder is created.
 */
public class ProductImageHolder extends CLHolder<ProductViewState> {

    private ProductCardBinding binding;

    public ProductImageHolder(ViewDataBinding dataBinding) {
        super(dataBinding);
    }

    @Override
    public void bindData(ProductViewState data) {
        binding.setProduct(data);
        binding.setClickListener(this);
        binding.executePendingBindings();
    }

    @Override
    public void onHolderCreated(View rootView) {
        binding = (ProductCardBinding) getDataBinding();
        setClick(binding.imageView);
    }
}
