/*
 * Lets the user pick suppliers for a product filter and returns that filter to the caller.
 * onCreate takes the applied filter from the Intent, sets up the view models and binding, and
 * observes paged supplier data and a result state. Tapping a row toggles its selection and adds or
 * removes its id in the filter, and apply or clear-filter puts the filter in the result and
 * finishes. A search mode is opened from a toolbar item with a circular reveal and closed by back
 * or its own back button. The view model's busy flag records whether that mode is open.
 */
package me.codeline.toothpick.ui.supplier.activity;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.list.BaseListFragment;
import app.binding.SearchScreenBinding;
import app.api.payload.ViewModelModule;
import app.network2.AnalyticsTracker;
import app.network2.ErrorDialogs;
import app.session.SessionViewModel;
import app.util.ActivityUtils;
import app.viewmodel2.ProductFilterViewModel;
import ui.reveal.RevealAnimator;
import app.adapter.BaseListAdapter;
import filterlist.FilterItemAdapter;

import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.analytics.AnalyticsEnum;
import me.codeline.toothpick.data.model.filter.AppliedFilter;
import me.codeline.toothpick.data.model.supplier.Supplier;
import me.codeline.toothpick.data.viewmodel.BaseResultViewModel;

public class SupplierListActivity extends BaseListFragment<Supplier> {

  private ProductFilterViewModel viewModel;
  private SearchScreenBinding binding;
  private SessionViewModel session;

  /**
   * Empties the search text but leaves search mode open, then reloads the list without a search
   * term.
   */
  private void clearSearch() {
    viewModel.setSearchText(null);
    binding.searchField.setText("");
    viewModel.reload();
  }

