package me.codeline.toothpick.ui.search.holder;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import me.codeline.library.list.holder.CLHolder;
import me.codeline.toothpick.data.model.product.Product;
import me.codeline.toothpick.data.model.user.Currency;

import app.binding.AbstractBidDetailBinding;

/**
 * A category product while the search adds products to a shopping list: the row's checkbox shows
 * whether the product is in the list, and taps go to the adapter's item listener.
 */
public class ListSearchProductHolder extends CLHolder<Product> {

    private AbstractBidDetailBinding binding;
    /**
     * Read once from the adapter's extras, so a holder keeps the currency it was created with.
     */
    private Currency currency;

    public ListSearchProductHolder(ViewDataBinding dataBinding) {
        super(dataBinding);
    }

    @Override
    public void bindData(Product product) {
        binding.setProduct(product);
        binding.setCurrency(currency);
        // The holder is the click listener, so row and checkbox taps go to the adapter's item
        // listener.
        binding.setClickListener(this);
        binding.executePendingBindings();
    }

    @Override
    public void onHolderCreated(View view) {
        binding = (AbstractBidDetailBinding) getDataBinding();
        setClickSpanDuration(0);
        // A missing "extra_currency" leaves the currency null.
        currency = (Currency) getExtras().getSerializable("extra_currency");
    }

    public AbstractBidDetailBinding getBinding() {
        return binding;
    }
}
