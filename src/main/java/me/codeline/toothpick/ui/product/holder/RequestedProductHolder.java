/*
 * Binds a RequestedProduct into a pending-product row and gives the layout this holder as its
 * click listener.
 */
package me.codeline.toothpick.ui.product.holder;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import me.codeline.library.list.holder.CLHolder;
import me.codeline.library.util.preferences.PreferenceHelper;
import app.binding.RequestedProductBinding;
import me.codeline.toothpick.data.model.product.RequestedProduct;

public class RequestedProductHolder extends CLHolder<RequestedProduct> {

    private RequestedProductBinding binding;
    /**
     * Read once per holder, with false as the default when the key is absent.
     */
    private boolean gold = PreferenceHelper.getInstance(context).getBoolean("cache_is_gold", false);

    public RequestedProductHolder(ViewDataBinding dataBinding) {
        super(dataBinding);
    }

    @Override
    public void bindData(RequestedProduct item) {
        // binding is assigned only in onHolderCreated, so that call must come first; without
        // executePendingBindings, the views pick up the new product on the next frame.
        binding.setClickListener(this);
        binding.setProduct(item);
    }

    @Override
    public void onHolderCreated(View view) {
        binding = (RequestedProductBinding) getDataBinding();
        // The pending-product row has no gold-only views, so the cached gold flag is not bound.

    }
}
