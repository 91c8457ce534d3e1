/*
 * Runs the main product-browsing screen: it loads top-level categories, then the subcategories of
 * the chosen category, then pages of products for the chosen subcategory narrowed by an
 * AppliedFilter, and shows them in a grid. Startup runs onCreate → bindViews → initUi, whose
 * observers chain observeCategories → setSelectedCategory(0) → observeSelectedCategory →
 * setSubCategories → selectCategory → resetPagination → loadProducts → setupProductList. Screen
 * state lives in CartViewModel2: category and subcategory positions, page, hasMore, loading and
 * empty flags, span count and cart counts. SessionViewModel holds the gold and university modes,
 * tooltips and currency. Product taps flip a card or fly its image into the cart before updating
 * the cart, and results from other screens come back through numbered request codes.
 */
package me.codeline.toothpick.ui.main.activity;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.freshchat.consumer.sdk.Freshchat;
import com.github.florent37.viewtooltip.ViewTooltip;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.codeline.library.activity.BaseActivity;
import me.codeline.library.dialog.DialogUtils;
import me.codeline.library.recycler.adapter.Adapter;
import me.codeline.library.util.helper.AnimUtils;
import app.util.DisplayUtils;
import me.codeline.library.util.helper.ShareUtils;
import me.codeline.library.util.helper.WindowUtils;
import app.listener.ActionListener;
import me.codeline.library.util.listener.OnItemActionListener;
import me.codeline.library.util.listener.OnItemClickListener;
import me.codeline.library.util.listener.ScrollListener;
import productlist.ModelAdapter;
import me.codeline.toothpick.R;
import me.codeline.toothpick.Toothpick;
import me.codeline.toothpick.data.model.BaseModel;
import app.result.Resource;
import me.codeline.toothpick.data.model.analytics.AnalyticsEnum;
import me.codeline.toothpick.data.model.category.Category;
import me.codeline.toothpick.data.model.dialog.CustomDialogData;
import me.codeline.toothpick.data.model.dialog.GoldPromoDialogData;
import me.codeline.toothpick.data.model.filter.AppliedFilter;
import onboarding.OnBoardingItem;
import me.codeline.toothpick.data.model.order.Order;
import me.codeline.toothpick.data.model.product.Product;
import me.codeline.toothpick.data.model.tooltips.TooltipEnum;
import me.codeline.toothpick.data.model.tooltips.Tooltips;
import me.codeline.toothpick.data.model.user.User;
import me.codeline.toothpick.data.model.user.UserDiscount;
import shop.CartViewModel2;
import app.session.SessionViewModel;
import app.binding.MainLayoutBinding;
import app.binding.UserProfileBinding;
import app.network2.AlertHelper;
import app.network2.AnalyticsTracker;
import me.codeline.toothpick.helper.DialogHelper;
import app.network2.ApiManager;
import app.network2.ErrorDialogs;
import app.network2.TooltipHelper;
import app.util.PermissionHelper;
import me.codeline.toothpick.ui.articles.activity.ArticlesActivity;
import me.codeline.toothpick.ui.bid.activity.BidActivity;
import me.codeline.toothpick.ui.bid.activity.BidsActivity;
import me.codeline.toothpick.ui.cart.activity.BidCartActivity;
import me.codeline.toothpick.ui.cart.activity.CartActivity;
import me.codeline.toothpick.ui.clinic.activity.ClinicsActivity;
import me.codeline.toothpick.ui.event.activity.EventsActivity;
import me.codeline.toothpick.ui.favorite.activity.FavoriteActivity;
import app.main.CategoryAdapter;
import app.main.SubCategoryAdapter;
import app.filter.FilterFragment;
import me.codeline.toothpick.ui.lists.activity.ListsActivity;
import me.codeline.toothpick.ui.login.LoginActivity;
import me.codeline.toothpick.ui.main.holder.CategoryHolder;
import me.codeline.toothpick.ui.onboarding.OnBoardingActivity;
import me.codeline.toothpick.ui.order.activity.OrdersActivity;
import me.codeline.toothpick.ui.product.activity.MyInquiriesActivity;
import me.codeline.toothpick.ui.product.activity.ProductDetailsActivity;
import me.codeline.toothpick.ui.product.activity.RequestedProductActivity;
import me.codeline.toothpick.ui.profile.ProfileActivity;
import me.codeline.toothpick.ui.search.activity.SearchActivity;
import me.codeline.toothpick.ui.settings.SettingsActivity;
import me.codeline.toothpick.ui.suborder.activity.SubordersActivity;
import me.codeline.toothpick.ui.supplier.activity.SupplierListActivity;
import app.api.payload.FindProductIndexTask;
import app.api.payload.ProductMergeTask;
import me.codeline.toothpick.util.DynamicLink;
import me.codeline.toothpick.util.DeepLinkParser;
import me.codeline.toothpick.util.EndEdgeEffectFactory;
import app.api.payload.ViewModelModule;
import app.api.payload.ProductSelectionListener;

/**
 * The listener interfaces let the product adapter, the category adapters, the scroll helper and
 * the session view model call back into this activity. The inherited recyclerView, adapter,
 * appBarLayout, preferences, viewHelper, context and fragmentManager are used throughout.
 */
