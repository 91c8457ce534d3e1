/*
 * Drives a shop screen made of a category strip, a sub-category strip and a paged product grid,
 * whose positions, page and loading flags live in the shared shopViewModel. onViewCreated resets
 * that state and loads categories. The selected category feeds setupSubCategories, and each
 * sub-category selection resets paging and calls loadProducts, whose page-1 reply rebuilds the
 * grid adapter while later pages append. Cart changes go through addToCartInternal to updateCart,
 * then refresh the row, the size/color dialog, the CartStore user and the badge. Results return
 * through onActivityResult or a navigation saved-state key, and back presses arrive through an
 * AppStateStore LiveData.
 */
package me.codeline.toothpick.ui.shop;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.navigation.NavBackStackEntry;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.badge.BadgeUtils;

import app.listener.ActionListener;
import app.listener.DataChangeListener;
import app.listener.ItemClickListener;
import app.listener.PaginationListener;

import app.util5.AppPreferences;
import app.util5.CrashReporter;

import app.api.payload.FindProductIndexTask;
import app.api.payload.InAppReviewHelper;
import app.api.payload.NavigationHelper;
import app.api.payload.ProductMergeTask;
import app.api.payload.ProductSelectionListener;
import app.api.payload.ProductsListener;
import app.api.payload.ViewModelModule;
import app.binding.CategoryDetailBinding;
import app.filter.FilterFragment;
import app.network2.AlertHelper;
import app.network2.AnalyticsTracker;
import app.network2.ErrorDialogs;
import app.session.SessionViewModel;
import app.util.DisplayUtils;
import ui.sizecolor.SizeColorSelectFragment;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import app.adapter.BaseListAdapter;

import listfragment.BaseRecyclerFragment;
import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.BaseModel;
import me.codeline.toothpick.data.model.analytics.AnalyticsEnum;
import me.codeline.toothpick.data.model.category.Category;
import me.codeline.toothpick.data.model.filter.AppliedFilter;
import me.codeline.toothpick.data.model.order.Order;
import me.codeline.toothpick.data.model.product.Product;
import me.codeline.toothpick.data.model.user.User;
import me.codeline.toothpick.data.model.user.UserDiscount;
import me.codeline.toothpick.ui.cart.activity.BidCartActivity;
import me.codeline.toothpick.ui.cart.activity.CartActivity;
import me.codeline.toothpick.ui.home.HomeActivity;
import me.codeline.toothpick.ui.main.holder.CategoryHolder;
import me.codeline.toothpick.ui.product.activity.ProductDetailsActivity;
import me.codeline.toothpick.ui.search.activity.SearchActivity;

import productlist.ModelAdapter;

import app.main.CategoryAdapter;
import app.main.SubCategoryAdapter;

import shop.AppStateStore;
import shop.CartStore;
import shop.CartViewModel2;

import app.result.Resource;

/**
 * Shows the products of the selected category and sub category.
 */
