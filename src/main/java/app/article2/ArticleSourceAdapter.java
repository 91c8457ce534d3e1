/*
 * Works like the article list but for Category2 items: the constructor enables load-more, and
 * every view type is shown with an ArticleSourceHolder.
 */
package app.article2;

import java.util.List;

import app.adapter.BaseListAdapter;

import data.dto.Category2;

import me.codeline.toothpick.ui.articles.holder.ArticleSourceHolder;

public class ArticleSourceAdapter extends BaseListAdapter<Category2> {

    public ArticleSourceAdapter(List<Category2> list) {
        super(list);
        enableLoadMore();
    }

    @Override
    public boolean useHolderClass() {
        return true;
    }

    @Override
    public Class getHolderClass(int viewType) {
        return ArticleSourceHolder.class;
    }
}
