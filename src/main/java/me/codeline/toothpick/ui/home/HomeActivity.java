/*
 * Hosts the app's bottom-navigation shell. It wires a NavController to the toolbar and to five
 * top-level tabs, and it relays toolbar title, progress, bottom-bar visibility and back requests
 * from the session view model and two stores. onCreate builds navigation only when isSaudiRegion
 * is false. It then handles launch extras for an order, a product or a destination, may show a
 * one-time wallet prompt and resolves a pending Firebase dynamic link. Back presses are routed to
 * an observer, to the home tab, or to default handling. onAction lets fragments hand filter and
 * add-to-cart requests to the active tab fragment.
 */
package me.codeline.toothpick.ui.home;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

import java.util.List;

import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.order.Order;
import me.codeline.toothpick.data.model.product.Product;
import me.codeline.toothpick.ui.home.fragment.HomeFragment;
import me.codeline.toothpick.ui.product.activity.ProductDetailsActivity;
import me.codeline.toothpick.ui.shop.ShopFragment;
import me.codeline.toothpick.util.DeepLinkParser;
import me.codeline.toothpick.util.DynamicLink;

import app.listener.ActionListener;

import shop.AppStateStore;
import shop.CartStore;

import emptystate.ErrorDialogBuilder;

import app.util5.CrashReporter;

import app.base2.ToolbarActivity;

import app.binding.MainBinding;

import app.api.payload.NavigationHelper;
import app.api.payload.ViewModelModule;

import app.network2.ErrorDialogs;

import app.session.SessionViewModel;

public class HomeActivity extends ToolbarActivity implements ActionListener {

    private SessionViewModel mainViewModel;
    private CartStore dialogViewModel;
    private AppStateStore cartViewModel;
    private NavController navController;
    private MainBinding binding;
    private BottomNavigationView bottomNav;
    private View.OnClickListener clickListener;

    private void setBottomNavVisible(Boolean isVisible) {
        if (isVisible) {
            appSession.showWithAnimation(binding.bottomNav, R.anim.slide_up_fade);
        } else {
            appSession.hideWithAnimation(binding.bottomNav, false, R.anim.slide_down_fade);
        }
    }

    /**
     * Only a true value changes anything: it darkens the back arrow. False leaves the arrow as it
     * is.
     */
    private void showProgress(Boolean visible) {
        if (visible) {
            setBackArrowDark(true);
        }
    }

    /**
     * The last title in the list wins, e.g. ["Shop", "Shoes"] sets "Shoes". An empty list leaves
     * the toolbar title unchanged.
     */
    private void updateTitle(List<String> titleList) {
        if (!titleList.isEmpty()) {
            getToolbar().setTitle(titleList.get(titleList.size() - 1));
        }
    }

    /**
     * Calls the superclass back handling directly, so this class's onBackPressed rules are skipped
     * for requests coming from the store.
     */
    private void onBackRequested(Void v) {
        super.onBackPressed();
    }

    private void onDialogDismissed(DialogInterface dialog) {
        mainViewModel.setWalletDialogShown(true);
    }

    private boolean onNavItemSelected(MenuItem item) {

        // Reselecting the current tab returns false and does nothing. onDestinationChanged relies
        // on this when it selects items in code.
        if (navController.getCurrentDestination() != null && item.getItemId() == navController.getCurrentDestination().getId()) {
            return false;
        } else {
            // A positive count first resets the dialog state. The loop then pops up to that many
            // fragment back-stack entries and stops early once the stack is empty, e.g. count 3
            // with 2 entries pops 2. The post-decrement compares the old value, so count 3 allows
            // exactly 3 pops.
            int isCartCount = cartViewModel.getCartCount();
            if (isCartCount > 0) {
                dialogViewModel.getDialogState().setValue(false);
            }
            while (isCartCount-- > 0
                    && getSupportFragmentManager().getBackStackEntryCount() > 0) {
                getSupportFragmentManager().popBackStack();
            }
            mainViewModel.resetNavigation();

            switch (item.getItemId()) {
                case R.id.navigation_home:
                    NavigationHelper.navigateTo(navController, R.id.navigation_home);
                    return true;
                case R.id.navigation_shop:
                    NavigationHelper.navigateTo(navController, R.id.navigation_shop);
                    return true;
                case R.id.navigation_finance:
                    NavigationHelper.navigateTo(navController, R.id.navigation_finance);
                    return true;
                case R.id.navigation_orders:
                    NavigationHelper.navigateTo(navController, R.id.navigation_orders);
                    return true;
                case R.id.navigation_hub:
                    NavigationHelper.navigateTo(navController, R.id.navigation_hub);
                    return true;
            }

            // An item id not among the five tabs is left unselected.
            return false;
        }
    }

