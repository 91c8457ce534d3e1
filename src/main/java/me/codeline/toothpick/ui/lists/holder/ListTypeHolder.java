package me.codeline.toothpick.ui.lists.holder;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import me.codeline.library.list.holder.CLHolder;
import me.codeline.toothpick.data.model.lists.TypeItem;

import app.binding.ItemBaseBinding;

/**
 * One list-type choice of the create-list sheet.
 */
public class ListTypeHolder extends CLHolder<TypeItem> {

    private ItemBaseBinding binding;

    public ListTypeHolder(ViewDataBinding dataBinding) {
        super(dataBinding);
    }

    @Override
    public void bindData(TypeItem data) {
        binding.setItemModel(data);
        binding.setClickListener(this);
        binding.executePendingBindings();
    }

    @Override
    public void onHolderCreated(View view) {
        binding = (ItemBaseBinding) getDataBinding();
        // A span of 0 lets every tap through, so quick changes of type all register.
        setClickSpanDuration(0);
        // The sheet tells the rows apart by this tag: 47 marks a type choice.
        view.setTag(47);
    }
}
