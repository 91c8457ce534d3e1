/*
 * Hosts the home feed screen and routes every tap in it to another screen or action. Stores are
 * fetched in onCreate, because onCreateView needs them to load the home data. onHomeLoaded
 * attaches a currency bundle to the sections, builds a SectionAdapter and sets it on the
 * RecyclerView. Clicks go through handlers that pick a target by item type, and product detail
 * screens start with request code 20. onActivityResult then updates the pending product or flash
 * sale held in filterStore. A user LiveData observer tied to the view lifecycle keeps the cart
 * badge on the back button in sync.
 */
package me.codeline.toothpick.ui.home.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.HashMap;

import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.exoplayer2.Player;

import home.ads.AdBanner;
import home.ads.ListItem;

import app.listener.ActionListener2;

import app.util5.CrashReporter;

import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.filter.AppliedFilter;
import me.codeline.toothpick.data.model.home.EventHome;
import me.codeline.toothpick.data.model.home.Filter;
import me.codeline.toothpick.data.model.home.FlashSaleStrip;
import me.codeline.toothpick.data.model.home.HeroImage;
import me.codeline.toothpick.data.model.home.Home;
import me.codeline.toothpick.data.model.home.ProductCalendar;
import me.codeline.toothpick.data.model.home.ProductHelp;
import me.codeline.toothpick.data.model.home.ProductHome;
import me.codeline.toothpick.data.model.home.ProductSection;
import me.codeline.toothpick.data.model.home.ProductVideo;
import me.codeline.toothpick.data.model.home.TicketEventHome;
import me.codeline.toothpick.data.model.home.TicketHome;
import me.codeline.toothpick.data.model.home.TicketSection;
import me.codeline.toothpick.data.model.product.Brand;
import me.codeline.toothpick.data.model.product.Product;
import me.codeline.toothpick.data.model.supplier.Supplier;
import me.codeline.toothpick.data.model.ticket.Ticket;
import me.codeline.toothpick.data.model.user.User;
import me.codeline.toothpick.ui.base.BrowserActivity;
import me.codeline.toothpick.ui.cart.activity.CartActivity;
import me.codeline.toothpick.ui.event.activity.EventActivity;
import me.codeline.toothpick.ui.product.activity.ProductDetailsActivity;
import me.codeline.toothpick.ui.search.activity.SearchActivity;
import me.codeline.toothpick.ui.ticket.activity.TicketActivity;

import app.session.SessionViewModel;

import app.adapter.ItemAdapter;
import app.adapter.SectionAdapter;

import app.binding.HomeFragmentBinding;

import app.api.ApiEndpoints;
import app.api.payload.NavigationHelper;
import app.api.payload.ViewModelModule;

import app.listener.ItemActionListener;

import app.network2.AlertHelper;
import app.network2.AppUpdateHelper;
import app.network2.ErrorDialogs;

import app.util.ActivityUtils;
import app.util.DisplayUtils;

import ui.sizecolor.SizeColorSelectFragment;
import ui.sizecolor.VideoPlayerFragment;

import app.result.Resource;

import app.home.FilterStore;

import shop.CartViewModel2;
import shop.CartStore;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.badge.BadgeUtils;

public class HomeFragment extends Fragment implements View.OnClickListener, ItemActionListener, ActionListener2 {
    /**
     * Loads the home data and holds the pending product or flash sale between starting a detail
     * screen and handling its result.
     */
    private FilterStore filterStore;
    /**
     * Holds the cart counts, the loading flag and the user LiveData, and performs addToCart; it is
     * also bound to the layout as its view model.
     */
    private CartViewModel2 productCache;
    private SectionAdapter<? extends ListItem>  adapter;
    private SizeColorSelectFragment bottomSheet;
    /**
     * Adapter of the last product opened with a long click, used by onActivityResult to refresh
     * that row; it stays null until such a click happens.
     */
    private ItemAdapter<ProductHome> clickListener;
    /**
     * Created lazily the first time setCartCount sees a positive count.
     */
    private BadgeDrawable badgeDrawable;
    private HomeFragmentBinding binding;
    private View lastClickedView;
    private int defaultPosition;
    private CartStore cartStore;
    /**
     * Assigned in onCreateView rather than onCreate; region and feature checks throughout the
     * class read it.
     */
    SessionViewModel appSession;
    private AppUpdateHelper displayHelper;