    private void onDestinationChanged(NavController controller, NavDestination destination, Bundle args) {
        // Each top-level tab shows the app bar and sets its own toolbar title. Other destinations
        // keep whatever title they set themselves.
        if (destination.getId() == R.id.navigation_home) {
            appSession.show(binding.appBar);
            getToolbar().setTitle(getString(R.string.title_home));
        } else if (destination.getId() == R.id.navigation_shop) {
            appSession.show(binding.appBar);
            getToolbar().setTitle(getString(R.string.title_shop));
        } else if (destination.getId() == R.id.navigation_orders) {
            appSession.show(binding.appBar);
            getToolbar().setTitle(getString(R.string.orders));
        } else if (destination.getId() == R.id.navigation_hub) {
            appSession.show(binding.appBar);
            getToolbar().setTitle(getString(R.string.title_hub));
        } else if (destination.getId() == R.id.navigation_finance) {
            appSession.show(binding.appBar);
            getToolbar().setTitle(getString(R.string.finance));
        }

        // Keeps the bottom bar in step with navigation that did not start from a tap.
        // setSelectedItemId goes through onNavItemSelected, which returns false for the current
        // destination, so setChecked marks the item explicitly.
        MenuItem menuItem = bottomNav.getMenu().findItem(destination.getId());
        if (menuItem != null) {
            bottomNav.setSelectedItemId(destination.getId());
            menuItem.setChecked(true);
        }
    }

