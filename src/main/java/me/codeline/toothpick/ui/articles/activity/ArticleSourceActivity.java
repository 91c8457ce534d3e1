/*
 * Screen that lists article sources page by page and lets the user toggle sources in or out of a
 * SourceFilter. The filter arrives through newIntent and is sent back under the same extra key
 * when the screen closes. ArticleListViewModel holds the filter, the page number and the
 * more-pages flag. The observers here turn its LiveData into list and refresh state, and
 * onLoadMore asks it for the next page. The result is RESULT_OK only once isAllLoaded is set,
 * which happens on an item toggle or on clear.
 */
package me.codeline.toothpick.ui.articles.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import data.dto.Category2;

import java.util.ArrayList;

import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.article.SourceFilter;
import me.codeline.toothpick.data.viewmodel.BaseResultViewModel;

import app.api.payload.ViewModelModule;

import app.binding.ToolbarListBinding;

import app.article.ArticleListViewModel;

import app.article2.ArticleSourceAdapter;

import app.list.BaseListFragment;

import app.network2.ErrorDialogs;

import app.adapter.BaseListAdapter;

public class ArticleSourceActivity extends BaseListFragment<Category2> {

    private ToolbarListBinding binding3;
    private ArticleListViewModel viewModel;

    /**
     * Stops the adapter's loading footer 100 ms later, posted on the RecyclerView, after an empty
     * first page.
     */
    private void refreshDelayed() {
        binding3.recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                adapter.stopLoading();
            }
        }, 100);
    }

    @Override
    public BaseListAdapter<Category2> createAdapter() {
        return new ArticleSourceAdapter(new ArrayList<Category2>());
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(activity);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_article_sources;
    }

    public static Intent newIntent(Context context, SourceFilter sourceFilter) {
        Intent intent = new Intent(context, ArticleSourceActivity.class);
        intent.putExtra("extra_source_filter", sourceFilter);
        return intent;
    }

    private void observeLoadingState() {
        // setRefreshing(true) is used only when a load succeeded and the list is still empty. Any
        // other state sets it false. An exception, if present, is shown whatever the success flag
        // says.
        viewModel.getResult().observe(this, new Observer<BaseResultViewModel.ResultState>() {
            @Override
            public void onChanged(BaseResultViewModel.ResultState resultState) {
                if (resultState.isSuccess() && getItemCount() == 0) {
                    viewModel.setRefreshing(true);
                } else {
                    viewModel.setRefreshing(false);
                }
                if (resultState.getException() != null)
                    ErrorDialogs.handleError(ArticleSourceActivity.this, resultState.getException());
            }
        });
    }

    /**
     * Page 1 replaces and later pages append. A later page with fewer than 10 items is taken as
     * the last page.
     */
    private void observeSources() {
        viewModel.getArticles().observe(this, new Observer<ArrayList<Category2>>() {
            @Override
            public void onChanged(ArrayList<Category2> categories) {
                // The received list passes through markArticlesInFilter before it is shown.
                viewModel.markArticlesInFilter(categories);
                viewModel.setRefreshing4(false);
                adapter.hideLoadMore();
                if (viewModel.getPage() == 1) {
                    // An empty first page, for example zero items, turns paging off and schedules
                    // the delayed footer stop. An empty list is still passed to setItems.
                    if (categories != null && categories.size() == 0) {
                        viewModel.setRefreshing4(true);
                        viewModel.setHasMore(false);
                        refreshDelayed();
                    }
                    binding3.recyclerView.scheduleLayoutAnimation();
                    setItems(categories);
                } else {
                    // For example, a second page of 7 items ends paging, so later onLoadMore calls
                    // stop the footer instead of requesting page 3. A null page skips this check
                    // and goes straight to addItems.
                    if (categories != null && categories.size() < 10) {
                        viewModel.setHasMore(false);
                        adapter.stopLoading();
                    }
                    addItems(categories);
                }
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        // Any toggle marks the result as OK for applySelectedSources, even when it undoes an
        // earlier toggle.
        viewModel.setAllLoaded(true);
        // The item's selected flag is flipped first, and its new value decides whether the id is
        // added to or removed from the filter.
        getItem(position).setSelected(!getItem(position).isSelected());
        if (getItem(position).isSelected()) {
            viewModel.getFilter().addSource(getItem(position).getId());
        } else {
            viewModel.getFilter().removeSource(getItem(position).getId());
        }
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public boolean isDataBindingEnabled() {
        return true;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.apply)
            applySelectedSources();
    }

    /**
     * The current filter is attached under "extra_source_filter" on both OK and CANCELED results.
     * ArticlesActivity acts on it only for RESULT_OK.
     */
    private void applySelectedSources() {
        Intent i = new Intent();
        i.putExtra("extra_source_filter", viewModel.getFilter());
        if (viewModel.isAllLoaded()) {
            setResult(Activity.RESULT_OK, i);
        } else {
            setResult(Activity.RESULT_CANCELED, i);
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The filter must be in the view model before the observers are attached, since
        // observeSources marks items against it.
        SourceFilter sourceFilter = (SourceFilter) getIntent().getSerializableExtra("extra_source_filter");
        binding3 = (ToolbarListBinding) getBinding();
        viewModel = ViewModelModule.provideArticleListViewModel(this);
        binding3.setRatingModel(viewModel);
        binding3.setClickListener(this);
        viewModel.setFilter(sourceFilter);
        setNavigationIconColor(R.color.darkGreen);
        inflateMenu(R.menu.supplier);
        setToolbarTitle(getString(R.string.choose_source));

        observeSources();
        observeLoadingState();
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {

        // Clear empties the source list and returns RESULT_OK right away, which the caller shows
        // as all sources.
        if (menuItem.getItemId() == R.id.mi_clear) {
            viewModel.getFilter().setSources(new ArrayList<>());
            viewModel.setAllLoaded(true);
            applySelectedSources();
        }

        return super.onMenuItemClick(menuItem);
    }

    @Override
    public void onLoadMore() {
        // nextPage is called only while the view model reports more pages, and otherwise the
        // loading footer is stopped.
        if (viewModel.hasMore()) {
            viewModel.nextPage();
        } else
            getAdapter().stopLoading();
    }
}
