/*
 * Loads pages of Article items for a SourceFilter and republishes each successful result through
 * the articles LiveData. Each load replaces the repository LiveData and attaches one shared
 * observer, which removes itself after the first success or error. Loading state is reported
 * through postResult. The constructor loads the first page with a default filter, and nextPage and
 * refresh reuse whichever filter is held at that moment.
 */
package app.article;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import app.api.payload.ResultObserver;
import app.repository.ArticleRepository;
import data.dto.Article;
import me.codeline.toothpick.data.model.article.SourceFilter;
import me.codeline.toothpick.data.viewmodel.PagedViewModel;
import app.result.Resource;

public class FilteredArticleViewModel extends PagedViewModel {

    private MutableLiveData<ArrayList<Article>> articles = new MutableLiveData<>();
    private LiveData<Resource<ArrayList<Article>>> articlesSource;
    private boolean loading;
    /**
     * Initialised before the constructor body runs, so the first load sends a default-constructed
     * filter rather than null.
     */
    private SourceFilter filter = new SourceFilter();
    private boolean refreshing5;
    private ArticleRepository repository;

    public FilteredArticleViewModel(ArticleRepository repository) {
        this.repository = repository;
        loadArticles(filter);
    }

    /**
     * The parameter shadows the field, and callers pass the field itself. With no repository
     * nothing is requested and an empty LiveData comes back, which nextPage and refresh then store
     * as the source.
     */
    private LiveData<Resource<ArrayList<Article>>> loadArticles(SourceFilter filter) {
        if (repository != null) {
            postResult(true, null);
            if (articlesSource != null) {
                removeObserver();
            }
            articlesSource = repository.getArticles(getPage(), filter);
            observeArticles();
            return articlesSource;
        } else {
            return new MutableLiveData<>();
        }
    }

    private void observeArticles() {
        articlesSource.observeForever(observer);
    }

    private void removeObserver() {
        articlesSource.removeObserver(observer);
    }

    private ResultObserver<ArrayList<Article>> observer = new ResultObserver<>() {
        @Override
        public void onError(Exception ex) {
            postResult(false, ex);
            removeObserver();
        }

        @Override
        public void onSuccess(ArrayList<Article> data) {
            postResult(false, null);
            articles.postValue(data);
            removeObserver();
        }
    };

    @Override
    public void nextPage() {
        super.nextPage();
        articlesSource = loadArticles(filter);
    }

    @Override
    public boolean isRefreshing() {
        return loading;
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        this.loading = refreshing;
        notifyPropertyChanged(97);
    }

    public MutableLiveData<ArrayList<Article>> getArticles() {
        return articles;
    }

    public SourceFilter getFilter() {
        return filter;
    }

    /**
     * The empty state: the first page came back with no articles (set with setRefreshing5).
     */
    public boolean isShowEmpty() {
        return refreshing5;
    }

    /**
     * The paging base class's reset runs before the load, so the request asks for the page that
     * reset leaves, using the current filter.
     */
    public void refresh() {
        reset();
        articlesSource = loadArticles(filter);
        observeArticles();
    }

    public void setRefreshing5(boolean refreshing5) {
        this.refreshing5 = refreshing5;
        notifyPropertyChanged(160);
    }

    /**
     * Takes effect only on the next nextPage or refresh; it does not start a load by itself.
     */
    public void setFilter(SourceFilter filter) {
        this.filter = filter;
    }
}