    /**
     * A null parse result, or any link type other than PRODUCT, is ignored. A product link opens
     * its details with request code 20.
     */
    private void handleDynamicLink(PendingDynamicLinkData deepLinkRequest) {
        DynamicLink dynamicLink = DeepLinkParser.getInstance().parseLink(deepLinkRequest);
        if (dynamicLink != null) {
            switch (dynamicLink.getType()) {
                case PRODUCT:
                    startActivityForResult(ProductDetailsActivity.newIntent(activity, dynamicLink.getId(), false), 20);
                    break;
                default:
                    break;
            }
        }
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, HomeActivity.class);
    }

    /**
     * Read back in handleProductExtra, which opens that product's details on launch.
     */
    public static Intent createIntentForProduct(Context context, int productId) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_products_id", productId);
        return new Intent(context, HomeActivity.class).putExtras(bundle);
    }

    public static Intent createIntentForDestination(Context context, int destination, boolean isShow) {
        return createIntentForDestinationWithBundle(context, destination, isShow, null);
    }

    /**
     * With isShow false, both the destination and the extras are dropped. Extras are merged after
     * the destination, so an "extra_destination" key inside extras would replace it.
     */
    public static Intent createIntentForDestinationWithBundle(Context context, int destination, boolean isShow, Bundle extras) {
        if (isShow) {
            Bundle bundle = new Bundle();
            bundle.putInt("extra_destination", destination);
            if (extras != null) {
                bundle.putAll(extras);
            }
            return new Intent(context, HomeActivity.class).putExtras(bundle);
        }
        return new Intent(context, HomeActivity.class);
    }

    public static Intent createIntentForOrder(Context context, Order order) {
        // -1 stands for no order id, which handleOrderExtra treats as absent.
        return createIntentForOrderId(context, order, -1);
    }

    public static Intent createIntentForOrderId(Context context, Order order, int orderId) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_order", order);
        bundle.putSerializable("extra_order_id", orderId);
        return new Intent(context, HomeActivity.class).putExtras(bundle);
    }

    private void observeViewModels() {
        dialogViewModel.getBottomNavVisibility().observe(this, this::setBottomNavVisible);
        dialogViewModel.getToolbarTitle().observe(this, this::setToolbarTitle);
        dialogViewModel.getProgressState().observe(this, this::showProgress);
        cartViewModel.getTitles().observe(this, this::updateTitle);
        cartViewModel.getBackRequest().observe(this, this::onBackRequested);
    }

    private void observeCartBadge() {
        mainViewModel.getCartBadgeCount().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer cartCount) {
                // A count of zero or less gives the fifth menu item the plain selector. A null or
                // positive count gives it the notify selector.
                if (cartCount != null && cartCount <= 0) {
                    bottomNav.getMenu().getItem(4).setIcon(R.drawable.hub_nav_selector);
                } else {
                    bottomNav.getMenu().getItem(4).setIcon(R.drawable.hub_notify_nav_selector);
                }
            }
        });
    }

    private void setupNavigation() {
        // Listing all five tabs as top-level keeps the toolbar from showing an up arrow on any of
        // them.
        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(
                R.id.navigation_home,
                R.id.navigation_shop,
                R.id.navigation_finance,
                R.id.navigation_orders,
                R.id.navigation_hub)
                .build();
        navController = Navigation.findNavController(this, R.id.nav_host_fragment_activity_home);
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
        NavigationUI.setupWithNavController(bottomNav, navController);

        // A null tint list lets the icon selectors show their own colors instead of the bar's
        // tint.
        bottomNav.setItemIconTintList(null);
        // Set after setupWithNavController, so this listener replaces the one it installed and all
        // tab taps pass through onNavItemSelected.
        bottomNav.setOnItemSelectedListener(this::onNavItemSelected);
        navController.addOnDestinationChangedListener(this::onDestinationChanged);
    }

    private void checkWalletPrompt() {
        // The prompt appears only while the cached shown flag is false, and never when
        // isSaudiRegion is true.
        if (!mainViewModel.isCachedWalletDialogShown() && !mainViewModel.isSaudiRegion()) {
            showWalletDialog();
        }
    }

    private void handleIncomingLink() {
        // The parser instance has to exist before handleDynamicLink calls getInstance.
        DeepLinkParser.initInstance();
        Task<PendingDynamicLinkData> ddlTask = FirebaseDynamicLinks.getInstance().getDynamicLink(getIntent());
        // Passing the activity scopes both listeners to its lifecycle, so they are removed when it
        // stops. Failures are only printed.
        ddlTask.addOnSuccessListener(this, this::handleDynamicLink)
                .addOnFailureListener(this, Throwable::printStackTrace);
    }

    private void handleDestinationExtra() {
        // Any value other than -1 leads to the shop tab; the stored destination id itself is not
        // used.
        int destination = getIntent().getIntExtra("extra_destination", -1);
        if (getIntent() != null && destination != -1) {
            NavigationHelper.navigateTo(navController, R.id.navigation_shop);
        }
    }

    private void handleProductExtra() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            int productId = getIntent().getExtras().getInt("extra_products_id", -1);
            if (productId != -1) {
                startActivityForResult(ProductDetailsActivity.newIntent(activity, productId, -1, false), 20);
            }
        }
    }

    private void handleOrderExtra() {
        // Skipped when logged out. Either an Order or a valid id is enough, and the whole extras
        // bundle is passed to the orders tab as its arguments.
        if (getIntent() != null && getIntent().getExtras() != null && !mainViewModel.isLoggedOut()) {
            Bundle bundle = getIntent().getExtras();

            Order order = (Order) bundle.getSerializable("extra_order");
            int orderId = bundle.getInt("extra_order_id", -1);
            if (order != null || orderId != -1) {
                NavigationHelper.navigateInternal(navController, null, R.id.navigation_orders, null, null, bundle);
            }
        }
    }

    @Override
    public void onAction(int actionType, Object data) {
        // Both types 3 and 57 pass data to applyFilter on the first child of the primary
        // navigation fragment, which must be a ShopFragment for the cast to work.
        switch (actionType) {
            case 3:
            case 57:
                Fragment shopFragment = getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getFragments().get(0);
                ((ShopFragment)shopFragment).applyFilter(data);
                break;
            case 56:
                // Type 56 expects a Pair of a count string and a product. A non-numeric count
                // makes parseInt throw NumberFormatException. Any first child that is not a
                // ShopFragment is treated as a HomeFragment.
                Pair<String, Product> pair = (Pair<String, Product>) data;
                int count = Integer.parseInt(pair.first);
                Product cartProduct = pair.second;

                Fragment fragment = getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getFragments().get(0);
                if (fragment instanceof ShopFragment) {
                    ((ShopFragment)fragment).addToCartInternal(null, cartProduct, -1, count, true, true);
                } else {
                    ((HomeFragment)fragment).addToCart(null, null, cartProduct, -1, count, true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Every way out of the dialog marks it as shown, whether positive, negative or dismissed, so
     * checkWalletPrompt does not show it again. Positive also opens the hub tab with
     * "extra_open_wallet" set to true.
     */
    public void showWalletDialog() {
        ErrorDialogBuilder builder = new ErrorDialogBuilder(this);
        builder.init();
        ErrorDialogs.showErrorDialogBuilderWithDismiss(this, builder, new ErrorDialogs.DialogActionListener() {
            @Override
            public void onPositive(androidx.appcompat.app.AlertDialog dialog) {
                Bundle bundle = new Bundle();
                mainViewModel.setWalletDialogShown(true);
                bundle.putBoolean("extra_open_wallet", true);
                NavigationHelper.navigateToWithArgs(navController, R.id.navigation_hub, bundle);
                dialog.dismiss();
            }

            @Override
            public void onNegative(androidx.appcompat.app.AlertDialog dialog) {
                mainViewModel.setWalletDialogShown(true);
            }
        }, this::onDialogDismissed);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_home;
    }

    @Override
    public void onClick(View view) {
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The session view model comes from the application, the cart store from this activity,
        // and the app-state store from the application.
        mainViewModel = ViewModelModule.provideSessionViewModel(getApplication());
        dialogViewModel = ViewModelModule.provideCartStore(this);
        cartViewModel = ViewModelModule.provideAppStateStore(getApplication());

        binding = (MainBinding) getBinding();
        binding.setClickListener(this);
        setSupportActionBar(binding.toolbar);
        getToolbar().setTitle(getString(R.string.title_home));
        getToolbar().setTitleTextColor(ContextCompat.getColor(activity, R.color.darkGreen));
        bottomNav = binding.bottomNav;

        // With isSaudiRegion true, no navigation graph or tab listeners are set up and the bottom
        // bar stays hidden.
        if (!mainViewModel.isSaudiRegion()) {
            setupNavigation();
            bottomNav.setVisibility(View.VISIBLE);
        } else {
            bottomNav.setVisibility(View.GONE);
        }

        observeViewModels();

        if (!mainViewModel.isSaudiRegion()) {
            observeCartBadge();
        }

        // Launch extras are handled after navigation setup, because they navigate through
        // navController.
        handleOrderExtra();
        handleProductExtra();
        handleDestinationExtra();
        checkWalletPrompt();
        handleIncomingLink();
    }

    @Override
    public boolean isDataBindingEnabled() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // Expects the back-press and wallet-prompt values to be non-null, since they are unboxed.
        // When a back-press handler is active, setting true again notifies its observers and
        // leaves the press to them.
        if (!mainViewModel.isSaudiRegion() && (Boolean) cartViewModel.getBackPressState().getValue()) {
            cartViewModel.getBackPressState().setValue(true);
        } else if (!mainViewModel.isSaudiRegion() && navController.getCurrentDestination() != null && !(Boolean) cartViewModel.getWalletPromptState().getValue() && cartViewModel.getCartCount() == 0 &&
                (navController.getCurrentDestination().getId() == R.id.navigation_shop || navController.getCurrentDestination().getId() == R.id.navigation_finance
                        || navController.getCurrentDestination().getId() == R.id.navigation_orders || navController.getCurrentDestination().getId() == R.id.navigation_hub)) {
            // From a non-home tab, with no wallet prompt showing and a cart count of zero, back
            // returns to the home tab instead of leaving.
            NavigationHelper.navigateTo(navController, R.id.navigation_home);
        } else {
            try {
                // Exceptions from the default back handling are logged to CrashReporter instead of
                // crashing the app.
                super.onBackPressed();
            } catch (Exception e) {
                CrashReporter.logException(e);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