public class MainActivity extends BaseActivity<BaseModel> implements OnItemClickListener, OnItemActionListener,
        ScrollListener, ActionListener, SessionViewModel.ProductCallback {
    // Target point of the add-to-cart animation: center of the cart button
    public static int[] cartTargetPosition = new int[2];
    /**
     * Holds the top-level category strip, created empty in setupCategories. Its items' selected
     * flags are kept in step with productViewModel.getCategoryPosition() by onCategorySelected and
     * selectCategoryTab.
     */
    private CategoryAdapter categoryAdapter;
    /**
     * Stays null until setSubCategories first runs, which is why onCategorySelected, onAction,
     * onActivityResult and updateEmptyState check it before touching subcategories or loading
     * products.
     */
    private SubCategoryAdapter subCategoryAdapter;
    private MainLayoutBinding binding;
    private UserProfileBinding navBinding;
    /**
     * Holds the filter passed to every getProducts call. The filter sheet (onAction 3) or the
     * supplier screen (result 21) replaces it as a whole. Only its query is changed in place:
     * searchProducts sets it and closeSearch clears it.
     */
    private AppliedFilter appliedFilter;
    /**
     * Keeps the last filter sheet shown so onBackPressed can dismiss it while it is added and
     * visible instead of leaving the screen.
     */
    private FilterFragment filterDialog = null;
    private Handler handler;
    private Runnable hideRunnable;
    /**
     * Holds the screen state shared by almost every method here: positions, paging, loading and
     * empty flags, app bar elevation, span count, cart counts and discount.
     */
    private CartViewModel2 productViewModel;
    /**
     * Session-wide preferences from the application: gold and university modes, tooltip history,
     * currency, support phone number and bid success count. It also delivers product updates
     * through onProductSelected.
     */
    private SessionViewModel userPreferences;
    /**
     * The custom action view of the filter toolbar item, assigned in setupFilterMenu.
     * updateFilterBadge reads its badge, so it must not run before setupFilterMenu has.
     */
    private FrameLayout filterActionView;
    /**
     * One map reused for several analytics events. onCreate puts "property" and observeGridToggle
     * adds "items_per_row", so later events sent with this map carry both keys.
     */
    private HashMap<String, String> analyticsProps;

    /**
     * These fields are created here rather than in onCreate so they exist before any lifecycle
     * callback. Handler() with no looper argument binds to the constructing thread's looper, which
     * for an activity is the main thread.
     */
    public MainActivity() {
        this.appliedFilter = new AppliedFilter();
        handler = new Handler();
        analyticsProps = new HashMap<>();

    }

    /**
     * Plain launch intent. The gold and university menu toggles also use it to restart this screen
     * so that onCreate rebuilds everything for the new mode.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    /**
     * The bid id and order put here are read back in onCreate by handleBidIntent and
     * handleOrderIntent. When the order is non-null the order path runs and the bid id is ignored.
     */
    public static Intent newBidIntent(Context context, int bidId, Order order) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("extra_bid_id", bidId);
        intent.putExtra("extra_order", order);
        return intent;
    }

    /**
     * The menu and layout resources returned by these overrides are used by BaseActivity to
     * inflate the drawer, its header and the screen.
     */
    @Override
    public int getNavigationMenu() {
        return R.menu.nav_main;
    }

    @Override
    public int getNavigationHeaderLayout() {
        return R.layout.nav_main_header;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public boolean hasNavigationDrawer() {
        return true;
    }

    /**
     * Left empty because view wiring has to wait until onCreate has created the view models that
     * bindViews and initUi bind to.
     */
    @Override
    public void initViews() {
    }

    /**
     * Toolbar does not expose its navigation button, so the children are scanned for the
     * ImageButton whose drawable is the same instance as the navigation icon (an identity
     * comparison). Returns null when none matches. It is used as the anchor for the articles
     * tooltip.
     */
    public ImageButton findNavigationButton() {
        for (int i = 0, count = binding.toolbar.getChildCount(); i < count; i++) {
            View child = binding.toolbar.getChildAt(i);

            if (child instanceof ImageButton) {
                ImageButton b = (ImageButton) child;
                if (b.getDrawable() == binding.toolbar.getNavigationIcon()) {
                    return b;
                }
            }
        }
        return null;
    }

    /**
     * Acts only when the view model records the bar as elevated, so repeated offset callbacks do
     * not reload the animator on every frame. API 21+ swaps the state list animator; older
     * versions set a plain elevation of 0.
     */
    public void flattenAppBar() {
        if (productViewModel.isElevated()) {
            if (Build.VERSION.SDK_INT >= 21) {
                appBarLayout.setStateListAnimator(AnimatorInflater.loadStateListAnimator(context, R.animator.app_bar_no_elevation));
            } else {
                ViewCompat.setElevation(appBarLayout, DisplayUtils.dpToPx(0));
            }
            productViewModel.setElevated(false);
        }

    }

    /**
     * The reverse of flattenAppBar, guarded by the same flag: API 21+ loads the elevation
     * animator, and older versions set 2dp.
     */
    public void elevateAppBar() {
        if (!productViewModel.isElevated()) {
            if (Build.VERSION.SDK_INT >= 21) {
                appBarLayout.setStateListAnimator(AnimatorInflater.loadStateListAnimator(context, R.animator.app_bar_elevation));
            } else {
                ViewCompat.setElevation(appBarLayout, DisplayUtils.dpToPx(2));
            }
            productViewModel.setElevated(true);
        }
    }

    /**
     * Supplies BaseActivity's first adapter, which starts empty. setupProductList replaces it with
     * a fully wired ModelAdapter once the first page of products arrives.
     */
    @Override
    public Adapter<BaseModel> createAdapter() {
        Adapter<BaseModel> adapter = new ModelAdapter(new ArrayList<>(), true);
        adapter.setOnItemActionListener(this);
        adapter.setOnLoadMoreListener(this);
        return adapter;
    }

    /**
     * Three columns matches the default span read from "cache_span_count" in onCreate.
     * setupProductList replaces this manager with one for the current span.
     */
    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new GridLayoutManager(context, 3);
    }

    /**
     * Returning false means the tapped drawer entry is not displayed as the selected item. Each
     * case either starts another screen, shares, calls, chats, toggles a mode or confirms logout.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.ni_articles:
                startActivity(new Intent(context, ArticlesActivity.class));
                break;
            case R.id.ni_bids:
                startActivity(new Intent(context, BidsActivity.class));
                break;
            case R.id.ni_my_inquiries:
                startActivity(new Intent(context, MyInquiriesActivity.class));
                break;
            case R.id.ni_requested_product:
                startActivity(RequestedProductActivity.createIntent(context));
                break;
            case R.id.ni_lists:
                startActivity(ListsActivity.createIntent(context, 44));
                break;
            case R.id.ni_events:
                startActivity(new Intent(context, EventsActivity.class));
                break;
            case R.id.ni_share:
                AnalyticsTracker.track(context, AnalyticsEnum.USER_CLICKED_TELL_A_DENTIST, null);
                ShareUtils.share(this, "DentaLink", "Download the first online dental market ");
                break;
            case R.id.ni_call_us:
                // Calls the support number held in the session view model.
                callNumber(userPreferences.getSupportPhoneNumber());
                break;
            case R.id.ni_chat:
                openChat();
                break;
            case R.id.ni_orders:
                startActivity(OrdersActivity.createIntent(context));
                break;
            case R.id.ni_favorites:
                startActivity(FavoriteActivity.createIntent(context));
                break;
            case R.id.ni_settings:
                startActivity(SettingsActivity.newIntent(context));
                break;
            // Only a gold member can toggle gold mode. The flag is flipped and the activity
            // relaunched so onCreate rebuilds the menu, cart badge and analytics for the new mode.
            // The onboarding call after finish() still starts its screen, but only while
            // "cache_gold_on_boarding" is unset. Non-members get a contact dialog.
            case R.id.ni_gold:
                trackGoldTap();
                if (((User) productViewModel.getUser().getValue()).isGoldMember()) {
                    userPreferences.setGold(!userPreferences.isGold());
                    startActivity(MainActivity.newIntent(context));
                    finish();
                    showGoldOnBoardingIfNeeded();
                } else {
                    showGoldMembershipDialog();
                }
                break;

            // A user with a university entry toggles both the gold and the university flags.
            // Example: from regular mode (gold false, university false) both become true, and
            // setupNavigationMenu checks university first, so the university branch wins after the
            // restart.
            case R.id.ni_university:
                trackUniversityTap();
                if (((User) userPreferences.getUser().getValue()).getUniversity() != null) {
                    userPreferences.setGold(!userPreferences.isGold());
                    userPreferences.setUniversity(!userPreferences.isUniversity());
                    startActivity(MainActivity.newIntent(context));
                    finish();
                } else {
                    showUniversityMembershipDialog();
                }
                break;
            case R.id.ni_clinics:
                startActivity(ClinicsActivity.createIntent(context));
                break;
            case R.id.ni_logout:
                confirmLogout();
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * The order is deliberate. The view models are fetched first because handleBidIntent and
     * bindViews use them. Gold mode and span count are pushed into the cart view model before
     * initUi registers observers that read them. updateCartTargetPosition(0) computes the initial
     * fly-to-cart target with the app bar fully expanded.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarMenu(R.menu.main);
        WindowUtils.apply(this);
        userPreferences = ViewModelModule.getSessionViewModel(getApplication());
        productViewModel = ViewModelModule.getCartViewModel(MainActivity.this);

        handleBidIntent();
        handleOrderIntent();

        productViewModel.setGoldMode(userPreferences.isGold());
        productViewModel.setSpanCount(preferences.getInt("cache_span_count", 3));

        userPreferences.setProductCallback(this);
        bindViews();
        setupNavigationMenu();
        initUi();
        updateCartTargetPosition(0);
        setupEdgeEffect();
        // Gold is checked first, so when both the gold and university flags are set the home view
        // is reported as "gold".
        if (userPreferences.isGold()) {
            analyticsProps.put("property", "gold");
        } else if (userPreferences.isUniversity()) {
            analyticsProps.put("property", "university");
        } else {
            analyticsProps.put("property", "regular");
        }
        AnalyticsTracker.track(context, AnalyticsEnum.VIEW_HOME, analyticsProps);

        // With location features enabled, missing location permissions are requested. Otherwise
        // missing storage permissions are requested. Both cannot be requested in the same launch.
        if (productViewModel.isLocationEnabled()) {
            requestPermissionsApi();
        } else {
            requestStartupPermissions();
        }
        handleLaunchIntent();
    }

    @Override
    public void onItemEvent(int action, int position) {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The permission result is passed to the base class first, then interpreted by
        // PermissionHelper for the location request.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A refused location permission turns the location features off for this screen.
        PermissionHelper.LocationPermissions.onLocationResult(this, requestCode, grantResults,
                new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onDenied() {
                        // Turning the flag off here means the next onCreate takes the
                        // storage-permission branch instead of asking for location again.
                        productViewModel.setLocationEnabled(false);
                    }

                    @Override
                    public void onGranted() {
                    }
                });
    }

    @Override
    public void onItemClick(View view, int position) {
        // -1 is RecyclerView.NO_POSITION, reported when the tapped holder is no longer bound, so
        // the tap is dropped.
        if (position == -1)
            return;
        // Dispatches by the id of the tapped view: category chips switch the category, views with
        // id type_item select a subcategory when their tag matches the value checked below, and
        // grid cells open product details.
        switch (view.getId()) {
            case R.id.category_item:
                onCategorySelected(position);
                break;
            case R.id.type_item:
                int itemType = ((Integer) view.getTag());
                if (itemType == 40) {
                    selectCategory(position);
                }
                break;
            case R.id.item:
                openProductDetails(position);
                break;

            default:
                break;

        }
    }

    /**
     * The parser singleton is initialised before handleDynamicLink calls getInstance. Both
     * listeners are registered with this activity, so the Task API detaches them if the activity
     * stops before the link resolves. Failures are only printed.
     */
    private void handleLaunchIntent() {
        DeepLinkParser.initInstance();
        FirebaseDynamicLinks.getInstance().getDynamicLink(getIntent())
                .addOnSuccessListener(this, this::handleDynamicLink)
                .addOnFailureListener(this, Throwable::printStackTrace);
    }

    /**
     * Starts with an empty list that observeCategories fills later. observeSelectedCategory is
     * registered here, before observeCategories runs, so the first setSelectedCategory(0) reaches
     * an observer.
     */
    private void setupCategories() {
        categoryAdapter = new CategoryAdapter(binding.recyclerViewCountriesResult, new ArrayList<>());
        categoryAdapter.setOnItemClickListener(this);
        binding.recyclerViewCountriesResult.setAdapter(categoryAdapter);
        observeSelectedCategory();
    }

    /**
     * Scrolls the strip so the tapped chip's centre lines up with the screen centre. Example: chip
     * x 600 and width 200 give centre 700; screen width 1080 gives 540; the strip scrolls 160px
     * right. If the holder is not bound (off screen), nothing scrolls.
     */
    private void scrollCategoryIntoView(int position) {
        CategoryHolder categoryHolder = (CategoryHolder) categoryAdapter.getRecyclerView().findViewHolderForAdapterPosition(position);
        if (categoryHolder == null) {
            return;
        }
        float center = (categoryHolder.getBinding().getRoot().getWidth() / 2f);
        float itemPos = categoryHolder.getBinding().getRoot().getX() + center;
        float scrollPos = (itemPos - DisplayUtils.getScreenWidth(this) / 2f);
        binding.recyclerViewCountriesResult.smoothScrollBy((int) scrollPos, 0);
    }

    /**
     * Clears the old chip's selection before storing the new position, because selectCategoryTab
     * marks whatever position is stored. Before the subcategory adapter exists only the position
     * changes and no products load.
     */
    private void onCategorySelected(int position) {
        categoryAdapter.getItem(productViewModel.getCategoryPosition()).setSelected(false);
        categoryAdapter.notifyItemChanged(productViewModel.getCategoryPosition());
        productViewModel.setCategoryPosition(position);
        if (subCategoryAdapter != null) {
            selectCategoryTab(categoryAdapter.getItem(productViewModel.getCategoryPosition()));
        }

        scrollCategoryIntoView(position);
    }

    /**
     * Marks the new category, clears the old subcategory selection (guarded so getItem is never
     * called on an empty list), swaps in this category's subcategories and rewinds that list. It
     * then selects subcategory 0, which resets paging and loads its products.
     */
    private void selectCategoryTab(Category category) {
        categoryAdapter.getItem(productViewModel.getCategoryPosition()).setSelected(true);
        categoryAdapter.notifyItemChanged(productViewModel.getCategoryPosition());
        if (subCategoryAdapter.getItemCount() > 0) {
            subCategoryAdapter.getItem(productViewModel.getSubCategoryPosition()).setSelected(false);
        }
        binding.recyclerViewCountriesResult.scrollToPosition(productViewModel.getCategoryPosition());

        subCategoryAdapter.setItems(category.getSubCategories());
        binding.recyclerViewPhoneNumbersManager.scrollToPosition(0);
        selectCategory(0);
    }

    /**
     * up_fab scrolls to the top, the header opens the profile, the supplier row opens
     * SupplierListActivity with the current filter (result code 21), and the cart button opens the
     * cart for the current mode. The grid button toggles the span and then rebuilds the list from
     * the current items using the span value read back after the toggle.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.up_fab:
                recyclerView.smoothScrollToPosition(0);
                break;
            case R.id.nav_header_container:
                openActivity(ProfileActivity.class);
                break;
            case R.id.change_supplier_container:
                startActivityForResult(new Intent(context, SupplierListActivity.class).putExtra("extra_filter", appliedFilter), 21);
                break;
            case R.id.add_to_cart_fb:
                openCart();
                break;
            case R.id.search_back:
                closeSearch();
                break;
            case R.id.grid_btn:
                productViewModel.toggleSpanCount(context);
                setupProductList((ArrayList<BaseModel>) adapter.getItems(), (Integer) productViewModel.getSpanCount().getValue());
                break;
            default:
                break;
        }
    }

    /**
     * Codes 13 and 12 both record "cache_articles" and show the articles tooltip, and 12 also
     * opens the articles screen. Code 3 carries a new AppliedFilter: the badge is refreshed,
     * paging reset and the current subcategory reloaded. filterEmpty is cleared first so the
     * empty-filter state does not linger while loading.
     */
    @Override
    public void onAction(int requestCode, Object result) {
        switch (requestCode) {
            case 13:
                preferences.putBoolean("cache_articles", true);
                showArticlesTooltip();
                break;
            case 12:
                startActivity(new Intent(context, ArticlesActivity.class));
                preferences.putBoolean("cache_articles", true);
                showArticlesTooltip();

                break;
            case 3:
                appliedFilter = (AppliedFilter) result;
                updateFilterBadge();
                resetPagination();
                productViewModel.setFilterEmpty(false);
                if (subCategoryAdapter != null) {
                    loadProducts(((Category) subCategoryAdapter.getItem(productViewModel.getSubCategoryPosition())).getId());
                }

                break;
            default:
                break;
        }
    }

    /**
     * 0 is RecyclerView.SCROLL_STATE_IDLE. When scrolling stops with the first visible position
     * below 15, the view button fades out.
     */
    @Override
    public void onScrollStateChanged(int scrollState) {
        if (scrollState == 0) {
            if (((GridLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() < 15) {
                viewHelper.hideWithAnimation(binding.viewButton, false, R.anim.fade_out);
            }
        }
    }

    /**
     * Despite its name, itemCount holds the first visible position. The button fades in only while
     * scrolling up (dy < 0) past position 15. Example: position 20 and dy -5 show it; dy +5, or
     * position 10 with any dy, hides it.
     */
    @Override
    public void onScrolled(int dy) {
        int itemCount = ((GridLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        if (dy < 0 && itemCount > 15) {
            viewHelper.showWithAnimation(binding.viewButton, R.anim.fade_in);
        } else {
            viewHelper.hideWithAnimation(binding.viewButton, true, R.anim.fade_out);
        }
    }

    /**
     * The page is incremented before loading so that loadProducts, seeing a page above 1, appends
     * instead of replacing. hasMore is cleared by loadProducts when a page comes back empty, after
     * which this only hides the footer.
     */
    @Override
    public void onLoadMore() {
        if (productViewModel.hasMore()) {
            productViewModel.setPage(productViewModel.getPage() + 1);
            adapter.showLoadingMore();
            loadProducts(subCategoryAdapter.getItem(productViewModel.getSubCategoryPosition()).getId());
        } else {
            adapter.hideLoadingMore();
        }
    }

    /**
     * In gold mode, view type 3 shows the not-for-sale alert and stops. Because && binds tighter
     * than ||, the next test reads type 0 in any mode, or type 3 outside gold. The first tap flips
     * the card; a tap on a flipped or selected card tries to add it.
     */
    @Override
    public void onItemAction(View view, int position) {
        Product product = ((Product) getListItem(position));
        if (userPreferences.isGold() && product.getViewType() == 3) {
            AlertHelper.showNotForSaleAlert(this, true);
            return;
        }
        if (product.getViewType() == 0 || product.getViewType() == 3 && !userPreferences.isGold()) {
            if (product.isFlipped() || product.isSelected()) {
                // Outside gold, a product with no offers has no price to add, so the
                // pending-prices alert is shown instead.
                if (!userPreferences.isGold() && product.getOffers().size() == 0) {
                    AlertHelper.showPendingPricesAlert(this, userPreferences.isGold());
                    return;
                }
                // Reads as (gold and in stock) or (in stock and stock ≥ cart quantity + 1).
                // Example outside gold: stock 5 with 4 in the cart gives 5 ≥ 5, so it animates;
                // with 5 in the cart it needs 6, so the loading alert is shown. In gold, being in
                // stock is enough.
                if (userPreferences.isGold() && product.isInStock() || product.isInStock()
                        && product.getStock() >= product.getCartQuantity(userPreferences.isGold()) + 1) {
                    animateProductToCart(view, position, product.getViewType() == 3);
                } else {
                    AlertHelper.showLoadingAlert(this);
                }
            } else {
                product.flip();
            }
        }
    }

    /**
     * Request codes: 20 comes from product details, 21 from the supplier list, 39 from search, 300
     * from a location-related request, and 27/28 from the regular and bid carts.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 20:
                if (resultCode == RESULT_OK && data != null) {
                    // Product details returns the new cart total, this item's quantity and its
                    // grid position. The position is -1 when details were opened from a deep link
                    // whose product was not in the list, so the returned product name is used for
                    // the alert instead.
                    int position = data.getIntExtra("extra_position", -1);
                    int quantity = data.getIntExtra("extra_quantity", 0);
                    int cartQuantity = data.getIntExtra("extra_cart_quantity", 0);
                    productViewModel.setCartQuantity(cartQuantity);
                    refreshCartBadge();
                    if (position > -1) {
                        // Guards against an adapter that was cleared while details were open. The
                        // item's quantity for the current mode is then written back and redrawn.
                        if (adapter.getItemCount() > 0) {
                            Product p = (Product) adapter.getItem(position);
                            p.setCartQuantity(userPreferences.isGold(), quantity);
                            adapter.notifyItemChanged(position);
                            shareProduct(p.getName(), quantity);
                        }
                    } else {
                        String productName = data.getStringExtra("extra_product_name");
                        if (productName != null) {
                            shareProduct(productName, quantity);
                        }
                    }
                }

                break;
            case 21:
                if (resultCode == RESULT_OK) {
                    // The supplier screen returns the whole filter, which replaces the current
                    // one. The list is then reloaded from page 1 for the selected subcategory.
                    appliedFilter = (AppliedFilter) data.getSerializableExtra("extra_filter");
                    updateFilterBadge();
                    resetPagination();
                    if (subCategoryAdapter != null) {
                        loadProducts(((Category) subCategoryAdapter.getItem(productViewModel.getSubCategoryPosition())).getId());
                    }
                }
                break;
            case 39:
                if (resultCode == RESULT_OK) {
                    showGoldPromoDialog(this);
                }
                break;
            case 300:
                // Any result other than RESULT_OK turns location features off, just like a denied
                // permission.
                if (resultCode != RESULT_OK) {
                    productViewModel.setLocationEnabled(false);
                }
                break;
            case 27:
            case 28:
                if (resultCode == RESULT_OK) {
                    // Both carts can return the products whose quantities changed. observeUser is
                    // registered again so the counts refresh.
                    List<Product> addedProducts = (List<Product>) data.getSerializableExtra("extra_product_list");
                    observeUser();
                    if (addedProducts != null) {
                        // ProductMergeTask works on a copy of the current list items with the
                        // returned products and hands the merged list back, which then replaces
                        // the list contents.
                        new ProductMergeTask(new ArrayList<>((ArrayList) getListAdapter().getItems()), products -> {
                            ArrayList productArrayList = new ArrayList<>(products);
                            replaceListItems(productArrayList);
                        }).execute(new List[]{addedProducts});
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Back is consumed in priority order: leave search mode, then dismiss a visible filter sheet,
     * then close the drawer; only otherwise does the activity handle it.
     */
    @Override
    public void onBackPressed() {
        if (productViewModel.isSearchMode()) {
            closeSearch();
        } else if (filterDialog != null && filterDialog.isAdded() && filterDialog.isVisible()) {
            filterDialog.dismiss();
        } else if (binding.drawer.isDrawerOpen(Gravity.START)) {
            binding.drawer.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
        }

    }

    /**
     * Called by the session view model with an updated product. FindProductIndexTask searches a
     * copy of the list for it, and the callback writes the product back at the index found.
     */
    @Override
    public void onProductSelected(Product product) {
        new FindProductIndexTask(new ArrayList<>((ArrayList) getListAdapter().getItems()), new ProductSelectionListener() {
            @Override
            public void onProductSelected(Product product, int position) {
                getListAdapter().setItem(position, product);
            }
        }).execute(new Product[]{product});
    }

    /**
     * Sets the view model's loading flag to true when the current category has any subcategories
     * and false otherwise. It runs after setSubCategories has started the first product load.
     */
    private void updateEmptyState() {
        if (subCategoryAdapter != null && subCategoryAdapter.getItems().size() > 0) {
            productViewModel.setLoading(true);
        } else {
            productViewModel.setLoading(false);
        }
    }

    /**
     * Gold mode counts items in the bid cart; the other modes count the regular cart. Both counts
     * come from the view model, which observeUser and addProductToCart keep current.
     */
    private void refreshCartBadge() {
        if (userPreferences.isGold()) {
            updateCartBadge(productViewModel.getBidCartCount());
        } else {
            updateCartBadge(productViewModel.getCartCount());
        }
    }

    /**
     * The two request codes reach the same onActivityResult branch, which merges the returned
     * products either way.
     */
    private void openCart() {
        if (userPreferences.isGold()) {
            startActivityForResult(new Intent(this, BidCartActivity.class), 28);
        } else {
            startActivityForResult(new Intent(this, CartActivity.class), 27);
        }
    }

    /**
     * The app bar is collapsed instantly and made visible, then expanded with animation 100ms
     * later so the expansion is seen to play. The search flag and text are cleared at once. The
     * list reload runs after 250ms and only if a query was active; it drops the query and reloads
     * the selected subcategory from page 1.
     */
    private void closeSearch() {
        viewHelper.hide(binding.searchLayout);
        appBarLayout.setExpanded(false, false);

        viewHelper.show(appBarLayout);

        appBarLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                appBarLayout.setExpanded(true, true);
            }
        }, 100);
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (appliedFilter.getQuery() != null) {
                    resetPagination();
                    appliedFilter.setQuery(null);
                    productViewModel.setFilterEmpty(false);
                    productViewModel.setSearchEmpty(false);
                    loadProducts(((Category) subCategoryAdapter.getItem(productViewModel.getSubCategoryPosition())).getId());
                }
            }
        }, 250);
        productViewModel.setSearchMode(false);
        binding.searchCountries.setText("");
    }

    /**
     * Runs from onCreate and again from initUi. University mode is checked first, so with both
     * flags set the gold item is hidden and the university item shows its exit title. In regular
     * mode neither branch runs, so visibility stays as the menu resource defines it.
     */
    private void setupNavigationMenu() {
        getToolbar().setNavigationIcon(R.drawable.ic_burger_menu);
        getNavigationView().setItemIconTintList(null);
        MenuItem item = getNavigationView().getMenu().findItem(R.id.ni_gold);
        MenuItem uniItem = getNavigationView().getMenu().findItem(R.id.ni_university);
        setGoldMenuTitle(item);
        if (userPreferences.isUniversity()) {
            getNavigationView().getMenu().findItem(R.id.ni_bids).setVisible(true);
            item.setVisible(false);
            getNavigationView().getMenu().findItem(R.id.ni_university).setVisible(true);
            uniItem.setTitle(getString(R.string.exit_toothpick_university));
        } else if (userPreferences.isGold()) {
            getNavigationView().getMenu().findItem(R.id.ni_bids).setVisible(true);
            getNavigationView().getMenu().findItem(R.id.ni_university).setVisible(false);

            item.setVisible(true);
            item.setActionView(R.layout.toothpick_gold_menu_icon);
            setGoldMenuTitle(item);
        }
    }

    /**
     * Replaces the toolbar filter item with a custom view whose badge shows the active filter
     * count and hides at 0. A tap records analytics and opens a fresh FilterFragment seeded with
     * the current filter, kept in filterDialog for back handling.
     */
    private void setupFilterMenu() {
        getToolbar().setNavigationIcon(R.drawable.ic_burger_menu);
        MenuItem item = getToolbar().getMenu().findItem(R.id.mi_filter);
        item.setActionView(R.layout.action_filter);
        filterActionView = (FrameLayout) item.getActionView();
        TextView badge = filterActionView.findViewById(R.id.badge);
        if (appliedFilter.getFilterCount() > 0) {
            badge.setText(String.valueOf(appliedFilter.getFilterCount()));
            viewHelper.show(badge);
        } else {
            viewHelper.hide(badge);
        }
        filterActionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsTracker.track(context, AnalyticsEnum.USER_CLICKED_FILTER, null);
                filterDialog = FilterFragment.newInstance(appliedFilter);
                filterDialog.show(fragmentManager, null);
            }
        });
    }

    /**
     * The back arrow is tinted dark green before being set. The keyboard's search or done action
     * starts a search unless the text is blank, and both actions return true so they are consumed
     * even when nothing is searched. Other actions return false.
     */
    private void setupSearchField() {
        Drawable drawableFront = ContextCompat.getDrawable(context, R.drawable.ic_arrow_back_white_24dp);
        drawableFront.setColorFilter(ContextCompat.getColor(context, R.color.darkGreen), PorterDuff.Mode.SRC_ATOP);
        binding.searchCountriesCancel.setImageDrawable(drawableFront);
        binding.searchCountries.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                    if (!binding.searchCountries.getText().toString().trim().equals("")) {
                        searchProducts(binding.searchCountries.getText().toString());
                        AnalyticsTracker.track(context, AnalyticsEnum.USER_CLICK_SEARCH, null);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Paging is reset before the query is stored because loadProducts replaces the list only on
     * page 1. It passes -1 rather than the selected subcategory's id.
     */
    private void searchProducts(String query) {
        resetPagination();
        appliedFilter.setQuery(query);
        loadProducts(-1);
    }

    /**
     * Installs a custom edge effect on optionList.
     */
    private void setupEdgeEffect() {
        binding.optionList.setEdgeEffectFactory(new EndEdgeEffectFactory());
    }

    /**
     * The first successful load selects category 0 through the view model, which triggers
     * observeSelectedCategory. Once categoriesLoaded is already set, the last category position is
     * re-marked instead, and its tab is selected if the subcategory adapter exists. After any
     * success the observer removes itself; on error it stays attached and an error dialog is
     * shown.
     */
    private void observeCategories() {
        productViewModel.setLoading(true);
        final LiveData<Resource<List<Category>>> categoriesLiveData = productViewModel.loadCategories();
        categoriesLiveData.observe(this, new Observer<Resource<List<Category>>>() {
            @Override
            public void onChanged(Resource<List<Category>> listResource) {
                if (listResource.isSuccess()) {
                    List<Category> categoryList = listResource.getData();
                    if (categoryList.size() > 0) {
                        categoryAdapter.setItems(categoryList);
                        if (!productViewModel.isCategoriesLoaded()) {
                            productViewModel.setSelectedCategory(0);
                            productViewModel.setCategoriesLoaded(true);
                        } else {
                            Category category = categoryList.get(productViewModel.getLastCategoryPosition());
                            category.setSelected(true);
                            productViewModel.setCategoryPosition(productViewModel.getLastCategoryPosition());
                            if (subCategoryAdapter != null) {
                                selectCategoryTab(category);
                            }
                        }
                    }
                    categoriesLiveData.removeObserver(this);
                } else {
                    productViewModel.setLoading(false);
                    ErrorDialogs.handleError(MainActivity.this, listResource.getError());
                }
            }
        });
    }

    /**
     * verticalOffset is 0 when the bar is fully expanded and grows more negative as it collapses.
     * The bar elevates once collapsed by at least half its height and flattens only when fully
     * expanded. Example with height 200: -100 elevates, -50 changes nothing, 0 flattens. Every
     * offset also refreshes the cart target.
     */
    private void setupAppBarListener() {
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                if (Math.abs(verticalOffset) >= appBarLayout.getHeight() / 2) {
                    elevateAppBar();
                } else if (verticalOffset == 0) {
                    flattenAppBar();
                }
                updateCartTargetPosition(verticalOffset);
            }

        });
    }

    /**
     * The bindings come from BaseActivity. The view models are bound here, so this must run after
     * onCreate has assigned them.
     */
    private void bindViews() {
        binding = (MainLayoutBinding) getBinding();
        navBinding = (UserProfileBinding) getHeaderBinding();

        binding.setViewModel(productViewModel);
        binding.setClickListener(this);
        navBinding.setClickListener(this);
        navBinding.setViewModel(userPreferences);
    }

    /**
     * The order matters: setupCategories must register its adapter and the selected-category
     * observer before observeCategories can deliver data. setupFilterMenu must assign
     * filterActionView before anything calls updateFilterBadge.
     */
    private void initUi() {
        setupCategories();
        setupFilterMenu();
        observeCartCount();
        observeLoading();
        setupSearchField();
        observeCategories();
        setupAppBarListener();
        setupNavigationMenu();
        observeGridToggle();
        observeUser();

    }

    /**
     * Draws the view into a new ARGB_8888 bitmap of its measured size. It returns null for a null
     * view. If creation or drawing throws, for example when a measured dimension is 0
     * (Bitmap.createBitmap rejects that), the exception is printed and the result is null or a
     * partly drawn bitmap.
     */
    private Bitmap getViewBitmap(View view) {
        Bitmap bitmap = null;
        if (view != null) {

            try {
                bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(),
                        Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                view.draw(canvas);
            } catch (Exception e) {

                e.printStackTrace();

            }
        }
        return bitmap;
    }

    /**
     * Flies a copy of the product image from the cell (offset by 8dp) to the cart button. Gold
     * products use the whole image container's size and, when the image has no drawable, a
     * snapshot of that container.
     */
    private void animateProductToCart(View v, final int position, boolean goldProduct) {
        View productImageContainer = v.findViewById(R.id.product_image_container);
        ImageView productImage = v.findViewById(R.id.image_item);
        int width = goldProduct ? productImageContainer.getWidth() : productImage.getWidth();
        int height = goldProduct ? productImageContainer.getHeight() : productImage.getHeight();
        final int startingXPosition = (int) (v.getX() + DisplayUtils.dpToPx(8));
        final int startingYPosition = (int) (v.getY() + DisplayUtils.dpToPx(8));
        final int endingXPosition = cartTargetPosition[0];
        final int endingYPosition = cartTargetPosition[1];
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(width, height);
        final ImageView animatedView = new ImageView(context);
        binding.container.addView(animatedView);
        animatedView.setLayoutParams(params);
        animatedView.setX(startingXPosition);
        animatedView.setY(startingYPosition);
        if (productImage.getDrawable() != null) {
            animatedView.setImageDrawable(productImage.getDrawable());
        } else if (goldProduct) {
            animatedView.setImageBitmap(getViewBitmap(productImageContainer));
        }
        // At 320ms, shortly before the 400ms flight ends, the copy is hidden and the animating
        // flag is raised. onAnimationEnd lowers the flag again.
        binding.container.postDelayed(new Runnable() {
            @Override
            public void run() {
                animatedView.setVisibility(View.INVISIBLE);
                productViewModel.setAnimating(true);
            }
        }, 320);
        // Half the original size is subtracted so the copy's centre lands on the target. Example:
        // width 100 and target x 900 give x 850, centre 900. scaleBy(-0.6) shrinks it from 1 to
        // 0.4 while it spins one full turn.
        ViewPropertyAnimator animatorBuilder = animatedView.animate()
                .y(endingYPosition - (height / 2))
                .x(endingXPosition - (width / 2))
                .scaleXBy(-0.6f)
                .scaleYBy(-0.6f)
                .rotation(360.0f);
        animatorBuilder.setDuration(400L);
        animatorBuilder.setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                productViewModel.setAnimating(false);
                if (getListItemCount() > 0) {
                    Product p = (Product) getListItem(position);
                    ((ViewGroup) animatedView.getParent()).removeView(animatedView);
                    AnalyticsTracker.track(context, AnalyticsEnum.USER_CLICKED_ADD_TO_CART, null);
                    addProductToCart(p, position);
                }


            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animatorBuilder.start();
    }

    /**
     * The count and the product's quantity are raised locally before the server call. The
     * request's LiveData is observed, and on success the product is written back into the list and
     * the badge refreshed for the current mode. In gold mode the bid cart tooltip is shown the
     * first time.
     */
    private void addProductToCart(Product product, int position) {
        productViewModel.incrementCartCount(1);
        product.setCartQuantity(userPreferences.isGold(), product.getCartQuantity(userPreferences.isGold()) + 1);
        productViewModel.updateCart(product.getId(), product.getCartQuantity(userPreferences.isGold())).observe(this, new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> stringResource) {
                if (stringResource.isSuccess()) {
                    if (getListItemCount() > 0) {
                        getListAdapter().setItem(position, product);
                    }
                    if (userPreferences.isGold()) {
                        updateCartBadge(productViewModel.getBidCartCount());
                        showBidCartTooltip();
                    } else {
                        updateCartBadge(productViewModel.getCartCount());
                    }
                }
            }
        });
    }

    /**
     * Runs only when no order extra is present. Starting the bids list and then the single bid
     * stacks the bid on top, so Back returns to the list and then here. The success dialog is
     * shown only while the stored count is 0, and the count is then raised to 1.
     */
    private void handleBidIntent() {
        int bidId = getIntent().getIntExtra("extra_bid_id", -1);
        Order order = (Order) getIntent().getSerializableExtra("extra_order");
        if (order == null) {
            if (bidId != -1) {
                startActivity(new Intent(context, BidsActivity.class));
                startActivity(BidActivity.createIntent(context, bidId));
                if (userPreferences.getBidSuccessCount() == 0) {
                    showSuccessBidDialog();
                    userPreferences.setBidSuccessCount(userPreferences.getBidSuccessCount() + 1);
                }
            }

        }
    }

    /**
     * Opens the orders list with the suborders for this order on top, so Back goes to the orders
     * list before this screen.
     */
    private void handleOrderIntent() {
        Order order = (Order) getIntent().getSerializableExtra("extra_order");
        if (order != null) {
            startActivity(OrdersActivity.createIntent(context));
            startActivity(SubordersActivity.newIntent(context, order));
        }
    }

    /**
     * The icon shows the layout the button switches to: at 2 columns it shows the three-column
     * icon, and the two-column icon otherwise. If the span LiveData already holds a value when
     * this registers, LiveData delivers it at once, so one grid event is also tracked at startup.
     */
    private void observeGridToggle() {
        productViewModel.getSpanCount().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer spanCount) {
                if (spanCount == 2) {
                    analyticsProps.put("items_per_row", "2");
                    AnalyticsTracker.track(context, AnalyticsEnum.USER_TOGGLED_GRID, analyticsProps);
                    AnimUtils.rotateAndChangeImage(binding.layout2, 300, 360.0F, R.drawable.ic_grid_three);
                } else {
                    analyticsProps.put("items_per_row", "3");
                    AnalyticsTracker.track(context, AnalyticsEnum.USER_TOGGLED_GRID, analyticsProps);
                    AnimUtils.rotateAndChangeImage(binding.layout2, 300, 360.0F, R.drawable.ic_grid_two);
                }
            }
        });
    }

    /**
     * In gold mode the action button becomes the gavel icon and the badge uses the user's bid
     * count; otherwise it uses the cart count. observeUser watches the same LiveData, so the badge
     * is set twice for each user update.
     */
    private void observeCartCount() {
        productViewModel.getUser().observe(this, new Observer<User>() {
            @Override
            public void onChanged(User user) {
                if (user != null) {
                    if (userPreferences.isGold()) {
                        binding.actionButton.setImageResource(R.drawable.ic_bids_gavel);
                        updateCartBadge(user.getBidCount());
                    } else {
                        updateCartBadge(user.getCartCount());
                    }
                }
            }
        });
    }

    /**
     * Copies the user's cart, bid and discount values into the view model, which refreshCartBadge
     * and the discount banner read. refreshCartBadge also runs for a null user, falling back on
     * the counts already stored.
     */
    private void observeUser() {
        productViewModel.getUser().observe(this, new Observer<User>() {
            @Override
            public void onChanged(User user) {
                if (user != null) {
                    navBinding.setUser(user);
                    productViewModel.setCartCount(user.getCartCount());
                    productViewModel.setBidCartCount(user.getBidCount());
                    productViewModel.setDiscount(user.getDiscount());
                    updateGoldState(user);
                }
                refreshCartBadge();
            }
        });
    }

    /**
     * The position is a subcategory index. The previous selection is cleared only if its index
     * fits the current list. Example: previous index 5 and a new list of 3 items skip the clear.
     */
    private void selectCategory(int position) {
        if (productViewModel.getSubCategoryPosition() < subCategoryAdapter.getItemCount() && subCategoryAdapter.getItemCount() > 0) {
            subCategoryAdapter.getItem(productViewModel.getSubCategoryPosition()).setSelected(false);
            subCategoryAdapter.notifyItemChanged(productViewModel.getSubCategoryPosition());
        }
        productViewModel.setSubCategoryPosition(position);
        Category category = subCategoryAdapter.getItem(productViewModel.getSubCategoryPosition());
        category.setSelected(true);
        subCategoryAdapter.setItem(productViewModel.getSubCategoryPosition(), category);
        // Detaches this activity from the previous product request so a late response for the old
        // subcategory cannot fill the new list.
        if (productViewModel.getProductsRequest() != null) {
            if (productViewModel.getProductsRequest().hasObservers()) {
                productViewModel.getProductsRequest().removeObservers(this);
            }
        }
        resetPagination();
        loadProducts(subCategoryAdapter.getItem(position).getId());
        viewHelper.hide(binding.viewButton);
    }

    /**
     * Page 1 raises the loading flag and, on success, rebuilds the whole list; later pages append
     * to the adapter. Any empty page clears hasMore and hides the footer, which stops onLoadMore
     * from requesting more.
     */
    private void loadProducts(int categoryId) {
        if (productViewModel.getPage() == 1) {
            productViewModel.setLoading(true);
        }
        productViewModel.getProducts(categoryId, productViewModel.getPage(), appliedFilter)
                .observe(this, new Observer<Resource<ArrayList<Product>>>() {
                    @Override
                    public void onChanged(Resource<ArrayList<Product>> productList) {
                        if (productList.isSuccess()) {
                            productViewModel.setLoading(false);
                            if (productViewModel.getPage() == 1) {
                                // An empty first page picks one empty state: with a query,
                                // search-empty shows that query; without one, filter-empty is
                                // chosen if any filter is set; otherwise the plain empty state is
                                // shown.
                                if (productList.getData().size() == 0 && appliedFilter != null) {
                                    if (appliedFilter.getQuery() != null) {
                                        productViewModel.setSearchEmpty(true);
                                        productViewModel.setEmpty(false);
                                        productViewModel.setFilterEmpty(false);
                                        binding.searchText.setText(appliedFilter.getQuery());
                                    } else {
                                        if (appliedFilter.getFilterCount() != 0) {
                                            productViewModel.setFilterEmpty(true);
                                            productViewModel.setEmpty(false);
                                        } else {
                                            productViewModel.setEmpty(true);
                                        }
                                    }
                                } else {
                                    ArrayList<BaseModel> baseModelList = new ArrayList<>(productList.getData());
                                    if (productViewModel.isDiscountEnabled()) {
                                        // With a discount enabled, a UserDiscount banner is
                                        // inserted at index 0, so the first list item is not
                                        // necessarily a Product. handleDynamicLink checks index
                                        // 0's view type for that reason.
                                        baseModelList.add(0, new UserDiscount(productViewModel.getDiscount()));
                                    }
                                    setupProductList(baseModelList, (Integer) productViewModel.getSpanCount().getValue());
                                    if (userPreferences.isGold()) {
                                        showHoldToPressTooltip();
                                    }
                                    productViewModel.setSearchEmpty(false);
                                    productViewModel.setFilterEmpty(false);
                                    productViewModel.setEmpty(false);
                                }
                            } else {
                                adapter.addItems(new ArrayList<>(productList.getData()));
                            }
                            if (productList.getData().size() == 0) {
                                productViewModel.setHasMore(false);
                                adapter.hideLoadingMore();
                            }
                        } else {
                            productViewModel.setLoading(false);
                            ErrorDialogs.handleError(MainActivity.this, productList.getError());
                        }
                    }
                });
    }

    /**
     * Builds a new ModelAdapter and layout manager for the given span, replacing BaseActivity's
     * adapter so later calls such as addItems and clear reach it. The span, currency and discount
     * flag are pushed into the adapter, and the load-more threshold is 9.
     */
    private void setupProductList(ArrayList<BaseModel> baseModelList, int spanCount) {
        recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount));
        adapter = new ModelAdapter(baseModelList, true);
        adapter.setRecyclerView(recyclerView);
        adapter.enableLoadMore();
        adapter.setOnItemClickListener(this);
        adapter.setOnItemActionListener(this);
        adapter.setOnLoadMoreListener(this);
        adapter.setScrollListener(this);
        adapter.setActionListener(this);
        adapter.setVisibleThreshold(9);

        ((ModelAdapter) adapter).setSpanCount(spanCount);
        ((ModelAdapter) adapter).setCurrency(userPreferences.getCurrency());
        ((ModelAdapter) adapter).setDiscountEnabled(productViewModel.isDiscountEnabled());
        adapter.attachScrollListener(recyclerView);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Must run before loading a fresh list: it empties the adapter and sets page 1, which makes
     * loadProducts replace rather than append, and re-allows load-more.
     */
    private void resetPagination() {
        adapter.clear();
        productViewModel.setHasMore(true);
        productViewModel.setPage(1);
    }

    /**
     * Despite its name, it watches the cart-shake LiveData and shakes the add button each time it
     * reports true.
     */
    private void observeLoading() {
        productViewModel.getCartShake().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean shouldShow) {
                if (shouldShow) {
                    AnimUtils.shake(context, binding.addButton);
                }
            }
        });
    }

    /**
     * Builds three onboarding pages that share one background colour, each with its own title,
     * subtitle, Lottie raw animation and image-assets folder, and opens the onboarding screen with
     * them.
     */
    private void showGoldOnBoarding() {
        ArrayList<OnBoardingItem> onBoardingArrayList = new ArrayList<>();
        onBoardingArrayList.add(new OnBoardingItem(getString(R.string.gold_on_boarding_title_one),
                getString(R.string.gold_on_boarding_sub_title_one), 0,
                ContextCompat.getColor(context, R.color.onBoardingColor), R.raw.lottie_gold_on_boarding_one,
                "lottie/goldonboardingone", true));
        onBoardingArrayList.add(new OnBoardingItem(getString(R.string.gold_on_boarding_title_two),
                getString(R.string.gold_on_boarding_sub_title_two), 0,
                ContextCompat.getColor(context, R.color.onBoardingColor), R.raw.lottie_gold_on_boarding_two,
                "lottie/goldonboardingtwo", true));
        onBoardingArrayList.add(
                new OnBoardingItem(getString(R.string.gold_on_boarding_title_three),
                        getString(R.string.gold_on_boarding_sub_title_three), 0,
                        ContextCompat.getColor(context, R.color.onBoardingColor), R.raw.lottie_gold_on_boarding_three,
                        "lottie/goldonboardingthree", true));

        startActivity(OnBoardingActivity.newIntent(context, onBoardingArrayList));

    }

    /**
     * A new subcategory adapter is created for each category. It reselects the stored subcategory
     * position rather than 0, which loads products for that subcategory.
     */
    private void setSubCategories(List<Category> categoryList) {
        subCategoryAdapter = new SubCategoryAdapter(binding.recyclerViewPhoneNumbersManager, categoryList);
        subCategoryAdapter.setOnItemClickListener(this);
        binding.recyclerViewPhoneNumbersManager.setAdapter(subCategoryAdapter);
        selectCategory(productViewModel.getSubCategoryPosition());

        updateEmptyState();
    }

    /**
     * Ignores negative positions and emissions that arrive before the categories are loaded. The
     * old chip is cleared using lastCategoryPosition before that value is overwritten with the new
     * one.
     */
    private void observeSelectedCategory() {
        productViewModel.getSelectedCategory().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer position) {
                if (position >= 0 && categoryAdapter.getItemCount() > 0) {
                    clearCategorySelection();
                    Category category = (Category) categoryAdapter.getItem(position);
                    category.setSelected(true);
                    productViewModel.setLastCategoryPosition(position);
                    setSubCategories(category.getSubCategories());

                }
            }
        });
    }

    /**
     * Negative last position means nothing was selected yet, so there is nothing to clear.
     */
    private void clearCategorySelection() {
        int position = productViewModel.getLastCategoryPosition();
        if (position >= 0) {
            categoryAdapter.getItem(position).setSelected(false);
        }
    }

    /**
     * Posted so the button has been laid out before its size and position are read. y = button y −
     * header height + half the button height − verticalOffset. Example: y 1500, height 120, header
     * 300 and offset -200 give 1500 − 300 + 60 + 200 = 1460.
     */
    private void updateCartTargetPosition(int verticalOffset) {
        binding.addButton.post(new Runnable() {
            @Override
            public void run() {
                int height = binding.addButton.getHeight();
                int width = binding.addButton.getWidth();
                int xPos = (int) binding.addButton.getX() + width / 2;
                int yPos = (int) binding.addButton.getY() - binding.headerLayout.getMeasuredHeight() + height / 2
                        - verticalOffset;
                cartTargetPosition[0] = xPos;
                cartTargetPosition[1] = yPos;

            }
        });

    }

    /**
     * Counts above 99 show "99+". The badge is hidden for 0 or less.
     */
    private void updateCartBadge(int numOfCartItems) {
        if (numOfCartItems > 0) {
            if (numOfCartItems > 99) {
                binding.balanceAmount.setText("99+");

            } else {
                binding.balanceAmount.setText(String.valueOf(numOfCartItems));
            }
            viewHelper.show(binding.balanceAmount);

        } else {
            viewHelper.hide(binding.balanceAmount);

        }
    }

    /**
     * The supplier row reads "All suppliers" (the string resource) for an empty supplier list,
     * otherwise for example "3 suppliers". The toolbar badge uses the same show-or-hide rule as
     * setupFilterMenu.
     */
    private void updateFilterBadge() {
        TextView selectedSupplier = findViewById(R.id.suppliers);
        if (appliedFilter.getSuppliers().size() == 0) {
            selectedSupplier.setText(R.string.all_suppliers);
        } else {
            selectedSupplier.setText(appliedFilter.getSuppliers().size() + " suppliers");
        }
        TextView badge = filterActionView.findViewById(R.id.badge);
        if (appliedFilter.getFilterCount() > 0) {
            badge.setText(String.valueOf(appliedFilter.getFilterCount()));
            viewHelper.show(badge);
        } else {
            viewHelper.hide(badge);
        }
    }

    /**
     * In gold mode the title becomes the exit-gold string; otherwise the current title is kept.
     * Either way the whole text is styled with GoldMenuItemStyle and the item checked.
     */
    private void setGoldMenuTitle(MenuItem item) {
        SpannableString s = null;
        if (userPreferences.isGold()) {
            s = new SpannableString(getString(R.string.exit_toothpick_gold));
        } else {
            s = new SpannableString(item.getTitle());
        }
        s.setSpan(new TextAppearanceSpan(this, R.style.GoldMenuItemStyle), 0, s.length(), 0);
        item.setTitle(s);
        item.setChecked(true);
    }

    /**
     * The event depends on the mode before the toggle: leaving gold or asking to enter it.
     */
    private void trackGoldTap() {
        if (userPreferences.isGold()) {
            AnalyticsTracker.track(context, AnalyticsEnum.USER_EXIT_TP_GOLD, null);
        } else {
            AnalyticsTracker.track(context, AnalyticsEnum.USER_CLICKED_TP_GOLD, null);
        }
    }

    /**
     * Request code 20 makes onActivityResult apply the returned quantities to this grid position.
     */
    private void openProductDetails(int position) {
        AnalyticsTracker.track(context, AnalyticsEnum.USER_CLICKED_PRODUCT, null);
        startActivityForResult(ProductDetailsActivity.newIntent(context, ((Product) getListItem(position)), position, false),
                20);
    }

    /**
     * The event depends on the mode before the toggle: leaving university mode or asking to enter
     * it.
     */
    private void trackUniversityTap() {
        if (userPreferences.isUniversity()) {
            AnalyticsTracker.track(context, AnalyticsEnum.USER_EXIT_TP_UNI, null);
        } else {
            AnalyticsTracker.track(context, AnalyticsEnum.USER_CLICKED_TP_UNI, null);
        }
    }

    /**
     * Any non-zero discount enables the flag that loadProducts uses to insert the banner and
     * setupProductList passes to the adapter.
     */
    private void updateGoldState(User user) {
        if (user.getDiscount() != 0) {
            productViewModel.setDiscountEnabled(true);
        } else {
            productViewModel.setDiscountEnabled(false);
        }
    }

    /**
     * The positive button tracks the tap and logs out; the negative button does nothing beyond
     * closing the dialog.
     */
    private void confirmLogout() {
        DialogUtils.showLogoutDialog(this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AnalyticsTracker.track(context, AnalyticsEnum.USER_CLICKED_LOGOUT, null);
                logout();

            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
    }

    /**
     * Acts only once the token request succeeds. It then reloads the view model, clears stored
     * preferences (including the onboarding and articles flags), resets application components,
     * clears this activity's view models, re-initialises ApiManager and opens login on a cleared
     * task stack. On failure nothing happens.
     */
    private void logout() {
        productViewModel.getRepository().getToken().observe(this, new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> status) {
                if (status.isSuccess()) {
                    productViewModel.reload();
                    preferences.clear();
                    ((Toothpick) getApplication()).resetComponents();
                    getViewModelStore().clear();
                    ApiManager.init(context);
                    openActivityAndClearStack(LoginActivity.class);
                }
            }
        });
    }

    /**
     * Only product links are handled. The current list is searched for the linked id, and the
     * found position, or -1, is sent to product details with request code 20.
     */
    private void handleDynamicLink(PendingDynamicLinkData pendingDynamicLinkData) {
        DynamicLink dynamicLink = DeepLinkParser.getInstance().parseLink(pendingDynamicLinkData);

        if (dynamicLink != null) {
            switch (dynamicLink.getType()) {
                case PRODUCT:
                    int position = -1;
                    for (int i = 0; i < getListItems().size(); i++) {

                        // Index 0 may be the UserDiscount banner, so its view type is checked
                        // before the Product cast. Example: banner at 0 and matching product at 4
                        // give position 4.
                        if (i == 0) {
                            if (((BaseModel) getListItems().get(i)).getViewType() == 0
                                    && ((Product) getListItems().get(i)).getId() == dynamicLink.getId()) {
                                position = i;
                                break;
                            }
                        } else {
                            if (((Product) getListItems().get(i)).getId() == dynamicLink.getId()) {
                                position = i;
                                break;
                            }

                        }

                    }
                    startActivityForResult(ProductDetailsActivity.newIntent(context, dynamicLink.getId(), position, false),
                            20);
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Despite its name, it shows an alert rather than sharing. shareAs is the returned quantity:
     * at 0, gold shows the info alert and other modes the warning alert; above 0, gold shows the
     * subtitled alert and other modes the timed alert.
     */
    private void shareProduct(String productName, int shareAs) {
        if (shareAs == 0) {
            if (userPreferences.isGold()) {
                AlertHelper.showInfoAlert(this, productName);
            } else {
                AlertHelper.showWarningAlert(this, productName);
            }
        } else {
            if (userPreferences.isGold()) {
                AlertHelper.showSubtitledAlert(this, productName, userPreferences.isGold());
            } else {
                AlertHelper.showTimedAlert(this, productName, userPreferences.isGold());
            }
        }
    }

    /**
     * Opens the Freshchat conversation list with the application context.
     */
    private void openChat() {
        Freshchat.showConversations(getApplicationContext());
    }

    /**
     * The contact button opens chat and closes the dialog; cancel only closes it. The false
     * argument is passed through to DialogUtils.
     */
    private void showGoldMembershipDialog() {
        DialogUtils.showConfirmDialog(this, getString(R.string.gold_membership),
                getString(R.string.not_a_gold_member_description), getString(R.string.contact_us),
                getString(R.string.cancel), false, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openChat();
                        dialog.dismiss();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Same flow as the gold membership dialog, with the university texts.
     */
    private void showUniversityMembershipDialog() {
        DialogUtils.showConfirmDialog(this, getString(R.string.university_membership),
                getString(R.string.not_a_university_member_description), getString(R.string.contact_us),
                getString(R.string.cancel), false, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openChat();
                        dialog.dismiss();
                    }
                }, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * The flag is stored as soon as the onboarding starts, so it shows once until preferences are
     * cleared, for example by logout.
     */
    private void showGoldOnBoardingIfNeeded() {
        if (!preferences.getBoolean("cache_gold_on_boarding", false)) {
            showGoldOnBoarding();
            preferences.putBoolean("cache_gold_on_boarding", true);
        }
    }

    /**
     * A null tooltip set means no tooltip has been recorded yet, so a new set is created. The
     * tooltip is shown and its key added only when missing, then the set is saved, so it appears
     * once per stored history.
     */
    private void showBidCartTooltip() {
        if (userPreferences.getTooltips() == null) {
            TooltipHelper.showTooltip(this, binding.actionButton, R.string.click_here_to_view_the_products_added_to_your_bids,
                    (int) getResources().getDimension(R.dimen.small), ViewTooltip.Position.LEFT);
            Tooltips tooltips = new Tooltips();
            tooltips.add(TooltipEnum.BID_CART_TOOLTIP);
            userPreferences.setTooltips(tooltips);

        } else {
            if (!userPreferences.getTooltips().contains(TooltipEnum.BID_CART_TOOLTIP)) {
                TooltipHelper.showTooltip(this, binding.actionButton, R.string.click_here_to_view_the_products_added_to_your_bids,
                        (int) getResources().getDimension(R.dimen.small), ViewTooltip.Position.LEFT);
                Tooltips tooltips = userPreferences.getTooltips();
                tooltips.add(TooltipEnum.BID_CART_TOOLTIP);
                userPreferences.setTooltips(tooltips);

            }
        }
    }

    /**
     * Same once-only scheme as the bid cart tooltip, but shows the tap-and-hold dialog instead. It
     * is called for gold users each time a first page loads.
     */
    private void showHoldToPressTooltip() {
        if (userPreferences.getTooltips() == null) {
            showTapAndHoldDialog();
            Tooltips tooltips = new Tooltips();
            tooltips.add(TooltipEnum.HOLD_TO_PRESS_TOOLTIP);
            userPreferences.setTooltips(tooltips);

        } else {
            if (!userPreferences.getTooltips().contains(TooltipEnum.HOLD_TO_PRESS_TOOLTIP)) {
                Tooltips tooltips = userPreferences.getTooltips();
                tooltips.add(TooltipEnum.HOLD_TO_PRESS_TOOLTIP);
                showTapAndHoldDialog();
                userPreferences.setTooltips(tooltips);
            }
        }
    }

    /**
     * The dialog contents are filled and the button wired only when the window exists. The window
     * background is made transparent so the frame's own background colour shows.
     */
    private void showSuccessBidDialog() {
        CustomDialogData dialogData = new CustomDialogData(getString(R.string.success_bid_alert_title), getString(R.string.success_bid_alert_sub_title),
                getString(R.string.success_bid_alert_button_text), 0, ContextCompat.getColor(context, R.color.onBoardingColor),
                R.raw.lottie_gold_tick, null);

        DialogUtils.showCustomDialog(this, R.layout.view_toothpick_custom_dialog, false, new DialogUtils.CustomDialogListener() {
            @Override
            public void onDialogReady(AlertDialog dialog, View dialogView) {
                if (dialog.getWindow() != null) {
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                    dialogView.findViewById(R.id.frame_layout)
                            .setBackgroundColor(dialogData.getBackgroundColor());
                    LottieAnimationView animationView = dialogView.findViewById(R.id.animation_view);
                    animationView.setImageAssetsFolder(dialogData.getImageAssetsFolder());
                    animationView.setAnimation(dialogData.getAnimation());
                    animationView.playAnimation();

                    ((TextView) dialogView.findViewById(R.id.title)).setText(dialogData.getTitle());
                    ((TextView) dialogView.findViewById(R.id.sub_title)).setText(dialogData.getSubTitle());

                    Button button = dialogView.findViewById(R.id.dialog_button);
                    button.setText(dialogData.getButtonText());
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                }

            }
        });
    }

    /**
     * Static and given the activity explicitly. The dialog data is prepared before showing. The
     * negative click does nothing.
     */
    private static void showGoldPromoDialog(Activity activity) {
        GoldPromoDialogData goldPromoDialogData = new GoldPromoDialogData(activity);
        goldPromoDialogData.prepare();
        DialogHelper.showPromoDialog(activity, goldPromoDialogData, new DialogHelper.PromoDialogListener() {
            @Override
            public void onPositiveClick(AlertDialog dialog) {
                dialog.dismiss();

            }

            @Override
            public void onNegativeClick(AlertDialog dialog) {

            }
        });
    }

    /**
     * Anchors on the toolbar navigation button found by findNavigationButton. The left padding is
     * 9dp larger, the -8dp distance pulls the tooltip toward the button, and it hides itself after
     * 4 seconds or on tap.
     */
    private void showArticlesTooltip() {

        int pixelSize = (int) getResources().getDimension(R.dimen.small);
        ViewTooltip viewTooltip = ViewTooltip
                .on(this, findNavigationButton())
                .clickToHide(true)
                .corner(DisplayUtils.dpToPx(6))
                .padding(DisplayUtils.dpToPx(9) + pixelSize,
                        pixelSize, pixelSize,
                        pixelSize)
                .autoHide(true, 4000L)
                .position(ViewTooltip.Position.RIGHT)
                .color(ContextCompat.getColor(context, R.color.darkGreen))
                .textColor(Color.WHITE)
                .arrowWidth(DisplayUtils.dpToPx(11))
                .distanceWithView(DisplayUtils.dpToPx(-8))
                .arrowHeight(DisplayUtils.dpToPx(9))
                .text("You can always find and read articles in the menu");
        viewTooltip.show();

    }

    /**
     * Asks for storage permissions only if they are not already granted.
     */
    private void requestStartupPermissions() {
        if (!PermissionHelper.StoragePermissions.hasStoragePermissions(context)) {
            PermissionHelper.StoragePermissions.requestStoragePermissions(this);
        }
    }

    /**
     * Asks for location only if it is not already granted. A refusal is handled in
     * onRequestPermissionsResult.
     */
    private void requestPermissionsApi() {
        if (!PermissionHelper.LocationPermissions.hasLocationPermissions(context)) {
            PermissionHelper.LocationPermissions.requestLocationPermissions(this);
        }
    }

    /**
     * Search opens SearchActivity with code 39, whose OK result shows the gold promo dialog. Every
     * click is still passed to the base class.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.mi_search) {
            startActivityForResult(SearchActivity.createIntent(context), 39);
        }
        return super.onMenuItemClick(item);
    }

    /**
     * Dismissed by tapping the tap_and_hold view. The window background is made transparent so
     * only the layout shows.
     */
    private void showTapAndHoldDialog() {
        DialogUtils.showCustomDialog(this, R.layout.view_tap_and_hold_info, true, new DialogUtils.CustomDialogListener() {
            @Override
            public void onDialogReady(AlertDialog dialog, View dialogView) {
                if (dialog.getWindow() != null) {
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dialogView.findViewById(R.id.tap_and_hold).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removes pending posts of hideRunnable from the handler when the screen pauses.
        handler.removeCallbacks(hideRunnable);
    }
}
