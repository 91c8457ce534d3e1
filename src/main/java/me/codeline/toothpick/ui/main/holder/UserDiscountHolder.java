package me.codeline.toothpick.ui.main.holder;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import me.codeline.library.list.holder.CLHolder;
import me.codeline.toothpick.data.model.user.UserDiscount;

import app.binding.UserDiscountBinding;

/**
 * Shows a user discount; the row is not clickable.
 */
public class UserDiscountHolder extends CLHolder<UserDiscount> {

    private UserDiscountBinding binding;

    public UserDiscountHolder(ViewDataBinding binding) { super(binding); }

    @Override
    public void bindData(UserDiscount data) {
        // No executePendingBindings here, so the data appears on the next frame.
        binding.setDiscount(data);
    }

    /**
     * Called as soon as the itemview for this holder is created. use it if you need to bind view-based info for a layout
     *
     * @param view the view that has just been given to the holder
     */
    @Override
    public void onHolderCreated(View view) {
        binding = (UserDiscountBinding) getDataBinding();

        // The root is disabled once at creation so the row takes no touch input.
        binding.getRoot().setEnabled(false);
    }
}
