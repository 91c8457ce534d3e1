/*
 * A Product used as a home list item through ProductHolder. It keeps an optional link to the
 * flash-sale strip it belongs to, which Home sets after parsing and which is otherwise null.
 */
package me.codeline.toothpick.data.model.home;

import home.ads.HolderTyped;

import me.codeline.toothpick.data.model.product.Product;
import me.codeline.toothpick.ui.home.adapter.ProductHolder;

public class ProductHome extends Product implements HolderTyped {

    private FlashSaleStrip flashSaleStrip;

    public FlashSaleStrip getFlashSaleStrip() {
        return flashSaleStrip;
    }

    public void setFlashSaleStrip(FlashSaleStrip flashSaleStrip) {
        this.flashSaleStrip = flashSaleStrip;
    }

    @Override
    public Class getHolderClass() {
        return ProductHolder.class;
    }

    /**
     * Gives Gson a no-arg constructor. It passes zeros, nulls and false to Product, plus the
     * PRODUCT type value, and the JSON then overwrites the fields it contains.
     */
    protected ProductHome() {
        super(0, null, null, null, null, 0.0, null, 0, Type.PRODUCT.getValue(), false, false, null, false, null, null, false, false, false,
                0, 0, null, 0, null, null, null, null, null);
    }
}
