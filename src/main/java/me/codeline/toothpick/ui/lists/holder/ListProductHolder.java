package me.codeline.toothpick.ui.lists.holder;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import me.codeline.library.list.holder.CLHolder;
import me.codeline.toothpick.data.model.lists.BaseUserListProduct;
import me.codeline.toothpick.data.model.lists.UserListProduct;
import me.codeline.toothpick.data.model.user.Currency;

import app.binding.CartItemBinding;

/**
 * A product saved in a shopping list, with its quantity (actionText) and the add/minus and delete
 * controls. Gold users get no price, so the gold flag from the extras hides it.
 */
public class ListProductHolder extends CLHolder<BaseUserListProduct> {

    /**
     * Set in onHolderCreated before any bind; bindData and getProductBinding both use it.
     */
    private CartItemBinding binding;
    private Currency currency;
    private boolean gold;

    public ListProductHolder(ViewDataBinding dataBinding) {
        super(dataBinding);
    }

    @Override
    public void bindData(BaseUserListProduct data) {
        // Only UserListProduct items may reach this holder; a header fails this cast.
        binding.setProduct((UserListProduct) data);
        binding.setCurrency(currency);
        binding.setSelected(gold);
        binding.setClickListener(this);
        binding.executePendingBindings();
    }

    @Override
    public void onHolderCreated(View view) {
        binding = (CartItemBinding) getDataBinding();
        // Both extras are read once per holder, so every row of one adapter shares the same
        // currency and gold flag.
        currency = (Currency) getExtras().getSerializable("extra_currency");
        gold = getExtras().getBoolean("extra_is_gold");
        // Needs the binding cast above, since the swipe layout comes from it.
        setSwipeable(binding.swipeLayout);
    }

    public CartItemBinding getProductBinding() {
        return binding;
    }
}
