/*
 * Shows the user's favorite products as a paged, pull-to-refresh list in which each row can be
 * opened or removed. onCreate gets the session and product-list view models, binds the list view
 * model to the layout and registers two observers. One turns product pages into set or appended
 * adapter items and tracks whether more pages exist. The other drives the progress bar, the
 * refresh spinner and error dialogs. Opening details uses request code 30, so onActivityResult can
 * write an edited product back into its row.
 */
package me.codeline.toothpick.ui.favorite.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.StatusBarHelper;

import java.util.ArrayList;

import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.analytics.AnalyticsEnum;
import me.codeline.toothpick.data.model.product.Product;
import me.codeline.toothpick.data.viewmodel.BaseResultViewModel;
import me.codeline.toothpick.ui.product.activity.ProductDetailsActivity;

import app.binding.ListScreenBinding2;

import app.network2.AnalyticsTracker;
import app.network2.ErrorDialogs;

import app.api.payload.ViewModelModule;

import app.viewmodel4.ProductListViewModel;

import app.session.SessionViewModel;

import app.list.BaseListFragment;

import app.result.Resource;

import app.adapters.FavoriteAdapter;

import app.adapter.BaseListAdapter;

public class FavoriteActivity extends BaseListFragment<Product> {

    private ListScreenBinding2 binding;
    private ProductListViewModel viewModel;
    private SessionViewModel settings;

    /**
     * Called after the row has already left the adapter, so the list updates before the server
     * answers. fetchSection is called with false for this product id. On success, a list left
     * empty triggers a full reload. On failure, the error dialog is shown and the row stays
     * removed.
     */
    private void deleteFavorite(int id) {
        viewModel.fetchSection(id, false).observe(this, new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> stringResource) {
                if (stringResource.isSuccess()) {
                    if (getItemCount() == 0) {
                        viewModel.reload();
                    }
                } else {
                    ErrorDialogs.handleError(FavoriteActivity.this, stringResource.getException());
                }
            }
        });
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, FavoriteActivity.class);
    }

    private void observeViewState() {
        viewModel.getResult().observe(this, new Observer<BaseResultViewModel.ResultState>() {
            @Override
            public void onChanged(BaseResultViewModel.ResultState resultState) {
                // The progress bar stays up only while a result reports success and no items are
                // shown yet. Any other state hides it and ends the pull-to-refresh spinner.
                if (resultState.isSuccess() && getItemCount() == 0) {
                    appSession.show(progressBar);
                } else {
                    appSession.hide(progressBar);
                    setRefreshing(false);
                }

                // An exception is reported even when the branch above has already hidden the
                // progress bar.
                if (resultState.getException() != null) {
                    ErrorDialogs.handleError(FavoriteActivity.this, resultState.getException());
                }
            }
        });
    }

    private void observeFavorites() {
        viewModel.getProducts().observe(this, new Observer<ArrayList<Product>>() {
            @Override
            public void onChanged(ArrayList<Product> products) {
                viewModel.setLoading(false);

                ((FavoriteAdapter) adapter).setCurrency(settings.getCurrency());

                // Page 1 replaces the whole list and replays the layout animation. Later pages are
                // appended.
                if (viewModel.getPage() == 1) {
                    // An empty first page sets loading and clears hasMore, so onLoadMore stops
                    // asking for pages and the footer is hidden. A null list skips this check but
                    // is still passed to setItems.
                    if (products != null && products.size() == 0) {
                        viewModel.setLoading(true);
                        viewModel.setHasMore(false);
                        adapter.hideLoadingMore();
                    }

                    binding.itemList.scheduleLayoutAnimation();
                    setItems(products);
                } else {
                    // A later page with fewer than 20 items counts as the last one, e.g. 12 items
                    // clears hasMore and hides the footer.
                    if (products != null && products.size() < 20) {
                        viewModel.setHasMore(false);
                        adapter.hideLoadingMore();
                    }
                    addItems(products);
                }
            }
        });
    }

    @Override
    public BaseListAdapter<Product> createAdapter() {
        return new FavoriteAdapter(new ArrayList<Product>());
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(activity);
    }

    @Override
    public void onRefresh() {
        viewModel.reload();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_favorite;
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onItemClick(View view, int position) {
        switch (view.getId()) {
            case R.id.favorite_product_container:
                // The row's position goes into the intent so it can come back in the result, and
                // request code 30 ties the reply to the case in onActivityResult.
                startActivityForResult(ProductDetailsActivity.newIntent(activity, getItem(position), position, false), 30);
                break;
            case R.id.delete_card:
                // The product is read before removeItem, because afterwards that position may hold
                // a different row.
                Product currentProduct = getItem(position);
                adapter.removeItem(position);
                deleteFavorite(currentProduct.getId());
                break;
            default:
                break;
        }
    }

    @Override
    public boolean isDataBindingEnabled() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 30:
                if (resultCode == RESULT_OK && data != null) {
                    // A result without a position gives -1 and is ignored, so only a row the
                    // details screen reported is overwritten.
                    int position = data.getIntExtra("extra_position", -1);
                    Product product = (Product) data.getSerializableExtra("extra_product");
                    if (position > -1) {
                        setItem(position, product);
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AnalyticsTracker.trackEvent(activity, AnalyticsEnum.VIEW_FAVORITES, null);

        setNavigationIconColor(R.color.darkGreen);
        setToolbarTitle(getString(R.string.favorites));
        StatusBarHelper.setLightStatusBar(this);

        // The view models must exist before the binding and the observers use them, so this order
        // has to stay.
        settings = ViewModelModule.provideSessionViewModel(getApplication());
        viewModel = ViewModelModule.provideProductListViewModel(this);
        binding = (ListScreenBinding2) getBinding();
        binding.setViewModel(viewModel);
        observeFavorites();
        observeViewState();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onLoadMore() {
        // When no page remains, the loading footer is hidden instead of asking the view model for
        // another page.
        if (viewModel.hasMore()) {
            viewModel.nextPage();
        } else {
            getAdapter().hideLoadingMore();
        }
    }

}
