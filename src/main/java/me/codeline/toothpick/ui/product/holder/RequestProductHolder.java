package me.codeline.toothpick.ui.product.holder;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import me.codeline.library.list.holder.CLHolder;
import me.codeline.toothpick.data.model.product.ProductInquiry;
import me.codeline.toothpick.data.model.user.Currency;

import app.binding.ProductCurrencyBinding;

/**
 * Binds a ProductInquiry together with the currency from the adapter extras, with the holder as
 * click listener. Pending bindings are executed at once so the row updates in the same frame.
 */
public class RequestProductHolder extends CLHolder<ProductInquiry> {

    private ProductCurrencyBinding binding;
    private Currency currency;

    public RequestProductHolder(ViewDataBinding dataBinding) {
        super(dataBinding);
    }

    @Override
    public void bindData(ProductInquiry data) {
        binding.setProduct(data);
        binding.setClickListener(this);
        binding.setCurrency(currency);
        binding.executePendingBindings();
    }

    @Override
    public void onHolderCreated(View rootView) {
        binding = (ProductCurrencyBinding) getDataBinding();
        currency = (Currency) getExtras().getSerializable("extra_currency");
    }
}
