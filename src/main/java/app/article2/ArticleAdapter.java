/*
 * Binds a list of Article items for a list view, enabling load-more in the constructor and giving
 * every row, whatever its view type, an ArticleHolder.
 */
package app.article2;

import java.util.List;

import app.adapter.BaseListAdapter;

import data.dto.Article;

import me.codeline.toothpick.ui.articles.holder.ArticleHolder;

public class ArticleAdapter extends BaseListAdapter<Article> {

    public ArticleAdapter(List<Article> list) {
        super(list);
        enableLoadMore();
    }

    @Override
    public boolean useHolderClass() {
        return true;
    }

    @Override
    public Class getHolderClass(int viewType) {
        return ArticleHolder.class;
    }
}
