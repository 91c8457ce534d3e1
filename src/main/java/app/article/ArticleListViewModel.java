/*
 * Loads pages of Category2 items from the article repository and republishes each successful
 * result through the articles LiveData. Each load swaps in a new repository LiveData and attaches
 * one shared observer with observeForever. That observer detaches itself after the first success
 * or error, so a request delivers at most once. The constructor requests the first page, and
 * nextPage advances the page in the base class before requesting it. A separately held filter
 * marks items whose ids are among its sources as selected.
 */
package app.article;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import app.api.payload.ResultObserver;
import app.repository.ArticleRepository;
import data.dto.Category2;
import me.codeline.toothpick.data.model.article.SourceFilter;
import me.codeline.toothpick.data.viewmodel.PagedViewModel;
import app.result.Resource;

public class ArticleListViewModel extends PagedViewModel {

    /**
     * Receives only successful page data; errors are reported through postResult instead.
     */
    private MutableLiveData<ArrayList<Category2>> articles = new MutableLiveData<>();
    private LiveData<Resource<ArrayList<Category2>>> articlesSource;
    private boolean loading;
    private boolean allLoaded = false;
    private SourceFilter filter;
    private boolean refreshing4;
    private ArticleRepository repository;

    public ArticleListViewModel(ArticleRepository repository) {
        this.repository = repository;
        loadArticles();
    }

    /**
     * With no repository it returns an empty LiveData and starts no request. Otherwise it first
     * detaches the observer from the previous source, so an earlier request still in flight can no
     * longer post into articles. It then requests the page the base class currently holds.
     */
    private LiveData<Resource<ArrayList<Category2>>> loadArticles() {
        if (repository != null) {
            postResult(true, null);
            if (articlesSource != null) {
                removeObserver();
            }
            articlesSource = repository.getArticle(getPage());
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

    /**
     * Field initialisers run before the constructor body, so this observer already exists when the
     * constructor's first load attaches it.
     */
    private ResultObserver<ArrayList<Category2>> observer = new ResultObserver<>() {

        @Override
        public void onError(Exception e) {
            postResult(false, e);
            removeObserver();
        }

        @Override
        public void onSuccess(ArrayList<Category2> data) {
            postResult(false, null);
            articles.postValue(data);
            removeObserver();
        }
    };

    @Override
    public void nextPage() {
        super.nextPage();
        articlesSource = loadArticles();

    }

    public MutableLiveData<ArrayList<Category2>> getArticles() {
        return articles;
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

    public SourceFilter getFilter() {
        return filter;
    }

    /**
     * Needs setFilter first, because filter starts null. It only sets flags and never clears them:
     * with sources {3, 7} and items with ids 3, 5 and 7, items 3 and 7 become selected and item 5
     * keeps whatever flag it had.
     */
    public void markArticlesInFilter(ArrayList<Category2> articles) {
        for (Category2 category : articles) {
            if (filter.getSources().contains(category.getId())) {
                category.setSelected(true);
            }
        }
    }

    public boolean isAllLoaded() {
        return allLoaded;
    }

    public void setAllLoaded(boolean allLoaded) {
        this.allLoaded = allLoaded;
    }

    public void setFilter(SourceFilter filter) {
        this.filter = filter;
    }

    public void setRefreshing4(boolean refreshing4) {
        this.refreshing4 = refreshing4;
        notifyPropertyChanged(160);
    }
}
