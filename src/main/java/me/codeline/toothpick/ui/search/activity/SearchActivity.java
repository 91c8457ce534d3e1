/*
 * Searches products in two ways: a category listing loaded page by page through the CartItem held
 * in pagination, and a free-text search sent to an Algolia or a Meilisearch index, whichever the
 * session preferences enable. onCreate builds the view models and views, then observes the
 * categories. The first category that arrives is selected, which builds the index for its index
 * name, starts the category load and re-sets the search text so any typed query runs again. Each
 * edit of the text switches between the two lists and calls searchProducts, and searchState parses
 * the hits, which fill autocompleteAdapter. searchState holds the query, the last applied query,
 * the page and the page count, and the search methods and result handlers lock on the activity.
 * Product details open for a result, and the in-list flag they return updates the matching row and
 * this screen's own result.
 */
package me.codeline.toothpick.ui.search.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network2.AlertHelper;
import app.list.BaseListFragment;
import shop.CartViewModel2;
import app.binding.SearchBinding2;
import app.util5.CrashReporter;
import app.api.payload.AppExecutors;
import app.api.payload.ViewModelModule;
import app.adapter.BaseListAdapter;
import app.listener.ActionListener;
import ui.sizecolor.RequestStatusFragment;
import app.result.Resource;
import app.search.AlgoliaProductAdapter;
import app.search.ProductAdapter;
import com.algolia.search.saas.CompletionHandler;
import com.algolia.search.saas.Request;
import app.session.SessionViewModel;
import ticketadapter.TicketStatusAdapter;
import app.util.ActivityUtils;
import app.util.AnimationHelper;
import app.util.StatusBarHelper;
import app.search2.CartItem;
import app.search2.SearchState;

import com.algolia.search.saas.AlgoliaException;
import com.meilisearch.sdk.Index;

import java.util.ArrayList;
import java.util.List;

import me.codeline.library.core.manager.BreadCrumb;
import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.product.Product;
import me.codeline.toothpick.data.model.search.AlgoliaProduct;
import me.codeline.toothpick.data.model.search.SearchCategory;
import me.codeline.toothpick.data.model.search.SearchedProductsWrapper;
import me.codeline.toothpick.ui.product.activity.ProductDetailsActivity;
import me.codeline.toothpick.ui.product.activity.RequestProductActivity;
import me.codeline.toothpick.ui.product.activity.RequestedProductActivity;
import me.codeline.toothpick.ui.search.holder.ListAutocompleteProductHolder;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reports taps from the chips and both adapters through onItemClick and onAction; the base class
 * builds the main product list from createAdapter, createLayoutManager and getRecyclerViewId.
 */
public class SearchActivity extends BaseListFragment<Product> implements ActionListener {
  /**
   * Index of the selected category for Algolia; while it is null, searchWithAlgolia sends nothing.
   */
  private com.algolia.search.saas.Index algoliaIndex;
  /**
   * Written from a network thread in initMeiliIndex, and set back to null while a new index is
   * being created.
   */
  private Index meiliIndex;
  /**
   * Latest Algolia request, cancelled before the next one is sent so the earlier query is dropped.
   */
  private Request pendingRequest;
  private SearchState searchState;
  private CartViewModel2 tracker;
  private SessionViewModel preferences;
  private SearchBinding2 searchBinding;
  /**
   * Latest parsed text-search response; onLoadMore compares its page count and hit count with the
   * current page.
   */
  private SearchedProductsWrapper searchResults;
  private AlgoliaProductAdapter autocompleteAdapter;
  private Handler handler;
  private ProductAdapter productAdapter;
  private TicketStatusAdapter<SearchCategory> categoryAdapter;
  /**
   * Paging state for the selected category; it stays null until a non-empty category list arrives,
   * which is why showResults, hideResults, onLoadMore and onActivityResult test it.
   */
  private CartItem pagination;

