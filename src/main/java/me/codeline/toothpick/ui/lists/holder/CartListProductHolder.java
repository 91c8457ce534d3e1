package me.codeline.toothpick.ui.lists.holder;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import me.codeline.library.list.holder.CLHolder;
import me.codeline.toothpick.data.model.lists.BaseUserListProduct;
import me.codeline.toothpick.data.model.lists.UserListProduct;
import me.codeline.toothpick.data.model.user.Currency;

import app.binding.UserListProductItemBinding2;

/**
 * A list product in the add-to-cart sheet: a checkbox to pick it and its quantity (countText).
 * The gold flag from the extras hides the price.
 */
public class CartListProductHolder extends CLHolder<BaseUserListProduct> {

    private UserListProductItemBinding2 binding;
    /**
     * Read once in onHolderCreated, so every row of one adapter shares the same currency and gold
     * flag.
     */
    private Currency currency;
    private boolean gold;

    public CartListProductHolder(ViewDataBinding dataBinding) {
        super(dataBinding);
    }

    @Override
    public void bindData(BaseUserListProduct data) {
        // Only UserListProduct items may reach this holder; a header or other subtype fails this
        // cast.
        binding.setUserListProduct((UserListProduct) data);
        binding.setCurrency(currency);
        binding.setChecked(gold);
        binding.setClickListener(this);
        binding.executePendingBindings();
    }

    @Override
    public void onHolderCreated(View view) {
        binding = (UserListProductItemBinding2) getDataBinding();
        // Checkbox taps must all arrive, so no tap is dropped as too quick.
        setClickSpanDuration(0);
        // Both extras are read when the holder is made, so the adapter's extras must hold them
        // before the first row is created.
        currency = (Currency) getExtras().getSerializable("extra_currency");
        gold = getExtras().getBoolean("extra_is_gold");
    }

    public UserListProductItemBinding2 getProductBinding() {
        return binding;
    }
}
