/*
 * Supplies price rows for a product, all drawn by ProductPriceHolder. The product, currency and
 * price type set on the adapter are packed into the extras bundle that each holder reads when it
 * is created. The setters should be called before rows are created, because a holder copies the
 * values once and does not read them again.
 */
package me.codeline.toothpick.ui.product.adapter;

import android.os.Bundle;

import java.io.Serializable;
import java.util.List;

import app.adapter.BaseListAdapter;

import me.codeline.toothpick.data.model.product.Product;
import me.codeline.toothpick.data.model.product.ProductPrice;
import me.codeline.toothpick.data.model.user.Currency;
import me.codeline.toothpick.ui.product.holder.ProductPriceHolder;

public class PricesAdapter extends BaseListAdapter<ProductPrice> {

    /**
     * Serializable so a value can be stored in a Bundle under "price_type".
     */
    public enum PriceType implements Serializable {
        Single(0),
        Double(1),
        Triple(2);

        private final int type;

        PriceType(int type) {
            this.type = type;
        }
    }

    private Currency currency;
    private Product product;
    private PriceType priceType;

    public PricesAdapter(List<ProductPrice> dataSet) {
        super(dataSet);
    }

    @Override
    public boolean isSingleType() {
        return true;
    }

    @Override
    public Class getHolderClass(int type) {
        return ProductPriceHolder.class;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public void setPriceType(PriceType priceType) {
        this.priceType = priceType;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    @Override
    public Bundle getExtras() {
        Bundle extras = new Bundle();
        extras.putSerializable("extra_product", product);
        extras.putSerializable("extra_currency", currency);
        extras.putSerializable("price_type", priceType);
        return extras;
    }
}