    /**
     * Registered as a field initializer, because the activity result API requires registration
     * before the fragment reaches STARTED. Results go to onPermissionResult.
     */
    private final ActivityResultLauncher<String> permissionLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.RequestPermission(),
                    isGranted -> onPermissionResult(isGranted));

    private static void onPermissionResult(Boolean isGranted) {
    }

    private void refreshUser() {
        // Copies the current user from productCache into cartStore so that observers of
        // cartStore's user are notified.
        this.cartStore.getUserLiveData().setValue((User) this.productCache.getUserLiveData().getValue());
    }

    private void refreshCart() {
        // Runs on the UI thread because LiveData.setValue must be called from the main thread.
        requireActivity().runOnUiThread(() -> HomeFragment.this.refreshUser());
    }

    private void onHomeLoaded(Resource<Home> resource) {
        // When the call succeeds but carries no data there is no error object to report, so a new
        // RuntimeException is reported instead.
        if (!resource.isSuccess() || resource.getData() == null) {
            CrashReporter.report(resource.isSuccess() ? new RuntimeException() : resource.getError());
        } else {
            ((Home) resource.getData()).buildParentSections(new HashMap<Enum<Home.Type>, Bundle>() {
                {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("extra_currency", HomeFragment.this.appSession.getCurrency());
                    this.put(Home.Type.PRODUCT_SECTION, bundle);
                    this.put(Home.Type.FLASH_SALE_STRIP, bundle);
                    this.put(Home.Type.TICKET_SECTION, bundle);
                }
            });
            this.showHome((Home) resource.getData());
        }

        // Reached on both success and failure, so the loading state never stays on after a
        // response.
        this.productCache.setLoading(false);
    }

    private void updateCartBadge() {
        this.setCartCount(this.productCache.getCartCount());
    }

    private void onSearchClicked(View view) {
        // onClick branches on the view id, so this opens search only when binding.container
        // carries the containerSearch id.
        this.onClick(binding.container);
    }

    private void observeUser() {
        // Uses the view lifecycle owner, so the observer is removed in onDestroyView. A non-null
        // user pushes its cart count, bid cart count and discount into productCache. refreshHome
        // runs even when the user is null.
        this.productCache.getUserLiveData().observe(this.getViewLifecycleOwner(), new Observer<User>() {
            @Override
            public void onChanged(User user) {
                if (user != null) {
                    HomeFragment.this.productCache.setCartCount(user.getCartCount());
                    HomeFragment.this.productCache.setBidCartCount(user.getBidCartCount());
                    HomeFragment.this.productCache.setDiscount(user.getDiscount());
                    HomeFragment.this.cartStore.getUserLiveData().setValue(user);
                }
                HomeFragment.this.refreshHome();
            }
        });
    }

    private void openShopWithBrand(int brandId) {
        Bundle bundle = new Bundle();
        AppliedFilter filter = new AppliedFilter();
        filter.addBrand(brandId);
        bundle.putSerializable("extra_filter", filter);
        // Opens the shop destination with an AppliedFilter that holds just this brand.
        NavigationHelper.navigateInternal(NavigationHelper.findNavController(this), this, R.id.navigation_shop, null, null, bundle);
    }

    private void openUrl(String url) {
        ActivityUtils.openUrl(requireActivity(), url);
    }

    /**
     * The first matching target wins. Wallet and finance link options are checked first, then a
     * non-zero brand id, an external link, product ids, category ids and a supplier id, in that
     * order. A filter that has both brand id 5 and an external link therefore opens the shop for
     * brand 5. A filter matching none of these does nothing.
     */
    private void handleFilter(Filter filter, int position) {
        if (filter.getSelectedLinkOption() != null) {
            if (filter.getSelectedLinkOption().equals(Filter.SelectedLinkOption.WALLET.getValue())) {
                this.openWallet();
                return;
            }

            if (filter.getSelectedLinkOption().equals(Filter.SelectedLinkOption.TOOTHPAY.getValue())) {
                this.openFinance();
                return;
            }
        }

        Bundle bundle;
        if (filter.getBrandId() != 0) {
            this.openShopWithBrand(filter.getBrandId());
        } else if (filter.getExternalLink() != null) {
            this.openUrl(filter.getExternalLink());
        } else if (filter.getProductIds() != null) {
            // Only the first product id is opened, and the result returns through onActivityResult
            // under request code 20.
            this.startActivityForResult(ProductDetailsActivity.newIntent(this.requireActivity(), (Integer) filter.getProductIds().get(0), position, false), 20);
        } else if (filter.getCategoryIds() != null) {
            bundle = new Bundle();
            bundle.putInt("extra_category_id", filter.getCategoryId());
            bundle.putInt("extra_sub_category_id", filter.getSubCategoryId());
            NavigationHelper.navigateInternal(NavigationHelper.findNavController(this), this, R.id.navigation_shop, null, null, bundle);
        } else if (filter.getSupplierId() != null) {
            AppliedFilter supplierFilter = new AppliedFilter();
            supplierFilter.addSupplier(filter.getSupplierId());
            bundle = new Bundle();
            bundle.putSerializable("extra_filter", supplierFilter);
            NavigationHelper.navigateInternal(NavigationHelper.findNavController(this), this, R.id.navigation_shop, null, null, bundle);
        }

    }

    private void openShopWithSupplier(int supplierId) {
        Bundle bundle = new Bundle();
        AppliedFilter filter = new AppliedFilter();
        filter.addSupplier(supplierId);
        bundle.putSerializable("extra_filter", filter);
        NavigationHelper.navigateInternal(NavigationHelper.findNavController(this), this, R.id.navigation_shop, null, null, bundle);
    }

    private void openFinance() {
        NavigationHelper.navigateInternal(NavigationHelper.findNavController(this), this, R.id.navigation_finance, null, null, null);
    }

    private void openWallet() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_open_wallet", true);
        NavigationHelper.navigateInternal(NavigationHelper.findNavController(this), this, R.id.navigation_hub, null, null, bundle);
    }

    private void requestLocationPermission() {
        // Passes request code 301 and mode 0 to the update helper, then registers its install
        // state listener. The storage variant below uses 300 and 1 instead.
        this.displayHelper.checkAndStartUpdate(this.requireContext(), 301, 0, this.requireActivity());
        this.displayHelper.registerInstallStateListener(this.requireActivity());
    }

    private void requestStoragePermission() {
        this.displayHelper.checkAndStartUpdate(this.requireContext(), 300, 1, this.requireActivity());
    }

    /**
     * Walks the whole subtree depth-first, setting enabled and clickable on every descendant.
     * requestDisallowInterceptTouchEvent(false) lets the parent keep intercepting touches.
     */
    public static void setViewGroupEnabled(ViewGroup viewGroup, boolean enabled) {
        viewGroup.setEnabled(enabled);
        viewGroup.setClickable(enabled);
        viewGroup.requestDisallowInterceptTouchEvent(false);
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            child.setEnabled(enabled);
            child.setClickable(enabled);
            viewGroup.requestDisallowInterceptTouchEvent(false);

            // If the child is a ViewGroup, recursively enable/disable its children
            if (child instanceof ViewGroup) {
                setViewGroupEnabled((ViewGroup) child, enabled);
            }
        }
    }

    private void setupSearchView() {

        // The whole search widget is disabled; only its text field is turned back on and given a
        // click listener, so tapping it opens search through onSearchClicked.
        setViewGroupEnabled(binding.searchView, false);

        View textView = binding.searchView.findViewById(R.id.search_src_text);
        textView.setEnabled(true);
        // setViewGroupEnabled also made it unclickable, and an AutoCompleteTextView's
        // setOnClickListener does not make it clickable again.
        textView.setClickable(true);

        textView.setOnClickListener(clickedView -> HomeFragment.this.onSearchClicked(clickedView));
    }

    private void setupHome(Home home) {
        this.createAdapter(home);
    }

    private void createAdapter(Home home) {
        // The fragment is passed as listener both through the constructor and through setListener.
        // Each home load builds a new adapter.
        adapter = new SectionAdapter<>(home.getParentSections(), this);
        adapter.setListener(this);
    }

    private void setupRecycler() {
        // Must follow createAdapter, since it attaches whatever adapter the field currently holds.
        binding.itemList.setAdapter(this.adapter);
        binding.itemList.setLayoutManager(new LinearLayoutManager(this.requireContext()));
    }

    private void showProductSheet(Product product) {
        // Kept in a field so addToCart can refresh the sheet's button state after a successful
        // add.
        this.bottomSheet = SizeColorSelectFragment.newInstanceWithOptions(product, false, true, false);
        this.bottomSheet.show(this.getChildFragmentManager(), null);
    }

    private void requestNotificationPermission() {
        // Only on API 33 and above, where notifications need a runtime permission; 0 is
        // PERMISSION_GRANTED, so the request is made only when permission is not yet granted.
        if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(this.requireContext(), "android.permission.POST_NOTIFICATIONS") != 0) {
            this.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
        }

    }

    private void showHome(Home home) {
        this.setupHome(home);
        this.setupRecycler();
    }

    private void setupBadge() {
        this.badgeDrawable = BadgeDrawable.create(this.requireContext());
        this.badgeDrawable.setBackgroundColor(ContextCompat.getColor(this.getContext(), R.color.dark_red));
        this.badgeDrawable.setBadgeTextColor(ContextCompat.getColor(this.getContext(), R.color.white));
        this.badgeDrawable.setHorizontalOffset(DisplayUtils.dpToPx(8));
        this.badgeDrawable.setVerticalOffset(DisplayUtils.dpToPx(8));
    }

    public void refreshHome() {
        // Posts to the root view's message queue so the badge changes on the main thread after
        // pending work. It needs a live binding, which the view-lifecycle observer that calls it
        // guarantees.
        binding.getRoot().post(() -> HomeFragment.this.updateCartBadge());
    }

    @SuppressLint({"UnsafeOptInUsageError"})
    public void setCartCount(int count) {
        // A count of 3 attaches a badge showing 3 to backButton; a count of 0 or less detaches it.
        if (count > 0) {
            if (this.badgeDrawable == null) {
                this.setupBadge();
            }

            this.badgeDrawable.setNumber(count);
            BadgeUtils.attachBadgeDrawable(this.badgeDrawable, binding.backButton, null);
        } else {
            BadgeUtils.detachBadgeDrawable(this.badgeDrawable, binding.backButton);
        }

    }

    @Override
    public void onItemClick(ItemAdapter itemAdapter, View view, Object item, int position) {
        // Acts only outside the Saudi region and only for Product items. Products with size and
        // colour children open the selection sheet. Otherwise the product must be in stock and,
        // unless the feature is disabled, the available stock must be at least the in-cart count
        // plus one. With stock 2 and 1 already in the cart it adds one; with 2 in the cart it
        // shows the alert instead. Items with no prices and no override get the not-for-sale
        // alert.
        if (!this.appSession.isSaudiRegion() && item instanceof Product) {
            Product product = (ProductHome) item;
            if (!product.isProduct() && !product.isBundle()) {
                product.isInquiry();
            } else if (product.hasSizeColorChildren() || this.appSession.isFeatureDisabled() || product.getPrices().size() != 0) {
                if (product.hasSizeColorChildren() || product.isInStock() && (this.appSession.isFeatureDisabled() || product.getAvailableStock() >= product.getInCount(this.appSession.isFeatureDisabled()) + 1)) {
                    if (product.hasSizeColorChildren()) {
                        this.lastClickedView = view;
                        this.showProductSheet(product);
                    } else {
                        this.addToCart(itemAdapter, product, null, position, 1, true);
                    }
                } else {
                    AlertHelper.showLoadingAlert(this.getActivity());
                }
            } else {
                AlertHelper.showNotForSaleAlert(this.getActivity(), this.appSession.isFeatureDisabled());
            }
        }
    }

    @Override
    public void onItemLongClick(ItemAdapter itemAdapter, View view, Object item, int position) {
        // In the Saudi region only hero images and ad banners with an external link do anything;
        // every other item is ignored.
        if (this.appSession.isSaudiRegion()) {
            if (item instanceof HeroImage) {
                HeroImage heroImage = (HeroImage) item;
                if (heroImage.getFilter() != null && heroImage.getFilter().getExternalLink() != null) {
                    this.openUrl(heroImage.getFilter().getExternalLink());
                    return;
                }
            }

            if (item instanceof AdBanner) {
                AdBanner adBanner = (AdBanner) item;
                if (adBanner.getFilter() != null && adBanner.getFilter().getExternalLink() != null) {
                    this.openUrl(adBanner.getFilter().getExternalLink());
                }
            }

        } else {
            // A hero image or banner without a filter falls through to the type checks below, none
            // of which match it.
            if (item instanceof HeroImage) {
                HeroImage heroImage = (HeroImage) item;
                if (heroImage.getFilter() != null) {
                    this.handleFilter(heroImage.getFilter(), position);
                    return;
                }
            }

            if (item instanceof AdBanner) {
                AdBanner adBanner = (AdBanner) item;
                if (adBanner.getFilter() != null) {
                    this.handleFilter(adBanner.getFilter(), position);
                    return;
                }
            }

            Intent intent;
            if (item instanceof ProductHome) {
                // Saves the adapter and the pending product so that onActivityResult under request
                // code 20 can update this row.
                this.clickListener = itemAdapter;
                filterStore.setPendingProduct((ProductHome) item);
                intent = ProductDetailsActivity.newIntent(this.requireActivity(), (Product) item, position, false, -1);
                intent.putExtra("extra_position", position);
                this.startActivityForResult(intent, 20);
            } else if (item instanceof ProductCalendar) {
                String url = ((ProductCalendar) item).getUrl();
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    url = "http://" + url;
                }

                this.startActivity(BrowserActivity.createIntent(this.requireActivity(), this.getString(R.string.calendar), url, false));
            } else {
                if (item instanceof TicketHome) {
                    Ticket ticket = (TicketHome) item;
                    // Every "%b" in the ticket template is replaced with the API base URL, then
                    // String.format fills in the ticket id and the current user's id. This
                    // requires the session user LiveData to hold a value.
                    String url = String.format(ApiEndpoints.ticketUrl.replaceAll("%b", ApiEndpoints.apiBaseUrl()), ticket.getId(), ((User) this.appSession.getUserLiveData().getValue()).getId());
                    if (!url.startsWith("http://") && !url.startsWith("https://")) {
                        url = "http://" + url;
                    }

                    this.startActivity(BrowserActivity.createIntent(this.getContext(), ticket.getTitle(), url, false));
                } else if (item instanceof TicketEventHome) {
                    this.startActivity(TicketActivity.createIntentWithStatus(this.getContext(), Ticket.Status.PURCHASED));
                } else if (item instanceof ProductVideo && view.getId() == R.id.fullscreen_button) {
                    ProductVideo video = (ProductVideo) item;
                    this.cartStore.getSeekPosition().setValue((long) video.getSeek());
                    this.showVideo(video, (YouTubePlayer) view.getTag(), null);
                } else if (item instanceof Brand) {
                    this.openShopWithBrand(((Brand) item).getId());
                } else if (item instanceof EventHome) {
                    intent = EventActivity.createIntent(this.requireActivity(), ((EventHome) item).getId());
                    this.startActivity(intent);
                } else if (item instanceof ProductHelp) {
                    ProductHelp help = (ProductHelp) item;
                    if (help.isPhoneNumber()) {
                        ActivityUtils.dialNumber(this.requireActivity(), help.getPhoneValue());
                    } else {
                        ActivityUtils.sendEmail(this.requireActivity(), help.getEmailValue(), "", "");
                    }
                } else if (item instanceof Supplier) {
                    this.openShopWithSupplier(((Supplier) item).getId());
                } else if (item instanceof FlashSaleStrip) {
                    if (view.getId() == R.id.buttonAddToCart) {
                        // Passing a null adapter makes addToCart skip replacing a row, but the
                        // rest of the add flow still runs.
                        this.onItemClick(null, view, ((FlashSaleStrip) item).getProductHome(), position);
                    } else {
                        intent = ProductDetailsActivity.newIntent(this.requireActivity(), ((FlashSaleStrip) item).getProductHome(), position, false, -1);
                        intent.putExtra("extra_position", position);
                        intent.putExtra("extra_product_home", ((FlashSaleStrip) item).getProductHome());
                        // Stored so that onActivityResult can update this strip's add-to-cart
                        // button when the detail screen returns.
                        filterStore.setPendingFlashSale((FlashSaleStrip) item);
                        this.startActivityForResult(intent, 20);
                    }
                }
            }

        }
    }

    @Override
    public void onItemClick(View view, int position) {
        ListItem item = this.adapter.getItem(position);
        // Only the show-more button acts, and only outside the Saudi region. A product section
        // goes through handleFilter with position -1.
        if (view.getId() == R.id.buttonShowMore && !this.appSession.isSaudiRegion()) {
            if (item instanceof ProductSection) {
                this.handleFilter(((ProductSection) item).getFilter(), -1);
            } else if (item instanceof TicketSection) {
                this.startActivity(TicketActivity.createIntent(this.getContext()));
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is RESULT_OK. The cart count is always set from "extra_cart_quantity", which defaults
        // to 0.
        if (requestCode == 20 && resultCode == -1 && data != null) {
            Product product = (Product) data.getSerializableExtra("extra_product");
            Product productHome = (ProductHome) data.getSerializableExtra("extra_product_home");
            int cartQuantity = data.getIntExtra("extra_cart_quantity", 0);
            this.productCache.updateCartCount(cartQuantity);
            (new Handler()).post(() -> HomeFragment.this.refreshCart());
            int position = data.getIntExtra("extra_position", -1);
            // Updates the saved row only when a position came back and a product was pending;
            // clearing it afterwards stops a later result from touching the same item.
            if (position > -1 && this.filterStore.getPendingProduct() != null) {
                int quantity = data.getIntExtra("extra_quantity", 0);
                this.filterStore.getPendingProduct().setInCount(this.appSession.isFeatureDisabled(), quantity);
                this.clickListener.notifyItemChanged(position);
                this.filterStore.setPendingProduct(null);
            }

            // Matches the flash sale by product id; the strip shows its add-to-cart button again
            // only if the returned product is no longer in the cart.
            if (productHome != null && product != null && this.filterStore.getPendingFlashSale() != null && this.filterStore.getPendingFlashSale().getProductHome().getId() == productHome.getId()) {
                this.filterStore.getPendingFlashSale().setShowAddToCartButton(!product.isInCart());
                this.filterStore.setPendingFlashSale(null);
            }
        }

        // Reacts only to the request code 300 flow started by requestStoragePermission, showing
        // the forced update dialog on any result other than OK.
        if (requestCode == 300 && resultCode != -1) {
            this.displayHelper.showForcedUpdateDialog(this.requireContext(), this.requireActivity());
        }

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.cart_fab) {
            startActivityForResult(CartActivity.createIntent(requireContext()), 27);
        } else if (id == R.id.containerSearch) {
            startActivityForResult(SearchActivity.createIntent(requireContext()), 39);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Obtained here because onCreateView reads filterStore and productCache. cartStore is
        // fetched with the activity rather than the fragment.
        this.filterStore = ViewModelModule.provideFilterStore(this);
        this.productCache = ViewModelModule.provideCartViewModel(this);
        this.cartStore = ViewModelModule.provideCartStore(this.requireActivity());
        this.displayHelper = AppUpdateHelper.getInstance(this.requireContext());
        this.requestNotificationPermission();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fetched before the search setup, the home load and the visibility checks below, all of
        // which read it.
        this.appSession = ViewModelModule.provideSessionViewModel(this.requireActivity().getApplication());
        this.binding = HomeFragmentBinding.inflate(inflater, container, false);
        this.binding.setClickHandler(this);
        this.binding.setViewModel(this.productCache);
        this.setupSearchView();
        View view = this.binding.getRoot();
        // The loading flag stays on until onHomeLoaded clears it.
        this.productCache.setLoading(true);
        this.filterStore.loadHome(this.appSession.isSaudiRegion()).observe(this.getViewLifecycleOwner(), resource -> HomeFragment.this.onHomeLoaded(resource));

        // In the Saudi region both the search widget and the back button that carries the cart
        // badge are hidden.
        this.binding.searchView.setVisibility(this.appSession.isSaudiRegion() ? View.GONE : View.VISIBLE);
        this.binding.backButton.setVisibility(this.appSession.isSaudiRegion() ? View.GONE : View.VISIBLE);

        // The value of isCartLoaded decides between the update helper flow with request code 300
        // and the one with 301.
        if (this.appSession.isCartLoaded()) {
            this.requestStoragePermission();
        } else {
            this.requestLocationPermission();
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter is detached before the binding is dropped; binding is null from here until
        // the next onCreateView.
        this.binding.itemList.setAdapter(null);
        this.binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.appSession.isCartLoaded()) {
            this.displayHelper.checkForInProgressUpdate(this.requireContext(), this.requireActivity());
        }

        this.displayHelper.checkForDownloadedUpdate(this.requireContext(), this.requireActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here because the observer uses the view lifecycle owner and, through
        // refreshHome, the binding.
        this.observeUser();
    }

    /**
     * Updates the local cart count first, then sends the new in-cart count to
     * productCache.addToCart. selectedProduct, when given, takes the place of product. With
     * increment, an in-cart count of 2 becomes 3; otherwise it is set to quantity. On success the
     * row is replaced, using the adapter's current item when product is null. The flash sale
     * button is hidden, an alert is shown and the open sheet is refreshed. Failures go to
     * ErrorDialogs.
     */
    public void addToCart(final ItemAdapter<ProductHome> itemAdapter, final Product product, Product selectedProduct, int position, int quantity, boolean increment) {
        if (increment) {
            this.productCache.incrementCartCount(quantity);
        } else {
            this.productCache.updateCartCount(quantity);
        }

        Product target = selectedProduct == null ? product : selectedProduct;
        // A position of -1 falls back to the default position
        final int itemPosition = position == -1 ? this.defaultPosition : position;

        target.setInCount(this.appSession.isFeatureDisabled(), increment ? target.getInCount(this.appSession.isFeatureDisabled()) + 1 : quantity);
        final Product variant = target;
        // Observed with the fragment itself as lifecycle owner, so the callback can still arrive
        // after the view is destroyed while the fragment lives.
        this.productCache.addToCart(target.getId(), target.getInCount(this.appSession.isFeatureDisabled())).observe(this, new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> result) {
                if (result.isSuccess()) {
                    if (itemAdapter != null && itemAdapter.getItemCount() > 0) {
                        itemAdapter.replaceItem(itemPosition, (ProductHome) (product == null ? itemAdapter.getItem(itemPosition) : product));
                    }

                    HomeFragment.this.appSession.isFeatureDisabled();
                    if (variant instanceof ProductHome && ((ProductHome) variant).getFlashSaleStrip() != null) {
                        ((ProductHome) variant).getFlashSaleStrip().setShowAddToCartButton(false);
                    }

                    AlertHelper.showTitledAlert(HomeFragment.this.requireActivity(), "Your product has been added to cart.");
                    if (HomeFragment.this.bottomSheet != null && HomeFragment.this.bottomSheet.isShown()) {
                        HomeFragment.this.bottomSheet.updateButtonState();
                    }

                    // Setting the same value again re-notifies every observer of cartStore's user.
                    HomeFragment.this.cartStore.getUserLiveData().setValue((User) HomeFragment.this.cartStore.getUserLiveData().getValue());
                } else {
                    ErrorDialogs.handleError(HomeFragment.this.requireActivity(), result.getError());
                }

            }
        });
    }

    public void showVideo(ProductVideo video, YouTubePlayer playerController, Player player) {
        // Adds the player fragment to the activity's fragment_video container and puts it on the
        // back stack, so Back removes it. The YouTube player is paused in preference to the other
        // player, and the transaction is committed after pausing.
        FragmentManager fragmentManager = this.getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.fragment_video, VideoPlayerFragment.newInstance(video.getVideoUrl(), video.isValidVideoUrl()));
        transaction.addToBackStack(VideoPlayerFragment.class.getSimpleName());
        if (playerController != null) {
            playerController.pause();
        } else if (player != null) {
            player.pause();
        }

        transaction.commit();
    }


}
