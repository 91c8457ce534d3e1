/*
 * Shows the suborders of one order, taken from the launching Intent, as a list whose rows hold
 * their own products. onCreate reads the order, gets the session and suborder view models, binds
 * the layout and starts two observers. One observer refills the adapter with each loaded list. The
 * other toggles the progress bar and shows errors. Tapping a product's rate button opens the
 * rating screen for that product, and a successful return from it reloads the suborders through
 * the view model.
 */
package me.codeline.toothpick.ui.suborder.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.adapter.BaseListAdapter;
import app.binding.ListLoadingBinding;
import app.network2.AnalyticsTracker;
import app.network2.ErrorDialogs;
import app.api.payload.ViewModelModule;
import app.list.BaseListFragment;
import app.order.viewmodel.SuborderViewModel;
import app.session.SessionViewModel;
import suborderlist.SuborderAdapter;

import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.analytics.AnalyticsEnum;
import me.codeline.toothpick.data.model.order.Order;
import me.codeline.toothpick.data.model.suborder.Suborder;
import me.codeline.toothpick.data.model.suborder.SuborderProduct;
import me.codeline.toothpick.data.viewmodel.BaseResultViewModel;
import me.codeline.toothpick.ui.RateReviewActivity;

public class SubordersActivity extends BaseListFragment<Suborder> {

  private SuborderViewModel viewModel;
  private ListLoadingBinding binding;
  /**
   * Supplies the currency that is handed to the adapter each time a loaded list is shown.
   */
  private SessionViewModel session;

  /**
   * Opens the suborders of the given order.
   */
  public static Intent newIntent(Context context, Order order) {
    Intent intent = new Intent(context, SubordersActivity.class);
    // onCreate reads the order back under the same key, so the two keys must change together.
    intent.putExtra("extra_order", order);
    return intent;
  }

  private void observeState() {
    viewModel.getResult().observe(this, new Observer<BaseResultViewModel.ResultState>() {
      @Override
      public void onChanged(BaseResultViewModel.ResultState result) {
        // The progress bar shows only when a successful result arrives while the list is still
        // empty. Any other state, a failure included, hides it and stops the pull-to-refresh
        // spinner.
        if (result.isSuccess() && getItemCount() == 0) {
          appSession.show(progressBar);
        } else {
          appSession.hide(progressBar);
          setRefreshing(false);
        }

        // Error handling is separate from the progress branch above, so a failed load both hides
        // the bar and opens an error dialog.
        if (result.getException() != null) {
          ErrorDialogs.handleError(SubordersActivity.this, result.getException());
        }
      }
    });
  }

  private void observeSuborders() {
    viewModel.getSuborders().observe(this, new Observer<ArrayList<Suborder>>() {
      @Override
      public void onChanged(ArrayList<Suborder> suborders) {
        // A load replaces the rows shown (a reload after a rating too); an empty list is ignored,
        // so a reload that returns nothing leaves the rows already shown in place.
        if (suborders.size() > 0) {
          ((SuborderAdapter) adapter).setCurrency(session.getCurrency());
          setItems(suborders);
        }
      }
    });
  }

  @Override
  public boolean isDataBindingEnabled() {
    return true;
  }

  @Override
  public BaseListAdapter<Suborder> createAdapter() {
    return new SuborderAdapter(new ArrayList<Suborder>());
  }

  @Override
  public RecyclerView.LayoutManager createLayoutManager() {
    return new LinearLayoutManager(activity);
  }

  /**
   * Nothing happens on load-more. The rows change only through reload.
   */
  @Override
  public void onLoadMore() {
  }

  @Override
  public void onRefresh() {
    // New rows come back through the observer set up in observeSuborders, not from this call.
    viewModel.reload();
  }

  @Override
  public int getLayoutResId() {
    return  R.layout.activity_suborders;
  }

  @Override
  public void onClick(View view) {

  }

  @Override
  public void onItemClick(View view, int position) {
    // SuborderHolder's product listener sets this tag type and the product position, so only
    // clicks routed through it reach this branch.
    if (view.getTag(R.id.KEY_TAG_TYPE) == "tag_product") {
      if (view.getId() == R.id.rate_btn) {
        AnalyticsTracker.trackEvent(activity, AnalyticsEnum.USER_CLICKED_RATE_REVIEW, null);
        // productPos indexes the suborder's product list, while position is the suborder's row in
        // this list.
        int productPos = (int) view.getTag(R.id.KEY_PRODUCT_POSITION);
        Suborder suborder = adapter.getItem(position);
        // request code 25 marks a return from the rating screen
        startActivityForResult(RateReviewActivity.newIntent(activity,
            ((SuborderProduct) suborder.getProducts().get(productPos)).getProduct()), 25);
      }
    }
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The order extra is required, since its id is read just below without a null check.
    Order order = ((Order) getIntent().getSerializableExtra("extra_order"));

    session = ViewModelModule.provideSessionViewModel(getApplication());
    binding = (ListLoadingBinding) getBinding();
    // The view model is keyed by the order id, and the full order is also set on it below.
    viewModel = ViewModelModule.provideSuborderViewModel(this, order.getId());

    setNavigationIconColor(R.color.darkGreen);
    setToolbarTitle(activity.getString(R.string.order) + order.getId());

    viewModel.setOrder(order);

    binding.setViewModel(viewModel);
    binding.setClickListener(this);

    // The observers are registered only after the view model and binding exist, because both
    // callbacks use them.
    observeSuborders();
    observeState();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a successful return with request code 25 reloads. A cancelled rating leaves the rows as
    // they are.
    if (resultCode == RESULT_OK) {
      if (requestCode == 25) {
        viewModel.reload();
      }
    }
  }
}
