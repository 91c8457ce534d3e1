package me.codeline.toothpick.ui.product.holder;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import me.codeline.library.list.holder.CLHolder;
import me.codeline.toothpick.data.model.product.Product;
import me.codeline.toothpick.data.model.product.ProductPrice;
import me.codeline.toothpick.data.model.user.Currency;
import me.codeline.toothpick.ui.product.adapter.PricesAdapter;

import app.binding.ProductPricesBinding;

/**
 * Draws one price tier of a product. The product, currency and price type come from the extras
 * built by PricesAdapter.getExtras, and the same values are bound beside each row's own
 * ProductPrice.
 */
public class ProductPriceHolder extends CLHolder<ProductPrice> {

    private ProductPricesBinding binding;
    private Product product;
    private Currency currency;
    private PricesAdapter.PriceType priceType;

    public ProductPriceHolder(ViewDataBinding dataBinding) {
        super(dataBinding);
    }

    @Override
    public void bindData(ProductPrice data) {
        binding.setProductPrice(data);
        binding.setCurrency(currency);
        binding.setProduct(product);
        binding.setPriceType(priceType);
        binding.executePendingBindings();
    }

    @Override
    public void onHolderCreated(View rootView) {
        binding = (ProductPricesBinding) getDataBinding();
        product = (Product) getExtras().getSerializable("extra_product");
        currency = (Currency) getExtras().getSerializable("extra_currency");
        // Missing keys give null here, and the binding then receives a null product, currency or
        // price type.
        priceType = (PricesAdapter.PriceType) getExtras().getSerializable("price_type");
    }
}
