/*
 * Binds an Article to a price row through its generated data binding. The binding is cast once
 * when the holder is created, and each bind sets the item and applies it immediately.
 */
package me.codeline.toothpick.ui.articles.holder;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.binding.PriceItemBinding;

import data.dto.Article;

import me.codeline.library.list.holder.CLHolder;

public class ArticleHolder extends CLHolder<Article> {

    private PriceItemBinding articleBinding;

    public ArticleHolder(ViewDataBinding dataBinding) {
        super(dataBinding);
    }

    @Override
    public void bindData(Article data) {
        articleBinding.setItem(data);
        articleBinding.executePendingBindings();
    }

    @Override
    public void onHolderCreated(View itemView) {
        // Has to run before bindData, which uses this field without a null check.
        articleBinding = (PriceItemBinding) getDataBinding();
    }
}