  /**
   * Grows the search card as a circle from the search menu item. With the item's left at 900 and
   * right at 1000, the origin X is 1350 − 500 = 850, which is the left edge minus half the width.
   * With top 0 and bottom 100, Y is 50. On a 1080 × 200 card, the distances are max(850, 230) =
   * 850 and max(50, 150) = 150, giving a radius of about 863. That radius reaches the farthest
   * corner. X is then mirrored to 1080 − 850 = 230.
   */
  private Animator showSearchReveal() {
    View contactCell = findViewById(R.id.mi_search_supplier);
    int cellOriginLocX = (int) (contactCell.getLeft() * 1.5 - contactCell.getRight() * 0.5);
    int cellOriginY = (contactCell.getTop() + contactCell.getBottom()) / 2;

    int firstDist = Math.max(cellOriginLocX, binding.card.getWidth() - cellOriginLocX);
    int secondDist = Math.max(cellOriginY, binding.card.getHeight() - cellOriginY);
    float radius = (float) Math.hypot(firstDist, secondDist);

    // Mirroring after the radius is computed leaves the radius correct, because max(x, width − x)
    // is the same for x and width − x.
    cellOriginLocX = binding.card.getWidth() - cellOriginLocX;
    Animator animator =
        RevealAnimator.createRevealAnimator(binding.card, cellOriginLocX, cellOriginY, 0, radius);
    animator.setInterpolator(new AccelerateDecelerateInterpolator());
    animator.setDuration(300);
    animator.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {
        // The card is hidden while closed, so it must become visible at the start for the growing
        // circle to be seen.
        binding.card.setVisibility(View.VISIBLE);
        binding.card.setClickable(true);
      }

      @Override
      public void onAnimationEnd(Animator animation) {

      }

      @Override
      public void onAnimationCancel(Animator animation) {

      }

      @Override
      public void onAnimationRepeat(Animator animation) {

      }
    });
    return animator;
  }

  /**
   * Uses the same origin and radius as showSearchReveal but runs from the full radius down to 0.
   */
  private Animator hideSearchReveal() {
    View contactCell = findViewById(R.id.mi_search_supplier);
    int cellOriginLocX = (int) (contactCell.getLeft() * 1.5 - contactCell.getRight() * 0.5);
    int cellOriginY = (contactCell.getTop() + contactCell.getBottom()) / 2;

    int firstDist = Math.max(cellOriginLocX, binding.card.getWidth() - cellOriginLocX);
    int secondDist = Math.max(cellOriginY, binding.card.getHeight() - cellOriginY);
    float radius = (float) Math.hypot(firstDist, secondDist);

    cellOriginLocX = binding.card.getWidth() - cellOriginLocX;
    Animator animator =
        RevealAnimator.createRevealAnimator(binding.card, cellOriginLocX, cellOriginY, radius, 0);
    animator.setInterpolator(new AccelerateDecelerateInterpolator());
    animator.setDuration(300);
    animator.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {

      }

      @Override
      public void onAnimationEnd(Animator animation) {
        // Setting GONE only when the shrink ends keeps the card drawn during the animation and
        // removes it from layout afterwards.
        binding.card.setVisibility(View.GONE);
      }

      @Override
      public void onAnimationCancel(Animator animation) {

      }

      @Override
      public void onAnimationRepeat(Animator animation) {

      }
    });
    return animator;
  }

  /**
   * Closing starts the hide animation, clears the busy flag, empties both the field and the stored
   * search text, hides the keyboard and reloads the list without a search term.
   */
  private void closeSearch() {
    hideSearchReveal().start();
    viewModel.setBusy(false);
    binding.searchField.setText("");
    viewModel.setSearchText(null);
    ActivityUtils.hideKeyboard(this);
    viewModel.reload();
  }

  private void observeState() {
    viewModel.getResult().observe(this, new Observer<BaseResultViewModel.ResultState>() {
      @Override
      public void onChanged(@Nullable BaseResultViewModel.ResultState result) {
        // A success with no rows yet turns the view model's refreshing flag on and setRefreshing3
        // off. Any other state turns off both the view model's refreshing flag and the list's
        // spinner.
        if (result.isSuccess() && getItemCount() == 0) {
          viewModel.setRefreshing(true);
          viewModel.setRefreshing3(false);
        } else {
          viewModel.setRefreshing(false);
          setRefreshing(false);
        }

        if (result.getException() != null) {
          ErrorDialogs.handleError(SupplierListActivity.this, result.getException());
        }
      }
    });
  }

  private void observeSuppliers() {
    viewModel.getSupplierData().observe(this, new Observer<ArrayList<Supplier>>() {
      @Override
      public void onChanged(@Nullable ArrayList<Supplier> suppliers) {
        // Selection is applied to each incoming page before it is counted or shown.
        viewModel.applySelection(suppliers);

        // Only an empty first page turns setRefreshing3 on. For example, 0 rows on page 1 gives
        // true, while 0 rows on page 2 gives false.
        updateLoadMoreState(suppliers.size(), viewModel.getPage());

        // a short page means there is nothing more to load
        if (suppliers.size() < 10) {
          viewModel.setHasMore(false);
          adapter.hideLoadMore();
        }

        // Page 1 replaces the rows (a reload after a search brings them all again) and is laid out
        // again with its animation, while later pages are appended.
        if (viewModel.getPage() == 1) {
          binding.recycler.scheduleLayoutAnimation();
          setItems(suppliers);
        } else {
          addItems(suppliers);
        }

        // An empty page also stops paging, and it hides the load-more row again in a task posted
        // 100 ms later on the recycler.
        if (suppliers.size() == 0) {
          viewModel.setHasMore(false);
          binding.recycler.postDelayed(new Runnable() {
            @Override
            public void run() {
              adapter.hideLoadMore();
            }
          }, 100);
        }
      }
    });
  }

  private void openSearch() {
    // The busy flag keeps a second tap from restarting the reveal while search mode is already
    // open.
    if (!viewModel.isBusy()) {
      showSearchReveal().start();
      viewModel.setBusy(true);
      binding.searchField.requestFocus();

      ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
          .showSoftInput(binding.searchField, InputMethodManager.SHOW_IMPLICIT);
    }
  }

  @Override
  public boolean isDataBindingEnabled() {
    return true;
  }

  @Override
  public BaseListAdapter<Supplier> createAdapter() {
    return new FilterItemAdapter<>(new ArrayList<Supplier>());
  }

  @Override
  public RecyclerView.LayoutManager createLayoutManager() {
    return new LinearLayoutManager(activity);
  }

  @Override
  public void onLoadMore() {
    // Paging continues only while the view model reports more. Otherwise the load-more row is
    // hidden.
    if (viewModel.hasMore()) {
      viewModel.nextPage();
    } else {
      getAdapter().hideLoadMore();
    }
  }

  /**
   * Pull-to-refresh does nothing on this screen.
   */
  @Override
  public void onRefresh() {

  }

  @Override
  public int getLayoutResId() {
    return R.layout.activity_supplier_list;
  }

  @Override
  public void onItemClick(View view, int position) {
    switch (view.getId()) {
      case R.id.checkbox:
      case R.id.supplier_container:
        // Any selection change marks the filter as expanded. applyFilter uses that flag to return
        // RESULT_OK instead of RESULT_CANCELED.
        viewModel.setExpanded(true);
        // Flips the row's selection. The filter then gains or loses this supplier's id to match
        // the new state.
        getItem(position).setSelected(!getItem(position).isSelected());
        if (getItem(position).isSelected()) {
          viewModel.getAppliedFilter().addSupplier(getItem(position).getId());
        } else {
          viewModel.getAppliedFilter().removeSupplier(getItem(position).getId());
        }
        break;

      case R.id.view_details:
        AnalyticsTracker.trackEvent(activity, AnalyticsEnum.USER_CLICKED_SUPPLIER_DETAILS, null);
        startActivity(SupplierActivity.newIntent(activity, getItem(position)));
        break;
    }
  }

  private void setupSearchAction() {
    binding.searchField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search and done actions are handled, and both are consumed. Text that is blank
        // after trimming, such as "  ", starts no search, but non-blank text is stored untrimmed.
        if ((actionId == EditorInfo.IME_ACTION_SEARCH) || (actionId == EditorInfo.IME_ACTION_DONE)) {
          if (!binding.searchField.getText().toString().trim().equals("")) {
            viewModel.setSearchText(binding.searchField.getText().toString());
            ActivityUtils.hideKeyboard(SupplierListActivity.this);
            viewModel.reload();
          }
          return true;
        }
        return false;
      }
    });
  }

  private void setupSearchWatcher() {
    binding.searchField.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // count is the number of characters just inserted. Any change that inserts nothing, such
        // as a deletion, hides the close button, and typing shows it.
        if (count == 0) {
          appSession.hide(binding.closeButton);
        } else {
          appSession.show(binding.closeButton);
        }
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
  }

  /**
   * The filter is attached to the result in both cases, so even a cancelled result carries it back
   * to the caller.
   */
  private void applyFilter() {
    Intent i = new Intent();
    i.putExtra("extra_filter", viewModel.getAppliedFilter());
    if (viewModel.isExpanded()) {
      setResult(RESULT_OK, i);
    } else {
      setResult(RESULT_CANCELED, i);
    }
    finish();
  }

  private void updateLoadMoreState(int resultCount, int page) {
    if (resultCount == 0 && page == 1) {
      viewModel.setRefreshing3(true);
    } else {
      viewModel.setRefreshing3(false);
    }
  }

  @Override
  public void onBackPressed() {
    // While search mode is open, back closes search instead of leaving the screen.
    if (viewModel.isBusy()) {
      closeSearch();
    } else {
      super.onBackPressed();
    }
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.search_back_btn:
        closeSearch();
        break;
      case R.id.apply:
        AnalyticsTracker.trackEvent(activity, AnalyticsEnum.USER_SELECT_SUPPLIERS, null);
        applyFilter();
        break;
      case R.id.clear_search:
        clearSearch();
        break;
      // Clearing empties the supplier list and forces the expanded flag, so the caller always gets
      // RESULT_OK with no suppliers.
      case R.id.clear_filter:
        viewModel.getAppliedFilter().setSuppliers(new ArrayList<>());
        viewModel.setExpanded(true);
        applyFilter();
        break;
    }
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The caller's current filter seeds the selection that this screen edits and returns.
    AppliedFilter appliedFilter = (AppliedFilter) getIntent().getSerializableExtra("extra_filter");

    binding = (SearchScreenBinding) getBinding();
    viewModel = ViewModelModule.provideProductFilterViewModel(this);
    session = ViewModelModule.provideSessionViewModel(getApplication());

    binding.setModel(viewModel);
    binding.setClickListener(this);

    viewModel.setAppliedFilter(appliedFilter);
    // Whether selection is active follows the session's isGold value.
    viewModel.setSelectionActive(session.isGold());

    setNavigationIconColor(R.color.darkGreen);
    inflateMenu(R.menu.supplier);
    setToolbarTitle("Choose Supplier(s)");

    // The observers and search listeners are attached only after the view model has its filter,
    // and after the binding and session exist.
    observeSuppliers();
    observeState();
    setupSearchAction();
    setupSearchWatcher();
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    // openSearch sets the busy flag itself when it opens search. The menu click is still passed to
    // the superclass afterwards.
    if (item.getItemId() == R.id.mi_search_supplier) {
      openSearch();
      viewModel.setBusy(true);
    }

    return super.onMenuItemClick(item);
  }
}
