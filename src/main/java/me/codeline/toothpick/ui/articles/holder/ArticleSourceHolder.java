/*
 * Binds a Category2 option to a checkable row and routes the row's clicks to the holder itself.
 * The binding is captured when the holder is created and reused for every bind.
 */
package me.codeline.toothpick.ui.articles.holder;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.binding.CheckableItemBinding;

import data.dto.Category2;

import me.codeline.library.list.holder.CLHolder;

public class ArticleSourceHolder extends CLHolder<Category2> {

    private CheckableItemBinding sourceBinding;

    public ArticleSourceHolder(ViewDataBinding dataBinding) {
        super(dataBinding);
    }

    @Override
    public void bindData(Category2 data) {
        sourceBinding.setOption(data);
        // The holder acts as the click listener, so taps on the row go through CLHolder's own
        // click handling.
        sourceBinding.setClickListener(this);
        sourceBinding.executePendingBindings();
    }

    @Override
    public void onHolderCreated(View itemView) {
        // Sets the click span duration to zero before the binding is captured.
        setClickSpanDuration(0L);
        sourceBinding = (CheckableItemBinding) getDataBinding();
    }
}