  /**
   * An empty list leaves pagination null and only attaches the chip adapter; otherwise the first
   * category is marked selected, its id, name, index name and filters plus the list id build the
   * CartItem, and selectCategory starts its load.
   */
  private void setupCategories(List<SearchCategory> categories) {
    if (!categories.isEmpty()) {
      SearchCategory firstCategory = categories.get(0);
      firstCategory.setSelected(true);
      pagination =
          ViewModelModule.provideCartItem(
              this,
              firstCategory.getId(),
              firstCategory.getName(),
              firstCategory.getIndexName(),
              firstCategory.getFilters(),searchState.getListId());
      pagination.setCategories(categories);
      searchBinding.setCartItem(pagination);
      selectCategory(firstCategory);
    }
    // The adapter receives the same list whose first entry was just marked selected, so that chip
    // shows as selected.
    categoryAdapter = new TicketStatusAdapter<>(categories);
    categoryAdapter.setListener(this);
    searchBinding.recyclerView3.setAdapter(categoryAdapter);
    searchBinding.recyclerView3.setLayoutManager(
        new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
  }

  private void setupSearchField() {
    Drawable backIcon =
        androidx.core.content.ContextCompat.getDrawable(activity, R.drawable.ic_arrow_back_white_24dp);
    backIcon.setColorFilter(
        androidx.core.content.ContextCompat.getColor(activity, R.color.darkGreen),
        PorterDuff.Mode.SRC_ATOP);
    // Every edit first fires beforeTextChanged, which swaps to the text-search list; onTextChanged
    // then searches for non-empty text or swaps back for empty text.
    searchBinding.searchInput.addTextChangedListener(
        new TextWatcher() {
          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!TextUtils.isEmpty(s)) {
              // The query is stored before the search so searchWithAlgolia and searchWithMeili can
              // compare it with the last applied query and reset the page for a new query.
              searchState.setQuery(s.toString());
              searchProducts(s.toString());
            } else {
              // Emptying the field returns to the category listing and resets the text-search
              // paging, as the clear button does.
              showResults();
              searchState.setPage(0);
              searchState.setPageCount(-1);
            }
          }

          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            hideResults();
          }

          @Override
          public void afterTextChanged(Editable s) {}
        });
  }

  /**
   * Reverses hideResults and leaves search mode, so openProductDetails, onActivityResult and
   * onLoadMore work on the category listing again.
   */
  private void showResults() {
    appSession.switchViews(searchBinding.recyclerView1, searchBinding.recyclerView2);
    searchBinding.recyclerView3.setVisibility(View.VISIBLE);
    if (pagination != null) {
      pagination.setSearchMode(false);
    }
  }

  /**
   * A second watcher on the same field; count is the number of characters the edit inserted, so a
   * pure deletion hides the back button and any insertion shows it.
   */
  private void watchQueryVisibility() {
    searchBinding.searchInput.addTextChangedListener(
        new TextWatcher() {

          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (count == 0) {
              appSession.hide(searchBinding.backButton);
            } else {
              appSession.show(searchBinding.backButton);
            }
          }

          @Override
          public void afterTextChanged(Editable s) {}
        });
  }

  /**
   * Reads the checkbox after the tap has changed it: unchecked marks the hit out of the list with
   * the compact alert, and checked marks it in the list with the sticky alert.
   */
  private void toggleProductInList(int position) {
    // The hit's row and item are the text search list's, where the checkbox was tapped.
    ListAutocompleteProductHolder holder =
        (ListAutocompleteProductHolder) searchBinding.recyclerView2.findViewHolderForAdapterPosition(position);
    AlgoliaProduct after = autocompleteAdapter.getItem(position);
    if (!holder.getBinding().checkBox.isChecked()) {
      after.setInList(false);
      autocompleteAdapter.notifyItemChanged(position);
      // Both branches pass the same product to toggleProduct, so searchState decides whether to
      // add or remove it, and returnResult then writes the updated list into the activity result.
      searchState.toggleProduct(after.toProduct(true));
      AlertHelper.showCompactAlert(this, preferences.isGold());
      returnResult();
    } else {
      after.setInList(true);
      autocompleteAdapter.notifyItemChanged(position);
      searchState.toggleProduct(after.toProduct(true));
      AlertHelper.showStickyAlert(this, preferences.isGold());
      returnResult();
    }
  }

  /**
   * Subscribes to the products of pagination with this activity as lifecycle owner; performSearch
   * and onLoadMore both call it after changing the query or page.
   */
  private void observeProducts() {
    pagination
        .getProducts()
        .observe(
            this,
            new Observer<Resource<List<Product>>>() {
              @Override
              public void onChanged(Resource<List<Product>> listResource) {
                if (listResource == null) {
                  return;
                }
                // A short page means there is nothing more to load
                if (listResource.getData() != null && listResource.getData().size() < 20) {
                  // For example a page of 7 rows clears hasMore and hides the load-more row, while
                  // a full page of 20 keeps paging on.
                  pagination.setHasMore(false);
                  searchState.setLoading(false);
                  getAdapter().hideLoadMore();
                }
                // Currency and flags are refreshed from preferences before the rows are handed to
                // the adapter, so the new rows render with the current session values.
                productAdapter.setCurrency(preferences.getCurrency());
                productAdapter.setFeatureDisabled(preferences.isGold());
                productAdapter.setUniversity(preferences.isUniversity());
                // Page 1 replaces the rows (another category's or an earlier load's), and any
                // other page is appended.
                if (pagination.getPage() == 1) {
                  setItems(listResource.getData());
                } else {
                  addItems(listResource.getData());
                }
              }
            });
  }

  /**
   * The loading flag stays set until a resource with data arrives; every emission with data
   * rebuilds the chips and selects the first category again.
   */
  private void observeCategories() {
    searchState.setLoading(true);
    searchState
        .getCategories()
        .observe(
            this,
            new Observer<Resource<List<SearchCategory>>>() {
              @Override
              public void onChanged(Resource<List<SearchCategory>> concernStatusResource) {
                if (concernStatusResource != null && concernStatusResource.getData() != null) {
                  searchState.setLoading(false);
                  setupCategories(concernStatusResource.getData());
                }
              }
            });
  }

  /**
   * Enters search mode and hides the category chips, so openProductDetails and onActivityResult
   * use the autocomplete rows.
   */
  private void hideResults() {
    appSession.switchViews(searchBinding.recyclerView2, searchBinding.recyclerView1);
    searchBinding.recyclerView3.setVisibility(View.GONE);
    if (pagination != null) {
      pagination.setSearchMode(true);
    }
  }

  /**
   * Credentials from preferences.getAlgolia come first and the cached ones second; with neither
   * present, algoliaIndex keeps the index it already had.
   */
  private void initAlgoliaIndex(String name) {
    com.algolia.search.saas.Client client = null;
    if (preferences.getAlgolia() != null) {
      client =
          new com.algolia.search.saas.Client(
              preferences.getAlgolia().getKey(), preferences.getAlgolia().getSecret());
    } else if (preferences.getCachedAlgolia() != null) {
      client =
          new com.algolia.search.saas.Client(
              preferences.getCachedAlgolia().getAppId(), preferences.getCachedAlgolia().getApiKey());
    }
    if (client != null) {
      algoliaIndex = client.initIndex(name);
    }
  }

  /**
   * Takes the Meili settings from preferences first and the cached ones second; with neither
   * present, meiliIndex is left as it was.
   */
  private void initMeiliIndex(String name) {
    com.meilisearch.sdk.Client client = null;
    if (preferences.getMeili() != null) {
      client =
          new com.meilisearch.sdk.Client(
              new com.meilisearch.sdk.Config(
                  preferences.getMeili().getHost(), preferences.getMeili().getKey()));
    } else if (preferences.getCachedMeili() != null) {
      client =
          new com.meilisearch.sdk.Client(
              new com.meilisearch.sdk.Config(
                  preferences.getCachedMeili().getHost(), preferences.getCachedMeili().getApiKey()));
    }
    if (client != null) {
      com.meilisearch.sdk.Client finalClient = client;
      // Cleared before the background lookup, so a search typed meanwhile is skipped rather than
      // sent to the previous category's index.
      meiliIndex = null;
      AppExecutors.getInstance()
          .networkIO()
          .execute(
              new Runnable() {
                @Override
                public void run() {
                  try {
                    meiliIndex = finalClient.index(name);
                    // handler was created on the main thread in setupViews, so the view is read
                    // and the search re-run there once the index exists.
                    handler.post(
                        () -> {
                          String text = searchBinding.searchInput.getText().toString();
                          if (!TextUtils.isEmpty(text)) {
                            searchProducts(text);
                          }
                        });
                  } catch (Exception e) {
                    // On failure meiliIndex stays null and text searches are skipped until another
                    // category builds an index.
                    e.printStackTrace();
                  }
                }
              });
    }
  }

  public static Intent createIntent(Context context) {
    return new Intent(context, SearchActivity.class);
  }

  /**
   * A list id of -1 is what onCreate and createAdapter read when the extra is missing, so this
   * overload is the only one that turns on list mode.
   */
  public static Intent createIntentWithExtras(
      Context context, int listId, ArrayList<Integer> alreadyInList) {
    Intent intent = new Intent(context, SearchActivity.class);
    intent.putExtra("extra_list_id", listId);
    intent.putExtra("extra_products_id", alreadyInList);
    return intent;
  }

  /**
   * The base list adapter is the category listing; its second argument is whether a list id was
   * passed.
   */
  @Override
  public BaseListAdapter<Product> createAdapter() {
    int listId = getIntent().getIntExtra("extra_list_id", -1);
    productAdapter = new ProductAdapter(new ArrayList<>(), listId != -1);
    return productAdapter;
  }

  @Override
  public RecyclerView.LayoutManager createLayoutManager() {
    return new LinearLayoutManager(activity);
  }

  @Override
  public void onRefresh() {}

  /**
   * Case 51 only stores the id list as an OK result and leaves the screen open; onActivityResult
   * sends it with the ids from pagination.
   */
  @Override
  public void onAction(int type, Object o) {
    switch (type) {
      case 19:
        replaceFragment(R.id.frame_container, RequestStatusFragment.newInstance());
        break;
      case 50:
        startActivity(RequestedProductActivity.createIntent(activity));
        break;
      case 51:
        ArrayList<Integer> productsId = (ArrayList<Integer>) o;
        Intent result = getIntent();
        result.putExtra("extra_product_list", productsId);
        setResult(RESULT_OK, result);
        break;
    }
  }

  @Override
  public int getLayoutResId() {
    return R.layout.activity_search;
  }

  @Override
  public int getRecyclerViewId() {
    return R.id.recycler_view_products;
  }

  /**
   * A position of -1 (RecyclerView.NO_POSITION) means the row is no longer bound, so the tap is
   * ignored.
   */
  @Override
  public void onItemClick(View view, int position) {
    if (position == -1) {
      return;
    }
    switch (view.getId()) {
      case R.id.search_product_container:
      case R.id.search_item_container:
        openProductDetails(position);
        break;
      case R.id.checkbox_add:
        AnimationHelper.animateDefault(activity, view);
        toggleProductInList(position);
        break;
      case R.id.ticket_item:
        SearchCategory category = categoryAdapter.getItem(position);
        // Tapping the chip that is already selected does nothing; otherwise pagination moves to
        // the new category and restarts at its first page.
        if (!category.getSelection().get()) {
          pagination.setCategory(category);
          if (getItemCount() > 0) {
            searchBinding.recyclerView1.scrollToPosition(0);
          }
          pagination.reset();
          // Adding an empty list runs the base add path with no rows before selectCategory starts
          // the new category's first load.
          addItems(new ArrayList<>());
          selectCategory(category);
        }
        break;
    }
  }

  @Override
  public boolean isDataBindingEnabled() {
    return true;
  }

  /**
   * Code 35 is used when a list id was given and 20 when it was not (see openProductDetails); 39
   * comes from the request-product screen.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent pData) {
    super.onActivityResult(requestCode, resultCode, pData);
    // Only a list toggle answers with "extra_in_list"; any other result (a cart change) is a selection.
    if (requestCode == 35 && pData != null && !pData.hasExtra("extra_in_list")) {
      // For example, a details result with extra_product but no extra_in_list is treated as code
      // 20 and goes to the product callback.
      requestCode = 20;
    }
    if (requestCode == 20 && resultCode == RESULT_OK) {
      if (pData != null) {
        Product selectedProduct = (Product) pData.getSerializableExtra("extra_product");
        // The selection reaches the caller only through the callback stored in the session view
        // model; without one it is dropped.
        if (preferences.getProductCallback() != null) {
          preferences.getProductCallback().onProductSelected(selectedProduct);
        }
      }
    } else if ((pagination == null || pagination.isSearchMode())
        && requestCode == 35
        && resultCode == RESULT_OK) {
      // Result for a product opened from the text search results
      if (pData != null && searchState.getListId() != -1) {
        int position = pData.getIntExtra("extra_position", -1);
        boolean inList = pData.getBooleanExtra("extra_in_list", false);
        // The position comes back from the details screen, so it indexes the autocomplete rows as
        // they were when the product was opened.
        AlgoliaProduct newProduct = autocompleteAdapter.getItem(position);
        newProduct.setInList(inList);
        autocompleteAdapter.updateItem(position, newProduct);
        if (inList) {
          AlertHelper.showStickyAlert(this, preferences.isGold());
        } else {
          AlertHelper.showCompactAlert(this, preferences.isGold());
        }
      }
    } else if (requestCode == 35 && resultCode == RESULT_OK) {
      // Result for a product opened from the category listing
      if (pData != null && pagination.getListId() != -1) {
        Product productSelected = (Product) pData.getSerializableExtra("extra_product");
        int position = pData.getIntExtra("extra_position", -1);
        boolean inList = pData.getBooleanExtra("extra_in_list", false);
        productSelected.setInList(inList);
        productAdapter.updateItem(position, productSelected);
        // getItem reads the row just replaced, so pagination stores the copy carrying the new
        // in-list flag before its ids are sent as the result.
        pagination.updateProduct(getItem(position));
        onAction(
            51,
            pagination.getProductIds());
        if (inList) {
          AlertHelper.showStickyAlert(this, preferences.isGold());
        } else {
          AlertHelper.showCompactAlert(this, preferences.isGold());
        }
      }
    } else if (requestCode == 39 && resultCode == RESULT_OK) {
      // The request-product flow ends with an OK result here and the request status fragment
      // replacing the frame container.
      setResult(RESULT_OK);
      onAction(19, null);
    }
  }

  /**
   * The product list is written into the result after the base back handling.
   */
  @Override
  public void onBackPressed() {
    super.onBackPressed();
    returnResult();
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      // The current search text is passed on to the request-product screen, whose answer comes
      // back as code 39.
      case R.id.request_product:
        startActivityForResult(
            RequestProductActivity.createIntent(
                activity, searchBinding.searchInput.getText().toString()),
            39);
        break;
      case R.id.clear_btn:
        // Clearing a non-empty field also resets the page, page count and query so the next typed
        // query starts from the first page.
        if (!TextUtils.isEmpty(getViewText(searchBinding.searchInput))) {
          appSession.clearTexts(searchBinding.searchInput);
          searchState.setPage(0);
          searchState.setPageCount(-1);
          searchState.setQuery("");
          autocompleteAdapter.notifyDataSetChanged();
          showResults();
        } else {
          showResults();
        }
        ActivityUtils.hideKeyboard(this);
        break;
    }
  }

  /**
   * searchState and preferences must exist before setupViews, which binds searchState and reads
   * rates and VAT from preferences; the text watchers are added before any category is selected.
   */
  @Override
     protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavigationIconColor(R.color.darkGreen);
        setToolbarTitle(getString(R.string.search));
        StatusBarHelper.setLightStatusBar(this);
        int listId = getIntent().getIntExtra("extra_list_id", -1);
        ArrayList<Integer> alreadyInList = getIntent().getIntegerArrayListExtra("extra_products_id");
        tracker = ViewModelModule.getCartViewModel(this);
        preferences = ViewModelModule.provideSessionViewModel(getApplication());
        // The list id given to the search state decides list mode in markProductsInList,
        // openProductDetails and the result handling.
        searchState = ViewModelModule.provideSearchState(this, listId);
        searchState.setProductIds(alreadyInList);
        setupViews();
        setupSearchField();
        observeCategories();
        watchQueryVisibility();
    }

  /**
   * With no base adapter nothing is loaded; otherwise the query, empty when called from
   * selectCategory, restarts the category load.
   */
  public void performSearch(String query) {
    if (getAdapter() != null) {
      pagination.setQuery(query);
      pagination.setLoading(true);
      observeProducts();
    }
  }

  /**
   * In search mode the autocomplete hit is turned into a Product for the details screen; otherwise
   * the category row is sent as it is.
   */
  private void openProductDetails(int position) {
    Intent intent =
        ProductDetailsActivity.newIntent(
            activity,
            pagination.isSearchMode() ? autocompleteAdapter.getItem(position).toProduct(false) : getItem(position),
            position,
            false, searchState.getListId());
    startActivityForResult(intent, searchState.getListId() != -1 ? 35 : 20);
  }

  /**
   * Null results are ignored, so the loading flag and load-more row stay as they were.
   */
  private void applySearchResults(SearchedProductsWrapper results) {
    autocompleteAdapter.setCurrency(preferences.getCurrency());
    if (results != null) {
      // Further pages of the same query are appended, anything else replaces the list
      if (searchState.getPage() != 0 && searchState.getLastQuery().equals(searchState.getQuery())) {
        // In list mode hits are marked against the ids already in the list before they are shown.
        if (searchState.getListId() != -1) {
          autocompleteAdapter.appendItems(searchState.markProductsInList((ArrayList) results.getProducts()));
        } else {
          autocompleteAdapter.appendItems(results.getProducts());
        }
      } else {
        if (searchState.getListId() != -1) {
          autocompleteAdapter.replaceItems(searchState.markProductsInList((ArrayList) results.getProducts()));
        } else {
          autocompleteAdapter.replaceItems(results.getProducts());
        }
        autocompleteAdapter.notifyDataSetChanged();
      }
      // Saving the query here makes it the last applied query that the next page or new search is
      // compared with.
      searchState.saveLastQuery();
      searchState.setLoading(false);
      getAdapter().hideLoadMore();
    }
  }

  /**
   * The country code from the cache filters hits in both backends; preferences decide which
   * backend is queried.
   */
  private synchronized void searchProducts(String query) {
    String countryCode = cacheStore.getString("cache_country_code");
    if (preferences.isAlgoliaEnabled()) {
      searchWithAlgolia(query, countryCode);
    } else {
      searchWithMeili(query, countryCode);
    }
  }

  private synchronized void searchWithAlgolia(String query, String countryCode) {
    CrashReporter.leaveBreadcrumb(
        BreadCrumb.createInfoBreadcrumb(new BreadCrumb.Entry(BreadCrumb.Key.SEARCH_QUERY, query)));
    // A query that differs from the last applied one starts again at page 0 before the request is
    // built.
    if (!searchState.getLastQuery().equals(searchState.getQuery())) {
      searchState.setPage(0);
    }
    if (algoliaIndex != null) {
      if (pendingRequest != null) {
        pendingRequest.cancel();
      }
      // The request takes the paging settings from searchState's Algolia query and filters hits to
      // the cached country code and market_place -2.
      pendingRequest =
          algoliaIndex.searchAsync(
                  searchState
                      .getAlgoliaQuery()
                      .setQuery(query.replaceAll("\\.", "\\."))
                      .setFacetFilters(
                          new JSONArray()
                              .put("country_code:" + countryCode)
                              .put("market_place:-2")),
                  new CompletionHandler() {
                    @Override
                    public void requestCompleted(JSONObject jsonObject, AlgoliaException e) {
                      // Locks on the activity, as the search methods do, so parsing and applying a
                      // response does not overlap with starting a search.
                      synchronized (SearchActivity.this) {
                        searchResults = searchState.parseResults(jsonObject);
                        applySearchResults(searchResults);
                        if (!searchState.getLastQuery().equals(searchState.getQuery())) {
                          searchState.setPage(0);
                        }
                      }
                    }
                  });
    }
  }

  /**
   * Same paging and breadcrumb steps as searchWithAlgolia, but the blocking raw search runs on the
   * network executor.
   */
  private synchronized void searchWithMeili(String query, String countryCode) {
    CrashReporter.leaveBreadcrumb(
        BreadCrumb.createInfoBreadcrumb(new BreadCrumb.Entry(BreadCrumb.Key.SEARCH_QUERY, query)));
    if (!searchState.getLastQuery().equals(searchState.getQuery())) {
      searchState.setPage(0);
    }
    // When the Meili index is still being created on the network thread, it is null and the search
    // is skipped; a later text change or the end of index creation in initMeiliIndex runs it again.
    if (meiliIndex != null) {
      AppExecutors.getInstance()
          .networkIO()
          .execute(
              new Runnable() {
                @Override
                public void run() {
                  try {
                    // buildMeiliQuery combines the query, the country code and the state's paging
                    // into the request sent by rawSearch.
                    JSONObject response =
                        new JSONObject(
                            meiliIndex.rawSearch(
                                searchState.buildMeiliQuery(
                                    query.replaceAll("\\.", "\\."), countryCode)));
                    // Results are applied on the main thread
                    handler.post(
                        () -> {
                          synchronized (SearchActivity.this) {
                            searchResults = searchState.parseResults(response);
                            applySearchResults(searchResults);
                            if (!searchState
                                .getLastQuery()
                                .equals(searchState.getQuery())) {
                              searchState.setPage(0);
                            }
                          }
                        });
                  } catch (Throwable e) {
                    // A failed request or unparsable response only prints the trace; the rows and
                    // loading flag are left unchanged.
                    e.printStackTrace();
                  }
                }
              });
    }
  }

  /**
   * The index is built before performSearch and the text reset, so the re-run query is aimed at
   * the new category's index, or for Meili waits for it.
   */
  private void selectCategory(SearchCategory category) {
    pagination.setCategoryId(category.getId());
    if (preferences.isAlgoliaEnabled()) {
      initAlgoliaIndex(category.getIndexName());
    } else {
      initMeiliIndex(category.getIndexName());
    }
    performSearch("");
    // Re-setting the text re-runs the current query against the new index
    EditText searchText = searchBinding.searchInput;
    searchText.setText(searchText.getText());
  }

  /**
   * Replaces any earlier result with the full product list held by searchState.
   */
  private void returnResult() {
    Intent intent = getIntent();
    intent.putExtra("extra_product_list", searchState.getProductList());
    setResult(RESULT_OK, intent);
  }

  /**
   * Must run after searchState and preferences exist; the Handler created here is bound to the
   * main thread and used to post search results.
   */
  private void setupViews() {
    searchBinding = (SearchBinding2) getBinding();
    searchBinding.setClickListener(this);
    searchBinding.setSearchState(searchState);
    int listId = getIntent().getIntExtra("extra_list_id", -1);
    // The subclass also reports each replaced hit count to pagination, so replaceItems needs the
    // CartItem to exist.
    autocompleteAdapter =
        new AlgoliaProductAdapter(new ArrayList<>(), listId != -1) {
          @Override
          public synchronized void replaceItems(List<AlgoliaProduct> data) {
            super.replaceItems(data);
            pagination.setResultCount(data.size());
          }
        };
    autocompleteAdapter.setSupplierRates(preferences.getSupplierRates());
    autocompleteAdapter.setCountryVat(preferences.getPriceRatio());
    autocompleteAdapter.setListener(this);
    searchBinding.recyclerView2.setLayoutManager(new LinearLayoutManager(this));
    searchBinding.recyclerView2.setAdapter(autocompleteAdapter);
    handler = new Handler();
  }

  @Override
  public void onLoadMore() {
    // Category listing pages through the view model, text search through the search index
    if (pagination != null && !pagination.isSearchMode()) {
      if (pagination.hasMore()) {
        getAdapter().showLoadMore();
        pagination.nextPage();
        observeProducts();
      } else {
        searchState.setLoading(false);
        getAdapter().hideLoadMore();
      }
    } else {
      if (searchResults != null) {
        // For example with page 1, a page count of 3 and some hits, page 2 is requested; once the
        // page equals the page count, loading stops.
        if (searchState.getPage() != searchResults.getPageCount() && searchResults.getHitCount() > 0) {
          getAdapter().showLoadMore();
          searchState.setPage(
              searchState.getPage() + 1);
          // The page was raised first, so searchProducts sends the stored query for the next page
          // and applySearchResults appends it.
          searchProducts(searchState.getQuery());
        } else {
          searchState.setLoading(false);
          getAdapter().hideLoadMore();
        }
      }
    }
  }
}
