package me.codeline.toothpick.ui.product.holder;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import me.codeline.library.list.holder.CLHolder;
import me.codeline.toothpick.data.model.product.ProductViewState;

import app.binding.ProductBinding;

/**
 * Shows a thumbnail from a ProductViewState and routes taps on its container view through the
 * holder's click handling, which is registered with setClick.
 */
public class ThumbnailHolder extends CLHolder<ProductViewState> {

    private ProductBinding binding;

    public ThumbnailHolder(ViewDataBinding dataBinding) {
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
        binding = (ProductBinding) getDataBinding();
        setClick(binding.container);
    }
}
