/*
 * Paged list of articles restricted by a SourceFilter held in FilteredArticleViewModel. Tapping an
 * article opens its permalink in an in-app web view. The change-source button opens
 * ArticleSourceActivity with request code 29. A RESULT_OK reply replaces the filter, relabels the
 * source count, clears the list and reloads from the view model. The article and loading-state
 * observers follow the same paging rules as the source picker.
 */
package me.codeline.toothpick.ui.articles.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.thefinestartist.finestwebview.FinestWebView;

import app.util.StatusBarHelper;

import data.dto.Article;

import java.util.ArrayList;

import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.analytics.AnalyticsEnum;
import me.codeline.toothpick.data.model.article.SourceFilter;
import me.codeline.toothpick.data.viewmodel.BaseResultViewModel;

import app.article2.ArticleAdapter;

import app.api.payload.ViewModelModule;

import app.binding.SwipeProductListBinding;

import app.article.FilteredArticleViewModel;

import app.list.BaseListFragment;

import app.network2.AnalyticsTracker;
import app.network2.ErrorDialogs;

import app.adapter.BaseListAdapter;

public class ArticlesActivity extends BaseListFragment<Article> {

    private FilteredArticleViewModel viewModel;
    private SwipeProductListBinding binding4;

    /**
     * Stops the loading footer 100 ms after an empty first page.
     */
    private void refreshDelayed() {
        binding4.recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                adapter.stopLoading();
            }
        }, 100);
    }

    @Override
    public BaseListAdapter<Article> createAdapter() {
        return new ArticleAdapter(new ArrayList<Article>());
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(activity);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_articles;
    }

    private void observeLoadingState() {
        // Refreshing is set only for a successful load that left the list empty, and any exception
        // opens an error dialog.
        viewModel.getResult().observe(this, new Observer<BaseResultViewModel.ResultState>() {
            @Override
            public void onChanged(BaseResultViewModel.ResultState resultState) {
                if (resultState.isSuccess() && getItemCount() == 0) {
                    viewModel.setRefreshing(true);
                } else {
                    viewModel.setRefreshing(false);
                }
                if (resultState.getException() != null)
                    ErrorDialogs.handleError(ArticlesActivity.this, resultState.getException());
            }
        });
    }

    private void observeArticles() {
        viewModel.getArticles().observe(this, new Observer<ArrayList<Article>>() {
            @Override
            public void onChanged(ArrayList<Article> articles) {
                // Paging follows the same rules as the source list: page 1 replaces, later pages
                // append, and under 10 items ends paging.
                viewModel.setRefreshing5(false);
                adapter.hideLoadMore();
                if (viewModel.getPage() == 1) {
                    // Zero articles on page 1 turns paging off and schedules the footer stop, then
                    // still calls setItems with the empty list.
                    if (articles != null && articles.size() == 0) {
                        viewModel.setRefreshing5(true);
                        viewModel.setHasMore(false);
                        refreshDelayed();
                    }
                    binding4.recyclerView.scheduleLayoutAnimation();
                    setItems(articles);
                } else {
                    // A later page of under 10 items, for example 4, clears hasMore, so the next
                    // onLoadMore stops the footer.
                    if (articles != null && articles.size() < 10) {
                        viewModel.setHasMore(false);
                        adapter.stopLoading();
                    }
                    addItems(articles);
                }
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        AnalyticsTracker.trackEvent(activity, AnalyticsEnum.USER_CLICKED_ARTICLES, null);
        openArticle(getItem(position));
    }

    @Override
    public void onRefresh() {
        // Only reached through onActivityResult, since setRefreshEnabled(false) in onCreate turns
        // off the pull gesture.
        viewModel.refresh();
    }

    @Override
    public boolean isDataBindingEnabled() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 29 matches the call in onClick. A CANCELED reply, including back
        // navigation, leaves the filter unchanged.
        if (resultCode == RESULT_OK && requestCode == 29) {
            // On RESULT_OK the data intent is never null here, because ArticleSourceActivity
            // always attaches one.
            SourceFilter filter = (SourceFilter) data.getSerializableExtra("extra_source_filter");
            viewModel.setFilter(filter);
            updateSourceCount();
            // The adapter is cleared before refresh so the old articles are gone when page 1 of
            // the new filter arrives.
            adapter.clear();
            viewModel.refresh();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.change_source)
            startActivityForResult(ArticleSourceActivity.newIntent(activity, viewModel.getFilter()), 29);
    }

    private void openArticle(Article article) {
        String url = article.getPermalink();
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://" + url;
        }
        Uri articleUri = Uri.parse(url);
        new FinestWebView.Builder(this)
                .titleDefault(article.getTitle())
                .show(articleUri.toString());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsTracker.trackEvent(activity, AnalyticsEnum.VIEW_ARTICLES, null);
        setNavigationIconColor(R.color.darkGreen);
        StatusBarHelper.setLightStatusBar(this);
        binding4 = (SwipeProductListBinding) getBinding();
        viewModel = ViewModelModule.provideFilteredArticleViewModel(this);
        binding4.setViewModel(viewModel);
        binding4.setClickListener(this);

        observeArticles();
        observeLoadingState();
        // Pull-to-refresh is disabled after the observers are attached. Reloading then happens
        // only through a source change or paging.
        setRefreshEnabled(false);
    }

    /**
     * The emptyView text shows the all-sources label for 0 sources, or the count and label
     * otherwise. For example, 3 sources gives "3 " followed by the sources string.
     */
    private void updateSourceCount() {
        if (viewModel.getFilter().getSources().size() == 0) {
            binding4.emptyView.setText(R.string.all_sources);
        } else {
            binding4.emptyView.setText(viewModel.getFilter().getSources().size() + " " + getString(R.string.sources));
        }
    }

    @Override
    public void onLoadMore() {
        // Paging stops once hasMore is false, and later load-more requests only stop the footer.
        if (viewModel.hasMore()) {
            viewModel.nextPage();
        } else
            getAdapter().stopLoading();
    }
}