public class ShopFragment extends BaseRecyclerFragment<BaseModel>
        implements ItemClickListener, DataChangeListener, PaginationListener, ActionListener, SessionViewModel.ProductCallback {
    /**
     * Request codes passed to startActivityForResult; onActivityResult switches on them, and the
     * sales and bid cart codes share one branch.
     */
    private static final int REQUEST_PRODUCT_DETAILS = 20;
    private static final int REQUEST_FILTER = 21;
    private static final int REQUEST_SEARCH = 39;
    private static final int REQUEST_CART = 27;
    private static final int REQUEST_BID_CART = 28;
    private CategoryDetailBinding binding;
    private FilterFragment filterDialog;
    private AppliedFilter appliedFilter;
    /**
     * Source of the bid/sale mode; cart quantities are read and written per mode using its
     * isBidMode value.
     */
    private SessionViewModel bidModeProvider;
    /**
     * Shared state for the page, category and sub-category positions, loading and empty flags,
     * cart counts and discount; it is also bound to the layout as the category state.
     */
    private CartViewModel2 shopViewModel;
    /**
     * Its user LiveData is set again after cart changes so that its observers see fresh counts.
     */
    private CartStore userViewModel;
    private SizeColorSelectFragment bidDialog;
    private BadgeDrawable badgeDrawable;
    private CategoryAdapter categoryAdapter;
    private SubCategoryAdapter subCategoryAdapter;
    private TextView filterBadge;
    /**
     * True only during this fragment's own writes to the back press event in onPause and onResume,
     * so onBackPressedSignal skips those writes.
     */
    private boolean ignoreBackPress;
    private AppStateStore backPressState;
    /**
     * pendingView and pendingPosition hold the row whose size/color dialog is open;
     * addToCartInternal uses pendingPosition when it receives position -1.
     */
    private View pendingView;
    private int pendingPosition;
    private Handler handler;
    private HashMap<String,String> paramCache;

    /**
     * appliedFilter starts as an empty AppliedFilter so onCreateOptionsMenu and loadProducts have
     * a filter before the user picks one.
     */
    public ShopFragment() {
        filterDialog = null;
        appliedFilter = new AppliedFilter();
        handler = new Handler();
        paramCache = new HashMap<>();
    }

    /**
     * Three columns when the isLarge resource is true, otherwise two; setupProductList applies
     * this when a first page arrives.
     */
    public int getSpanCount() {
        return getResources().getBoolean(R.bool.isLarge) ? 3 : 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop;
    }

    @Override
    public BaseListAdapter<BaseModel> createAdapter() {
        // Starts empty; setupProductList replaces this adapter with a filled one on each page-1
        // reply.
        ModelAdapter adapter = new ModelAdapter(new ArrayList<>(), true);
        adapter.setCartClickListener(this);
        adapter.setPaginationListener(this);
        return adapter;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // Fixed at two columns until setupProductList installs a grid with getSpanCount columns.
        return new GridLayoutManager(activity, 2);
    }

    /**
     * The badge is created once, on the first positive count, then renumbered and attached to
     * cart_fab in headerFrame; a count of zero or less detaches it. Example: counts 3 then 0 show
     * a badge reading 3, then remove it.
     */
    @SuppressLint("UnsafeOptInUsageError")
    public void updateBadge(int count) {
        if (count > 0) {
            if (badgeDrawable == null) {
                createBadgeDrawable();
            }

            badgeDrawable.setNumber(count);
            BadgeUtils.attachBadgeDrawable(badgeDrawable, binding.headerFrame.findViewById(R.id.cart_fab), null);
        } else {
            BadgeUtils.detachBadgeDrawable(badgeDrawable, binding.headerFrame.findViewById(R.id.cart_fab));
        }
    }

    /**
     * These adapter callbacks have empty bodies, so refresh, insert, change and remove events
     * cause no action here.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onItemInserted(int position, Object item) {

    }

    @Override
    public void onItemRangeInserted(int count) {

    }

    @Override
    public void onItemRangeChanged(int position, int count) {

    }

    @Override
    public void onItemRemoved(int count) {

    }

    /**
     * Searches a copy of the current rows for the product through FindProductIndexTask; the
     * listener then replaces the row at the found position with the given product.
     */
    @Override
    public void onProductSelected(Product product) {
        new FindProductIndexTask(new ArrayList<>((ArrayList) getAdapter().getItems()), new ProductSelectionListener() {
            @Override
            public void onProductSelected(Product product, int position) {
                getAdapter().updateItem(position, product);
            }
        }).execute(product);
    }

    /**
     * Only rows of view type 0 or 3 are cast to Product. A product with neither sale nor bid
     * enabled is marked unavailable. In sale mode, one with no variants and no prices gets the
     * not-for-sale alert. A variant-free product that is out of stock, or in sale mode has no unit
     * left, gets the loading alert. Products with variants open the size/color dialog, and any
     * other product gets one more unit added.
     */
    @Override
    public void onAddToCartClick(View view, int position) {
        if (getItem(position).getViewType() == 0 || getItem(position).getViewType() == 3) {
            Product product = (Product) getItem(position);
            if (!product.isSaleEnabled() && !product.isBidEnabled()) {
                product.markUnavailable();
            } else {
                if (!product.hasVariants() && !bidModeProvider.isBidMode() && product.getPrices().size() == 0) {
                    AlertHelper.showNotForSaleAlert(getActivity(), bidModeProvider.isBidMode());
                    return;
                }
                // The condition groups as: out of stock, OR sale mode with stock below cart
                // quantity + 1. Example in sale mode: stock 2 and cart quantity 2 give 2 < 3, so
                // nothing is added.
                if (!product.hasVariants() && (!product.isInStock() || !bidModeProvider.isBidMode()
                        && product.getStock() < product.getCartQuantity(bidModeProvider.isBidMode()) + 1)) {
                    AlertHelper.showLoadingAlert(getActivity());
                } else if (product.hasVariants()) {
                    // remember the clicked item for the size and color dialog
                    pendingView = view;
                    pendingPosition = position;
                    showBidDialog(product);
                } else {
                    addToCart(product, null, position, 1, true);
                }
            }
        }
    }

    @Override
    public void onItemSelected(View view, int position) {
        // A position of -1 is dropped before any adapter lookup.
        if (position == -1) {
            return;
        }

        // Dispatches on the clicked view's id to category chips, product rows or sub-category
        // items; a sub-category item must carry an Integer tag equal to 40 to be selected.
        int viewId = view.getId();
        if (viewId == R.id.category_item) {
            onCategoryClicked(position);
        } else if (viewId == R.id.item) {
            openProductDetails(position);
        } else if (viewId == R.id.type_item) {
            if ((Integer) view.getTag() == 40) {
                selectSubCategoryAt(position);
            }
        }
    }

    /**
     * Plain add with applyMfrQuantity off; see addToCartInternal for how the quantity is computed.
     */
    public void addToCart(Product product, Product selected, int position, int quantity, boolean increase) {
        addToCartInternal(product, selected, position, quantity, increase, false);
    }

    /**
     * The view model quantity is added to or replaced first, then the product's own cart quantity
     * is recomputed. With increase alone it becomes current + 1 and the passed quantity is
     * ignored. With applyMfrQuantity the passed quantity is added to the sale-mode quantity.
     * Otherwise the passed quantity is used as it is. Examples: current 2 with increase gives 3;
     * quantity 5 with applyMfrQuantity and sale quantity 2 gives 7. The result goes to updateCart
     * and is observed with the fragment as lifecycle owner.
     */
    public void addToCartInternal(final Product product, Product selected, int pos, int quantity,
            final boolean increase, boolean applyMfrQuantity) {
        if (increase) {
            shopViewModel.addCartQuantity(quantity);
        } else {
            shopViewModel.setCartQuantity(quantity);
        }

        if (selected == null) {
            selected = product;
        }

        final Product finalSelected = selected;
        // Position -1 falls back to pendingPosition, the row whose size/color dialog was opened.
        final int position = (pos == -1) ? pendingPosition : pos;
        boolean bidMode = bidModeProvider.isBidMode();
        if (increase && !applyMfrQuantity) {
            quantity = 1 + finalSelected.getCartQuantity(bidModeProvider.isBidMode());
        } else if (applyMfrQuantity) {
            quantity += finalSelected.getCartQuantity(false);
        }

        // Stored under the mode read just above; updateCart is then sent the same value, read back
        // from selected.
        finalSelected.setCartQuantity(bidMode, quantity);
        shopViewModel.updateCart(selected.getId(), selected.getCartQuantity(bidModeProvider.isBidMode()))
            .observe(this, new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> resource) {
                if (resource.isSuccess()) {
                    // refresh cart values
                    if (getAdapter().getItemCount() > 0) {
                        getAdapter().updateItem(position, product == null ? getItem(position) : product);
                    }
                    bidModeProvider.isBidMode();
                    if (bidDialog != null && bidDialog.isShown()) {
                        bidDialog.updateButtonState();
                    }
                    // Setting the same user again makes the CartStore LiveData notify its
                    // observers.
                    userViewModel.getUser().setValue(userViewModel.getUser()
                            .getValue());
                    scheduleBadgeRefresh();
                } else {
                    // On failure the cart quantity already written to the product stays as it is,
                    // and only the error dialog is shown.
                    ErrorDialogs.handleError(requireActivity(), resource.getError());
                }
            }
        });


    }

    /**
     * BadgeDrawable.create needs a Material Components theme, so the context is wrapped in one;
     * the 8 dp offsets are converted to pixels.
     */
    private void createBadgeDrawable() {
        badgeDrawable =
                BadgeDrawable.create(new ContextThemeWrapper(requireContext(),
                        R.style.Theme_MaterialComponents_DayNight));
        badgeDrawable.setBackgroundColor(ContextCompat.getColor(activity, R.color.dark_red));
        badgeDrawable.setBadgeTextColor(ContextCompat.getColor(activity, R.color.white));
        badgeDrawable.setHorizontalOffset(DisplayUtils.dpToPx(8));
        badgeDrawable.setVerticalOffset(DisplayUtils.dpToPx(8));
    }

    @Override
    public boolean isDataBindingEnabled() {
        return true;
    }

    /**
     * Invalidating the options menu reruns onCreateOptionsMenu, which redraws the filter badge
     * from the new count. The list is cleared and, once sub-categories exist, the selected one
     * reloads from page 1; before that, the filter is only stored for later loads.
     */
    public void applyFilter(Object newFilter) {
        appliedFilter = (AppliedFilter) newFilter;
        requireActivity().invalidateOptionsMenu();
        resetPage();
        shopViewModel.setFilterEmpty(false);

        if (subCategoryAdapter != null) {
            Category selected = subCategoryAdapter.getItem(shopViewModel.getSubCategoryPosition());
            loadProducts(selected.getId());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // handling and returning from the details or filter menu
        super.onActivityResult(requestCode, resultCode, data);
        // Details result: stores the returned cart total, posts a user refresh and, for a valid
        // row, writes the returned quantity for the current mode and shows a cart message. Filter
        // result: replaces the filter and reloads. Either cart: stores the cart count and merges
        // the returned product list into the rows.
        switch (requestCode) {
            case REQUEST_PRODUCT_DETAILS:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        // A missing extra_quantity reads as 0, which showCartMessage treats as a
                        // removal; a missing position of -1 skips the row update.
                        int position = data.getIntExtra("extra_position", -1);
                        int quantity = data.getIntExtra("extra_quantity", 0);
                        int cartQty = data.getIntExtra("extra_cart_quantity", 0);
                        shopViewModel.setCartQuantity(cartQty);
                        // Posted so that the user copy runs after this result callback finishes.
                        new Handler().post(this::postRefreshUser);
                        if (position > -1 && adapter.getItemCount() > 0) {
                            Product clicked = (Product) adapter.getItem(position);
                            // refresh cart quantity values
                            clicked.setCartQuantity(bidModeProvider.isBidMode(), quantity);
                            adapter.notifyItemChanged(position);
                            showCartMessage(clicked.getName(), quantity);
                        }
                    }
                }
                break;
            case REQUEST_FILTER:
                if (resultCode == Activity.RESULT_OK) {
                    appliedFilter = (AppliedFilter) data.getSerializableExtra("extra_filter");
                    resetPage();
                    if (subCategoryAdapter != null) {
                        Category selected = subCategoryAdapter.getItem(shopViewModel.getSubCategoryPosition());
                        loadProducts(selected.getId());
                    }
                }
                break;

            case REQUEST_BID_CART:
            case REQUEST_CART:
                if (resultCode == Activity.RESULT_OK) {
                    // An unchecked cast; a missing extra yields null, which handleCartProducts
                    // skips.
                    List<Product> products = (List<Product>) data.getSerializableExtra("extra_product_list");
                    int cartCount = data.getIntExtra("extra_cart_count", 0);
                    shopViewModel.setCartCount(cartCount);
                    handleCartProducts(products);
                }
                break;
        }

        // After the sales cart, whatever the result code, the current sub-category reloads from
        // page 1 without clearing the adapter, so the old rows stay until the reply arrives.
        // loadProducts still does nothing while a request is marked pending.
        if (requestCode == REQUEST_CART && subCategoryAdapter != null) {
            shopViewModel.setPage(1);
            binding.loadingLayout.setVisibility(View.INVISIBLE);
            loadProducts(subCategoryAdapter.getItem(shopViewModel.getSubCategoryPosition()).getId());
        }

        // Runs for every request code, including ones no case matched.
        scheduleBadgeRefresh();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cart_fab) {
            openCart();
        } else if (id == R.id.up_fab) {
            recyclerView.smoothScrollToPosition(0);
        }
    }

    /**
     * observeUser adds another user observer. ProductMergeTask then combines a copy of the current
     * rows with the returned products, and its result replaces every row; the raw casts only
     * change the list's generic type. With a null list, only the observer is added.
     */
    private void handleCartProducts(List<Product> products) {
        observeUser();
        if (products != null) {
            new ProductMergeTask(new ArrayList<>((ArrayList) getAdapter().getItems()),
                    new ProductsListener() {
                @Override
                public void onProductsLoaded(List<Product> products) {
                    ArrayList<Product> tempProducts = new ArrayList<>(products);
                    setItems((List<BaseModel>) (List) tempProducts);
                }
            }).execute(products);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater){
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.shop, menu);
        // The filter item uses an action view, whose clicks do not reach onOptionsItemSelected on
        // their own, so the listener forwards them. filterBadge is looked up again each time the
        // menu is rebuilt.
        MenuItem item = menu.findItem(R.id.mi_filter);
        View actionView = item.getActionView();
        filterBadge = actionView.findViewById(R.id.filter_badge);
        updateFilterBadge(appliedFilter.getCount());
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOptionsItemSelected(item);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment does not keep the destroyed view hierarchy; binding-based
        // helpers such as scheduleBadgeRefresh need a live view.
        binding = null;
    }

    /**
     * Each mode has its own cart screen and request code, and both results land in
     * onActivityResult.
     */
    private void openCart() {
        boolean bidMode = bidModeProvider.isBidMode();
        if (bidMode) {
            // bid cart
            Intent intent = new Intent(getActivity(), BidCartActivity.class);
            startActivityForResult(intent, REQUEST_BID_CART);
        } else {
            // show sales cart
            startActivityForResult(CartActivity.newIntent(activity), REQUEST_CART);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.mi_filter) {
            // handling menu filter click
            AnalyticsTracker.logEvent(activity, AnalyticsEnum.USER_CLICKED_FILTER, null);
            // A new dialog is built from the current filter on each click.
            filterDialog = FilterFragment.newInstance(appliedFilter);
            filterDialog.show(fragmentManager, FilterFragment.class.getSimpleName());
            return true;
        } else if (id == R.id.mi_search) {
            // handling menu search click
            startActivityForResult(SearchActivity.createIntent(activity), REQUEST_SEARCH);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Publishes false while paused and true while resumed; ignoreBackPress is raised around
        // each write so that this fragment's own observer ignores it.
        ignoreBackPress = true;
        backPressState.getBackPressEvent().setValue(false);
        ignoreBackPress = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        ignoreBackPress = true;
        backPressState.getBackPressEvent().setValue(Boolean.TRUE);
        ignoreBackPress = false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: the view models and binding are set before resetState and setupViews use
        // them, and resetState runs before the argument category id is applied, so it does not
        // overwrite that id.
        bidModeProvider = ViewModelModule.getSessionViewModel(requireActivity().getApplication());
        shopViewModel = ViewModelModule.getCartViewModel((AppCompatActivity) requireActivity());
        userViewModel = ViewModelModule.getCartStore(requireActivity());
        backPressState = ViewModelModule.getAppStateStore(requireActivity().getApplication());
        binding = (CategoryDetailBinding) getBinding();
        binding.setClickListener(this);
        binding.headerFrame.findViewById(R.id.cart_fab).setOnClickListener(this);
        binding.setCategoryState(shopViewModel);
        resetState();
        setupViews();
        bidModeProvider.setProductCallback(this);
        openOrderIfPresent();
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            AppliedFilter appliedFilter = (AppliedFilter) getArguments().getSerializable("extra_filter");
            if (appliedFilter != null) {
                // Posted to the root view so that applyFilter runs after onViewCreated returns and
                // the rest of the setup has happened.
                binding.getRoot().post(() -> applyFilterDeferred(appliedFilter));
            }
        }

        // Each new event value reaches onBackPressedSignal while the view is at least started.
        backPressState.getBackPressEvent().observe(getViewLifecycleOwner(), this::onBackPressedSignal);

        if (getArguments() != null) {
            int argCategoryId = getArguments().getInt("extra_category_id", -1);
            if (argCategoryId != -1) {
                shopViewModel.setCategoryId(argCategoryId);
            }
        }

        // Cart results can also arrive through the saved state of the current navigation entry
        // under request_key_cart; handleCartResult accepts only Bundle values.
        NavBackStackEntry backStackEntry = NavigationHelper.findNavController(this)
                .getCurrentBackStackEntry();

        if (backStackEntry != null) {
            MutableLiveData<Object> data = backStackEntry.getSavedStateHandle()
                    .getLiveData("request_key_cart");

            data.observe(getViewLifecycleOwner(), this::handleCartResult);
        }
        ((HomeActivity) requireActivity()).setClickListener(this);
    }

    private void applyFilterDeferred(AppliedFilter expectedFilter) {
        applyFilter(expectedFilter);
    }

    /**
     * Values written by this fragment's own onPause and onResume are ignored. Otherwise an open
     * size/color dialog takes the back press; when there is none, the event is reset to false and
     * the activity handles back.
     */
    private void onBackPressedSignal(Boolean isBackPressed) {
        if (ignoreBackPress) {
            return;
        }

        if (bidDialog != null && bidDialog.isShown()) {
            bidDialog.dismiss();
        } else {
            backPressState.getBackPressEvent().setValue(false);
            requireActivity().onBackPressed();
        }
    }

    private void handleCartResult(Object resultValue) {
        if (resultValue instanceof Bundle) {
            Bundle result = (Bundle) resultValue;
            List<Product> products =
                    (List<Product>) result.get("extra_product_list");

            handleCartProducts(products);
        }
    }

    /**
     * Copies the user from shopViewModel into CartStore so that both hold the same value.
     */
    private void refreshUser() {
        userViewModel.getUser()
                .setValue(shopViewModel.getUser()
                        .getValue());
    }

    private void postRefreshUser() {
        // runOnUiThread runs at once when already on the main thread, so the delay comes from the
        // Handler post in onActivityResult.
        requireActivity().runOnUiThread(this::refreshUser);
    }

    private void refreshBadge() {
        updateBadge(shopViewModel.getCartCount());
    }

    public void scheduleBadgeRefresh() {
        // Posted to the root view so the badge updates after the current message; it needs
        // binding, so it must be called only while the view exists.
        binding.getRoot().post(this::refreshBadge);
    }

    /**
     * Whenever the selected index changes and categories are loaded, the previous chip at
     * lastCategoryPosition is unselected, and the new one is selected and scrolled to in
     * subcategoryList, which hosts the category adapter. A fresh sub-category adapter is then
     * built, and building it loads products. Negative indexes are ignored, and so is an empty
     * category list, as with the 0 that resetState sets before categories arrive.
     */
    private void observeCategorySelection() {
        shopViewModel.getSelectedCategory().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer selected) {

                if (selected >= 0 && categoryAdapter.getItemCount() > 0) {
                    clearCategorySelection();
                    Category item = categoryAdapter.getItem(selected);
                    item.setSelected(true);
                    // A failed scroll is logged and reported, and the selection carries on.
                    try {
                        binding.subcategoryList.scrollToPosition(selected);
                    } catch (Exception e) {
                        e.printStackTrace();
                        CrashReporter.report(e);
                    }

                    shopViewModel.setLastCategoryPosition(selected);

                    List<Category> subs = item.getSubcategories();
                    ShopFragment.this.setupSubCategories(subs);
                }
            }
        });
    }

    private void loadProducts(int id) {
        // Only page 1 turns on the full loading state; later pages use the adapter's load-more
        // footer.
        if (shopViewModel.getPage() == 1) {
            shopViewModel.setLoading(true);
        }

        // productsLoading works as a guard: if it was already true, no request is sent. It is set
        // true here and cleared by the reply or by resetPage. Example: a second call while a page
        // is pending reads true and sends nothing.
        boolean isLoading = shopViewModel.getProductsLoading().getValue();
        shopViewModel.getProductsLoading().setValue(true);
        // page is captured now, so the reply is judged by the page it asked for even if the view
        // model page moves on.
        int page = shopViewModel.getPage();
        if (!isLoading) {
            shopViewModel.getProducts(id, page, appliedFilter)
                    .observe(getViewLifecycleOwner(),
                            new Observer<Resource<ArrayList<Product>>>()
            {
                @Override
                public void onChanged(Resource<ArrayList<Product>> products) {
                    shopViewModel.getProductsLoading().setValue(false);
                    binding.loadingLayout.setVisibility(View.VISIBLE);
                    if (products.isSuccess()) {
                        showRewardIfDue();
                        shopViewModel.setLoading(false);
                        // A first page replaces the grid. With appliedFilter null, an empty first
                        // page builds an empty grid instead of an empty state.
                        if (page == 1) {
                            if (products.getData()
                                    .size() == 0 && appliedFilter != null) {
                                // nothing found: show the matching empty state
                                if (appliedFilter.getQuery() != null) {
                                    shopViewModel.setSearchEmpty(true);
                                    shopViewModel.setEmpty(false);
                                    shopViewModel.setFilterEmpty(false);
                                    binding.titleText.setText(appliedFilter.getQuery());
                                } else if (appliedFilter.getCount() != 0) {
                                    shopViewModel.setFilterEmpty(true);
                                    shopViewModel.setEmpty(false);
                                } else {
                                    shopViewModel.setEmpty(true);
                                }
                            } else {
                                ArrayList<BaseModel> results = new ArrayList<>(products.getData());
                                // With discount enabled, a UserDiscount row goes first. Example:
                                // 20 products give 21 rows, with the discount at index 0.
                                if (shopViewModel.isDiscountEnabled()) {
                                    results.add(0,
                                            new UserDiscount(shopViewModel.getDiscount()));
                                }
                                setupProductList(results, getSpanCount());
                                bidModeProvider.isBidMode();
                                // hide views
                                shopViewModel.setSearchEmpty(false);
                                shopViewModel.setFilterEmpty(false);
                                shopViewModel.setEmpty(false);
                            }
                        } else {
                            // append the next page
                            adapter.addItems(new ArrayList<>(products.getData()));
                        }

                        // An empty page, first page included, ends paging and finishes the footer;
                        // a short but non-empty page does not.
                        if (products.getData()
                                .size() == 0) {
                            shopViewModel.setHasMore(false);
                            adapter.finishLoadMore();
                        }
                    } else {
                        // loading has failed
                        shopViewModel.setLoading(false);
                        ErrorDialogs.handleError(getActivity(), products.getError());
                    }
                }
            });
        }
    }

    /**
     * Each user update copies the cart counts and discount into shopViewModel, forwards the user
     * to CartStore and schedules a badge refresh; a null user only refreshes the badge from the
     * stored count.
     */
    private void observeUser() {
        shopViewModel.getUser()
                .observe(getViewLifecycleOwner(), new Observer<User>() {
            @Override
            public void onChanged(User user) {
                if (user != null) {
                    shopViewModel.setCartCount(user.getCartCount());
                    shopViewModel.setBidCartCount(user.getBidCartCount());

                    shopViewModel.setDiscount(user.getDiscount());
                    setDiscountEnabled(user);
                    userViewModel.getUser()
                            .setValue(user);
                }

                scheduleBadgeRefresh();
            }
        });
    }

    /**
     * Runs on each successful product reply. Nothing happens until cache_order is true. A stored
     * timestamp of -1 requests the review at once; otherwise it is requested only after more than
     * 604800 seconds. Example: last shown 8 days ago gives 691200 s, so the review is requested; 6
     * days gives 518400 s, so it is not.
     */
    private void showRewardIfDue() {
        AppPreferences prefs = AppPreferences.getInstance(requireActivity().getApplication());
        boolean hasOrdered = prefs.getBoolean("cache_order");
        long lastDisplayedTime =
                prefs.getLong("cache_reward_last_show_timestamp");
        long currentTime = new Date().getTime();
        if (hasOrdered) {
            // show additional dialog if requirements have been met
            if (lastDisplayedTime == -1) {
                InAppReviewHelper.requestInAppReview(requireActivity(), prefs);
                return;
            }

            long passedTime = (currentTime - lastDisplayedTime) / 1000;
            if (passedTime > 604800) {
                // the dialog is shown at most once a week
                InAppReviewHelper.requestInAppReview(requireActivity(), prefs);
            }
        }
    }

    private void setDiscountEnabled(User user) {
        // enable the discount only when the user has one
        if (user.getDiscount() != 0) {
            // Any non-zero discount, negative included, turns it on.
            shopViewModel.setDiscountEnabled(true);
        } else {
            shopViewModel.setDiscountEnabled(false);
        }
    }

    private void onCategoryClicked(int position) {
        // The old chip is unselected at the stored categoryPosition before that position is
        // overwritten with the clicked one.
        Category itemSelected = categoryAdapter.getItem(shopViewModel.getCategoryPosition());
        itemSelected.setSelected(false);
        categoryAdapter.notifyItemChanged(shopViewModel.getCategoryPosition());

        // keep the current category position and refresh
        shopViewModel.setCategoryPosition(position);

        // refresh the new sub category list from the selection
        if (subCategoryAdapter != null) {
            itemSelected = categoryAdapter.getItem(shopViewModel.getCategoryPosition());
            selectSubCategory(itemSelected);
        }

        // refresh selection
        scrollToCategory(position);
    }

    private void clearCategorySelection() {
        // A negative lastCategoryPosition clears nothing.
        int selected = shopViewModel.getLastCategoryPosition();
        if (selected >= 0) {
            Category previousItem = categoryAdapter.getItem(selected);
            previousItem.setSelected(false);
        }
    }

    /**
     * Marks the chip at categoryPosition and unselects the old sub-category while the old list is
     * still in place. It then swaps in the parent's sub-categories and selects index 0, which
     * resets paging and loads that sub-category's products.
     */
    private void selectSubCategory(Category parent) {
        categoryAdapter.getItem(shopViewModel.getCategoryPosition())
                .setSelected(true);
        categoryAdapter.notifyItemChanged(shopViewModel.getCategoryPosition());

        // The old item is looked up before setItems replaces the list, so subCategoryPosition
        // still indexes the old items.
        if (subCategoryAdapter.getItemCount() > 0) {
            subCategoryAdapter.getItem(shopViewModel.getSubCategoryPosition())
                    .setSelected(false);
        }

        // refresh the scroll position of the categories
        binding.subcategoryList.scrollToPosition(shopViewModel.getCategoryPosition());

        subCategoryAdapter.setItems(parent.getSubcategories());
        // refresh the new selection from the new list
        binding.filterList.scrollToPosition(0);
        selectSubCategoryAt(0);
    }

    /**
     * The row position is passed with the intent; onActivityResult reads extra_position to update
     * a row.
     */
    private void openProductDetails(int position) {
        AnalyticsTracker.logEvent(activity, AnalyticsEnum.USER_CLICKED_PRODUCT, null);
        startActivityForResult(ProductDetailsActivity.newIntent(
                activity,
                ((Product) getItem(position)), position, false),
                REQUEST_PRODUCT_DETAILS);
    }

    /**
     * The bounds check skips the unselect step when the stored position falls outside the current
     * list. Any exception in these steps is reported and stops the remaining steps, so no products
     * load.
     */
    private void selectSubCategoryAt(int position) {

        try {
            if (shopViewModel.getSubCategoryPosition() < subCategoryAdapter.getItemCount() && subCategoryAdapter.getItemCount() > 0) {
                // refresh state of selected item
                subCategoryAdapter.getItem(shopViewModel.getSubCategoryPosition())
                        .setSelected(false);
                subCategoryAdapter.notifyItemChanged(shopViewModel.getSubCategoryPosition());
            }

            // load the new sub-category
            shopViewModel.setSubCategoryPosition(position);
            Category item = subCategoryAdapter.getItem(shopViewModel.getSubCategoryPosition());
            item.setSelected(true);

            // refresh the new selection at index
            subCategoryAdapter.updateItem(shopViewModel.getSubCategoryPosition(), item);
            // drop the observers of the previous product request
            if (shopViewModel.getProductsRequest() != null && shopViewModel.getProductsRequest()
                    .hasObservers()) {
                shopViewModel.getProductsRequest()
                        .removeObservers(getViewLifecycleOwner());
            }

            resetPage();
            // load new products from API
            loadProducts(subCategoryAdapter.getItem(position)
                    .getId());
        } catch (Exception e) {
            CrashReporter.report(e);
        }
    }

    /**
     * stateRestored false makes the next category reply take the restore-from-arguments branch;
     * setSelectedCategory(0) is ignored by observeCategorySelection until categories exist.
     */
    private void resetState() {
        // reset the paging and selection state
        shopViewModel.setHasMore(false);
        shopViewModel.setPage(1);
        shopViewModel.setStateRestored(false);
        shopViewModel.setSelectedCategory(0);
        shopViewModel.setSubCategoryPosition(0);
        shopViewModel.setCategoryPosition(0);
    }

    /**
     * Must run before a new first page is loaded. It clears the rows, turns paging back on and
     * clears productsLoading; without that last step, loadProducts would skip the request while an
     * older one is still marked pending.
     */
    private void resetPage() {
        adapter.clear();
        shopViewModel.setHasMore(true);
        shopViewModel.setPage(1);
        // A new first page replaces any product request still running.
        if (shopViewModel.getProductsRequest() != null) {
            shopViewModel.getProductsRequest().removeObservers(getViewLifecycleOwner());
        }
        shopViewModel.getProductsLoading().setValue(false);
    }

    /**
     * A holder is found only for a laid-out row, so off-screen chips cause no scroll. Example: a
     * chip at x 600 px and 200 px wide has its center at 700; on a 1080 px screen the strip
     * scrolls 700 - 540 = 160 px right.
     */
    private void scrollToCategory(int position) {
        CategoryHolder holder = (CategoryHolder) categoryAdapter.getRecyclerView()
                .findViewHolderForAdapterPosition(position);
        if (holder == null) {
            return;
        }

        // center the clicked category on screen
        float width = holder.getBinding().getRoot().getWidth();
        float itemWithMargin = holder.getBinding().getRoot().getX() + (width / 2);
        float locationToScrollTo = itemWithMargin - DisplayUtils.getScreenWidth(getActivity()) / 2.0F;
        binding.subcategoryList.smoothScrollBy((int) locationToScrollTo, 0);
    }

    /**
     * Called through the adapter's pagination listener; each call advances the page before loading
     * the current sub-category.
     */
    @Override
    public void onLoadMore() {
        if (shopViewModel.hasMore()) {
            shopViewModel.setPage(shopViewModel.getPage() + 1);
            adapter.showLoadMore();
            loadProducts(subCategoryAdapter.getItem(shopViewModel.getSubCategoryPosition())
                    .getId());
        } else {
            adapter.finishLoadMore();
        }
    }

    /**
     * Loading stays on only when sub-categories exist, since with none no product request was
     * made.
     */
    private void updateSubCategoryLoading() {
        if (subCategoryAdapter != null && subCategoryAdapter.getItems()
                .size() > 0) {
            shopViewModel.setLoading(true);
        } else {
            shopViewModel.setLoading(false);
        }
    }

    /**
     * The first successful non-empty reply fills the strip and picks a category. On a fresh state,
     * the argument category id is matched to an index and, within that category, the sub-category
     * id is matched too; an unmatched or absent category id falls back to index 0. Setting
     * selectedCategory then triggers observeCategorySelection. Example: category id 12 at index 2
     * and sub id 30 at index 1 give categoryPosition 2, selectedCategory 2 and subCategoryPosition
     * 1.
     */
    private void loadCategories() {
        shopViewModel.setLoading(true);
        LiveData<Resource<List<Category>>> categoryLiveData = shopViewModel.loadCategories();
        categoryLiveData.observe(getViewLifecycleOwner(),
                new Observer<Resource<List<Category>>>() {
            @Override
            public void onChanged(Resource<List<Category>> categories) {

                if (categories.isSuccess()) {
                    List<Category> results = categories.getData();
                    if (results.size() > 0) {
                        categoryAdapter.setItems(results);
                        // resume category state
                        if (!shopViewModel.isStateRestored()) {
                            int selectedCategory = -1;
                            int selectedSubCategory = -1;

                            if (getArguments() != null) {
                                int argCategoryId = getArguments().getInt("extra_category_id", -1);
                                int argSubCategoryId = getArguments().getInt("extra_sub_category_id", -1);

                                if (argCategoryId != -1) {
                                    // for the first category select it & subcat
                                    Category selectedCat = null;
                                    for (int i = 0; i < results.size(); i++) {
                                        if (results.get(i).getId() ==  argCategoryId) {
                                            selectedCategory = i;
                                            selectedCat = results.get(i);
                                            break;
                                        }
                                    }

                                    // selectedCat is non-null whenever selectedCategory was set,
                                    // since both come from the same match.
                                    if (selectedCategory != -1 && argSubCategoryId != -1) {
                                        List<Category> subs = selectedCat.getSubcategories();
                                        // iterate sub categories
                                        for (int i = 0; i < subs.size(); i++) {
                                            if (subs.get(i)
                                                    .getId() ==  argSubCategoryId) {
                                                selectedSubCategory = i;
                                                break;
                                            }
                                        }
                                    }
                                }

                                if (selectedSubCategory != -1) {
                                    shopViewModel.setSubCategoryPosition(selectedSubCategory);
                                    binding.filterList.scrollToPosition(selectedSubCategory);
                                    shopViewModel.setInitialSubCategoryPosition(selectedSubCategory);
                                }
                            }

                            shopViewModel.setCategoryPosition(selectedCategory == -1 ? 0 : selectedCategory);
                            shopViewModel.setSelectedCategory(selectedCategory == -1 ? 0 : selectedCategory);
                            shopViewModel.setStateRestored(true);
                        } else {
                            // When state was already restored, the last chosen category is
                            // selected again, reusing the sub-category adapter if one exists or
                            // rebuilding from the stored sub-categories.
                            Category selectedCategory = results.get(shopViewModel.getLastCategoryPosition());
                            shopViewModel.setCategoryPosition(shopViewModel.getLastCategoryPosition());

                            // refresh the new sub categories
                            selectedCategory.setSelected(true);
                            if (subCategoryAdapter != null) {
                                selectSubCategory(selectedCategory);
                            } else {
                                setupSubCategories(shopViewModel.getSubCategories());
                            }
                        }
                    }

                    // the categories are only needed once
                    categoryLiveData.removeObserver(this);
                } else {

                    // Only a successful reply removes the observer; on failure it stays attached.
                    shopViewModel.setLoading(false);
                    ErrorDialogs.handleError(getActivity(), categories.getError());
                }
            }
        });
    }

    private void setupCategoryAdapter() {
        categoryAdapter = new CategoryAdapter(binding.subcategoryList, new ArrayList<>());
        categoryAdapter.setItemClickListener(this);
        binding.subcategoryList.setAdapter(categoryAdapter);
        // The selection observer is registered before loadCategories runs, so the selection set
        // from its reply is seen.
        observeCategorySelection();
    }

    /**
     * Order: category adapter and selection observer first, then the category request, then the
     * user observer.
     */
    private void setupViews() {
        setupCategoryAdapter();
        loadCategories();
        observeUser();
    }

    /**
     * Does nothing before the options menu has created filterBadge; a count of zero hides it.
     */
    private void updateFilterBadge(int count) {
        if (filterBadge != null) {
            if (count > 0) {
                filterBadge.setVisibility(View.VISIBLE);
                filterBadge.setText(String.valueOf(count));
            } else {
                filterBadge.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A new adapter is built for every first page, so the bid mode, currency, discount flag and
     * span count are read at that moment; the layout manager is replaced to match the span count.
     */
    private void setupProductList(ArrayList<BaseModel> products, int spanCount) {
        recyclerView.setLayoutManager(new GridLayoutManager(activity, spanCount));
        adapter = new ModelAdapter(products, true);
        adapter.attachRecyclerView(recyclerView);
        adapter.enableLoadMore();
        adapter.setItemClickListener(this);
        adapter.setCartClickListener(this);
        adapter.setPaginationListener(this);
        adapter.setDataChangeListener(this);
        adapter.setActionListener(this);
        adapter.setVisibleThreshold(9);
        ((ModelAdapter)adapter).setSpanCount(spanCount);
        ((ModelAdapter)adapter).setMode(bidModeProvider.isBidMode());
        ((ModelAdapter)adapter).setCurrency(bidModeProvider.getCurrency());
        ((ModelAdapter)adapter).setDiscountEnabled(shopViewModel.isDiscountEnabled());
        adapter.addScrollListener(recyclerView);
        recyclerView.setAdapter(adapter);
    }

    /**
     * A new adapter is created on each category selection. Selecting the stored position, 0 after
     * a reset or the argument sub-category on first load, resets paging and loads its products.
     */
    private void setupSubCategories(List<Category> subcategories) {
        subCategoryAdapter = new SubCategoryAdapter(binding.filterList, subcategories);
        subCategoryAdapter.setItemClickListener(this);
        binding.filterList.setAdapter(subCategoryAdapter);
        // select the position
        selectSubCategoryAt(shopViewModel.getSubCategoryPosition());
        updateSubCategoryLoading();
    }

    /**
     * The whole arguments bundle is forwarded to the orders destination.
     */
    private void openOrderIfPresent() {
        // open the orders screen when an order was passed in
        if (getArguments() != null && (Order) getArguments().getSerializable("extra_order") != null) {
            NavigationHelper.navigateFromFragment(this, R.id.navigation_orders, getArguments());
        }
    }

    /**
     * Four alerts, chosen by zero versus non-zero quantity crossed with bid versus sale mode.
     */
    private void showCartMessage(String name, int quantity) {
        if (quantity == 0) {
            // product has been removed from the cart
            if (bidModeProvider.isBidMode()) {
                AlertHelper.showInfoAlert(getActivity(), name);
            } else {
                AlertHelper.showWarningAlert(getActivity(), name);
            }
        } else {
            // product has been added or modified inside the cart
            if (bidModeProvider.isBidMode()) {
                AlertHelper.showSubtitledAlert(getActivity(), name, bidModeProvider.isBidMode());
            } else {
                AlertHelper.showTimedAlert(getActivity(), name, bidModeProvider.isBidMode());
            }
        }
    }

    /**
     * Kept in bidDialog so that addToCartInternal can refresh its button and a back press can
     * dismiss it.
     */
    private void showBidDialog(Product product) {
        bidDialog = SizeColorSelectFragment.newInstance(product, false);
        bidDialog.show(fragmentManager, null);
    }
}
