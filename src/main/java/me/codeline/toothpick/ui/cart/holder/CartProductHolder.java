/*
 * Binds a CartProduct row with its currency, removable and selectable flags, and this holder as
 * the click listener. The currency is read from the holder's extras once in onHolderCreated, while
 * the delete flag is read from the extras on every bind. For non-gold users, bindData recalculates
 * the product's quantity range and limits the quantity field to that range with a
 * RangeInputFilter. Only after that are the bindings flushed.
 */
package me.codeline.toothpick.ui.cart.holder;

import android.text.InputFilter;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.util5.AppPreferences;

import me.codeline.library.list.holder.CLHolder;
import me.codeline.toothpick.data.model.cart.CartProduct;
import me.codeline.toothpick.data.model.product.Product;
import me.codeline.toothpick.data.model.user.Currency;

import app.binding.CartItemBinding2;

import ui.filter.RangeInputFilter;

public class CartProductHolder extends CLHolder<CartProduct> {

    private CartItemBinding2 productBinding;
    private boolean isDelete;
    private Currency currency;
    /**
     * Fixed when the holder is built. The same value sets the removable flag and decides whether
     * the quantity filter is installed.
     */
    private boolean isGold = AppPreferences.getInstance(context).getBoolean("cache_is_gold", false);

    public CartProductHolder(ViewDataBinding itemBinding) {
        super(itemBinding);
    }

    @Override
    public void bindData(CartProduct item) {
        isDelete = getExtras().getBoolean("extra_is_delete", false);
        productBinding.setCartProduct(item);
        productBinding.setRemovable(isGold);
        productBinding.setSelectable(isDelete);
        productBinding.setCurrency(currency);
        productBinding.setClickListener(this);

        if(!isGold) {
            CartProduct cartProduct = item;
            Product product = cartProduct.getProduct();

            product.recalculateQuantityRange();

            // setFilters replaces the whole filter array, so a recycled row drops the previous
            // product's range. Example: after this runs with min 1 and max 5, only that range
            // applies.
            productBinding.quantityText.setFilters(new InputFilter[]{
                    new RangeInputFilter(
                            product.getMinQuantity(),
                            product.getMaxQuantity())
            });
        }


        productBinding.executePendingBindings();
    }

    public CartItemBinding2 getProductBinding() {
        return productBinding;
    }

    @Override
    public void onHolderCreated(View itemView) {
        productBinding = (CartItemBinding2) getDataBinding();
        setClickSpanDuration(0);
        // Read once per holder, so every row it later binds shows this same currency.
        currency = (Currency) getExtras().getSerializable("extra_currency");
    }
}
