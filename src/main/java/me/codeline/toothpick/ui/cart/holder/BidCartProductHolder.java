/*
 * Binds a BidProduct row. onHolderCreated casts the binding, makes its swipe layout swipeable and
 * sets the click span to zero. bindData then sets the product, an expanded flag taken from the
 * cached gold preference, a selected flag taken from the holder's extras, and this holder as the
 * click listener.
 */
package me.codeline.toothpick.ui.cart.holder;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.util5.AppPreferences;

import me.codeline.library.list.holder.CLHolder;
import me.codeline.toothpick.data.model.bid.BidProduct;

import app.binding.BidProductItemBinding;

public class BidCartProductHolder extends CLHolder<BidProduct> {
    private BidProductItemBinding productBinding;
    private boolean isDelete;
    /**
     * Read once as the holder is built, using the context inherited from the base class; later
     * changes to the preference do not reach holders that already exist.
     */
    private boolean isGold = AppPreferences.getInstance(context).getBoolean("cache_is_gold", false);

    public BidCartProductHolder(ViewDataBinding productBinding) {
        super(productBinding);
    }

    @Override
    public void bindData(BidProduct item) {
        // Read again on every bind, so rebound rows pick up a changed delete flag; false when the
        // extra is absent.
        isDelete = getExtras().getBoolean("extra_is_delete", false);
        productBinding.setBidProduct(item);
        productBinding.setExpanded(isGold);
        productBinding.setSelected(isDelete);
        productBinding.setClickListener(this);
    }

    public BidProductItemBinding getProductBinding() {
        return productBinding;
    }

    @Override
    public void onHolderCreated(View itemView) {
        productBinding = (BidProductItemBinding) getDataBinding();
        setSwipeable(productBinding.swipeLayout);
        setClickSpanDuration(0);
    }
}
