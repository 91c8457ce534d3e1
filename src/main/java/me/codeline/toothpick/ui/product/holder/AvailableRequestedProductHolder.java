/*
 * Shows a requested product that is available. Price, old price and discount text are filled
 * through the shared ProductHolder price helper, using the currency taken from the adapter extras.
 */
package me.codeline.toothpick.ui.product.holder;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import me.codeline.library.list.holder.CLHolder;
import me.codeline.toothpick.data.model.product.RequestedProduct;
import me.codeline.toothpick.data.model.user.Currency;
import me.codeline.toothpick.ui.main.holder.ProductHolder;

import app.binding.RequestedProductBinding2;

public class AvailableRequestedProductHolder extends CLHolder<RequestedProduct> {

    private RequestedProductBinding2 binding;
    private Currency currency;

    public AvailableRequestedProductHolder(ViewDataBinding dataBinding) {
        super(dataBinding);
    }

    @Override
    public void bindData(RequestedProduct data) {
        // Any exception from the price helper is logged and swallowed, so the request data and the
        // click listener are still bound below.
        try{
            ProductHolder.bindPricesDetailed(binding.getRoot().getContext(), binding.priceText,
                    binding.oldPriceText, binding.discountText, null, null, currency,
                    data.getProduct(), true, "Save");
        }catch (Exception ex){
            ex.printStackTrace();
        }
        binding.setClickListener(this);
        binding.setRequestedProduct(data);
    }

    @Override
    public void onHolderCreated(View rootView) {
        binding = (RequestedProductBinding2) getDataBinding();
        // Read once per holder, so every row it binds uses the currency the adapter supplied when
        // the holder was created.
        currency = (Currency) getExtras().getSerializable("extra_currency");
    }
}
