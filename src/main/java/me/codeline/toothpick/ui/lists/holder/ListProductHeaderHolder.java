/*
 * Binds a category header row. bindData sets the header only when the item is a
 * UserListProductHeader, so any other item leaves the binding's previous header in place. It then
 * applies the bindings at once rather than on the next frame.
 */
package me.codeline.toothpick.ui.lists.holder;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import me.codeline.library.list.holder.CLHolder;
import me.codeline.toothpick.data.model.lists.BaseUserListProduct;
import me.codeline.toothpick.data.model.lists.UserListProductHeader;

import app.binding.UserListHeaderBinding;

/**
 * The category header above a group of list products.
 */
public class ListProductHeaderHolder extends CLHolder<BaseUserListProduct> {

    private UserListHeaderBinding binding;

    public ListProductHeaderHolder(ViewDataBinding dataBinding) {
        super(dataBinding);
    }

    @Override
    public void bindData(BaseUserListProduct data) {
        if (data instanceof UserListProductHeader) {
            binding.setHeader((UserListProductHeader) data);
        }
        binding.executePendingBindings();
    }

    @Override
    public void onHolderCreated(View view) {
        binding = (UserListHeaderBinding) getDataBinding();
    }
}
