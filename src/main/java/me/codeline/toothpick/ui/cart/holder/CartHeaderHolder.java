/*
 * Shows a CartHeader in a list row. onHolderCreated casts the generated binding once, and bindData
 * sets each header and flushes the binding so the row updates immediately.
 */
package me.codeline.toothpick.ui.cart.holder;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import me.codeline.library.list.holder.CLHolder;
import me.codeline.toothpick.data.model.cart.CartHeader;

import app.binding.CartHeaderBinding;

public class CartHeaderHolder extends CLHolder<CartHeader> {

    private CartHeaderBinding headerBinding;

    public CartHeaderHolder(ViewDataBinding dataBinding) {
        super(dataBinding);
    }

    @Override
    public void bindData(CartHeader item) {
        headerBinding.setHeader(item);
        headerBinding.executePendingBindings();
    }

    @Override
    public void onHolderCreated(View view) {
        // headerBinding is null until this runs, so bindData needs onHolderCreated to have been
        // called first.
        headerBinding = (CartHeaderBinding) getDataBinding();
    }
}
