/*
 * Lists the user's requested products for one status at a time, with a horizontal row of status
 * chips above a paged list. onCreate picks the status from the intent, then fetches the view
 * models, binds the layout, registers observers and builds the chip adapter, in that order. Taps
 * on chips and rows arrive in onItemClick, which switches the status, opens product details or
 * adds an available product to the cart. Screens started with request code 63 (the new-request
 * form and product details) trigger a reload when they return RESULT_OK.
 */
package me.codeline.toothpick.ui.product.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.payload.ViewModelModule;
import app.binding.SwipeListBinding;
import app.list.BaseListFragment;
import app.network2.AlertHelper;
import app.network2.ErrorDialogs;
import app.product.adapter.RequestedProductAdapter;
import app.session.SessionViewModel;
import app.util.StatusBarHelper;
import app.viewmodel.detail.ProductViewModel2;

import app.adapter.BaseListAdapter;

import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.product.Product;
import me.codeline.toothpick.data.model.product.RequestedProduct;
import me.codeline.toothpick.data.model.user.User;
import me.codeline.toothpick.data.viewmodel.BaseResultViewModel;

import ticketadapter.TicketStatusAdapter;

import app.result.Resource;

import shop.CartStore;
import shop.CartViewModel2;

import java.util.ArrayList;

public class RequestedProductActivity extends BaseListFragment<RequestedProduct> {

    private CartStore productViewModel;
    private ProductViewModel2 requestedProductViewModel;
    private SessionViewModel appViewModel;
    private SwipeListBinding binding;

    private CartViewModel2 userViewModel;
    private TicketStatusAdapter statusAdapter;

    /**
     * Carries no status extra, so a screen opened this way starts on PENDING.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, RequestedProductActivity.class);
        return intent;
    }

    /**
     * If the view model reports a selection, this call only clears it and the footer stays
     * visible. Otherwise the footer is hidden.
     */
    @Override
    public void onLoadMore() {
        if (requestedProductViewModel.hasSelection()) {
            requestedProductViewModel.clearSelection();
        } else {
            getAdapter().hideFooter();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Both view models are assigned before super.onCreate, so createAdapter can already read
        // the currency from appViewModel, and the chosen status is set before any base-class setup
        // runs.
        appViewModel = ViewModelModule.provideSessionViewModel(getApplication());
        requestedProductViewModel = ViewModelModule.provideRequestedProductViewModel(this);
        // Pending is shown unless the intent asks for another status
        requestedProductViewModel.selectStatus(RequestedProduct.ProductStatus.PENDING);
        RequestedProduct.ProductStatus status = (RequestedProduct.ProductStatus) getIntent()
                .getSerializableExtra("extra_status");
        if (status != null) {
            requestedProductViewModel.selectStatus(status);
        }
        super.onCreate(savedInstanceState);
        StatusBarHelper.setLightStatusBar(this);
        initViewModels();
        setupToolbar();
        // Must run before observeUser and any cart action, because it is the only place
        // userViewModel is assigned; reordering would leave it null when observeUser subscribes.
        initDependencies();
        bindViewModel();
        observeProducts();
        observeProductState();
        observeUser();
        // Runs last because it needs the binding fetched in initViewModels and bindViewModel.
        setupAdapter();
    }

    @Override
    public BaseListAdapter<RequestedProduct> createAdapter() {
        // Starts empty; rows arrive later through setItems and addItems in observeProducts.
        return new RequestedProductAdapter(new ArrayList<>(), appViewModel.getCurrency());
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(activity);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_requested_product;
    }

    @Override
    public void onItemClick(View view, int position) {
        Object tag = view.getTag();
        // A view tagged with a ProductStatus is a chip from statusAdapter. Any other view is a
        // row, or a button inside a row, of the main list.
        if (tag instanceof RequestedProduct.ProductStatus) {
            RequestedProduct.ProductStatus status = (RequestedProduct.ProductStatus) tag;
            // The chip already selected (its getLoading) is ignored, and only a reload shows the
            // loading state.
            if (!status.getLoading().get()) {
                requestedProductViewModel.setLoading(true);
                requestedProductViewModel.selectStatus(status);
                requestedProductViewModel.resetSelection();
                // Passes the status live data's current value back into setStatusValue after the
                // new status is selected and the paging selection reset.
                requestedProductViewModel.setStatusValue(requestedProductViewModel.getStatusLiveData().getValue());
            }
        } else {
            RequestedProduct product = getItem(position);

            switch (view.getId()) {
                case R.id.requested_product_container:
                    // Only PENDING or AVAILABLE requests whose product is present and flagged
                    // isViewAddToCart open details; taps on other rows do nothing.
                    if ((product.getStatus() == RequestedProduct.ProductStatus.PENDING.getValue() || product.getStatus() == RequestedProduct.ProductStatus.AVAILABLE.getValue()) &&
                            product.getProduct() != null && product.isViewAddToCart()) {
                        // The quantity handed to details is 0 when the product is already in the
                        // cart, otherwise the requested amount; for example a request for 3 not
                        // yet in the cart passes 3.
                        openProductDetails(getItem(position).getId(), position, product.getProduct().isInCart() ? 0 : product.getQuantity());
                    }
                    break;
                case R.id.buttonAddToCart:
                    if (product.getStatus() == RequestedProduct.ProductStatus.AVAILABLE.getValue() && product.getProduct() != null) {
                        requestedProductViewModel.setLoading(true);
                        // Both flags are true, so the requested quantity is added on top of what
                        // is already in the cart.
                        addToCart(product, position, product.getQuantity(), true, true);
                    }
                    break;
            }
        }
    }

    /**
     * The new cart quantity for the product is worked out locally, stored on the Product, and then
     * sent through the cart view model. The result handler clears the loading state that the
     * caller set. showLoader chooses whether the cart counter goes up or down by itemCount.
     */
    public void addToCart(RequestedProduct product, int position, int itemCount, boolean showLoader, boolean addToCart) {
        if (showLoader) {
            userViewModel.addCount(itemCount);
        } else {
            userViewModel.removeCount(itemCount);
        }
        Product item = product.getProduct();
        boolean featureDisabled = appViewModel.isGold();
        // New cart quantity: one more than in the cart, or the given count plus what is already in it
        if (showLoader && !addToCart) {
            itemCount = item.getInCount(appViewModel.isGold()) + 1;
        } else if (addToCart) {
            itemCount += item.getInCount(featureDisabled);
        }
        item.setInCount(featureDisabled, itemCount);
        // Sends the stored in-cart quantity, not the delta, so the server receives the final
        // amount.
        userViewModel.addToCart(item.getId(), item.getInCount(appViewModel.isGold())).observe(this, new Observer<Resource<String>>() {
            @Override
            public void onChanged(@androidx.annotation.Nullable Resource<String> addToCartResource) {
                requestedProductViewModel.setLoading(false);
                if (addToCartResource.isSuccess()) {
                    requestedProductViewModel.reload();
                    // Setting the live data to its own value still dispatches it, so observers of
                    // the cart store's user refresh after the cart changes.
                    productViewModel.getUserLiveData().setValue(productViewModel.getUserLiveData().getValue());
                    AlertHelper.showTimedAlert(RequestedProductActivity.this, item.getName(), false);
                } else {
                    ErrorDialogs.handleError(RequestedProductActivity.this, addToCartResource.getError());
                }
            }
        });
    }

    private void setupToolbar() {
        setNavigationIconColor(R.color.black);
        setToolbarTitle(getString(R.string.requested_products));
    }

    private void initViewModels() {
        requestedProductViewModel = ViewModelModule.provideRequestedProductViewModel(this);
        appViewModel = ViewModelModule.provideSessionViewModel(getApplication());
        // Casts the base class binding to SwipeListBinding, which exposes the footerList and
        // recyclerView used below.
        binding = ((SwipeListBinding) getBinding());
        binding.setUserModel(requestedProductViewModel);
    }

    private void initDependencies() {
        userViewModel = ViewModelModule.getCartViewModel(RequestedProductActivity.this);
        requestedProductViewModel = ViewModelModule.provideRequestedProductViewModel(RequestedProductActivity.this);
        productViewModel = ViewModelModule.provideCartStore(RequestedProductActivity.this);
    }

    private void bindViewModel() {
        binding = (SwipeListBinding) getBinding();
        binding.setUserModel(requestedProductViewModel);
        // Makes this screen the layout's click listener, which is how add_new_request taps reach
        // onClick.
        binding.setClickListener(RequestedProductActivity.this);
    }

    private void setupAdapter() {
        // The chips come from the view model's getProducts list, and each tap goes to onItemClick
        // with the chip's status as the view tag.
        statusAdapter = new TicketStatusAdapter<>(requestedProductViewModel.getProducts());
        statusAdapter.setItemClickListener(RequestedProductActivity.this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        binding.recyclerView.setAdapter(statusAdapter);
    }

    private void observeProductState() {
        requestedProductViewModel.getResultLiveData().observe(this, new Observer<BaseResultViewModel.ResultState>() {
            @Override
            public void onChanged(@Nullable BaseResultViewModel.ResultState resultState) {
                // The progress bar stays up while a successful result has produced no rows yet.
                // Any other state hides it and stops the swipe-refresh indicator.
                if (resultState.isSuccess() && adapter.getItemCount() == 0) {
                    appSession.show(progressBar);
                } else {
                    appSession.hide(progressBar);
                    setRefreshing(false);
                }
                // Errors are reported in addition to the progress handling above, not instead of
                // it.
                if (resultState.getException() != null) {
                    ErrorDialogs.handleError(RequestedProductActivity.this, resultState.getException());
                }
            }
        });
    }

    private void observeProducts() {
        requestedProductViewModel.getProductsLiveData().observe(this, productList -> {
            requestedProductViewModel.setLoading(false);
            // Pages hold 20 items, so a shorter page is the last one; for example 12 items sets
            // hasMore to false and hides the footer at once.
            if (productList != null && productList.size() < 20) {
                requestedProductViewModel.setHasMore(false);
                adapter.hideFooter();
            }
            // Page 1 replaces the list and replays the layout animation; later pages are appended.
            // A null list skips both size checks but still reaches setItems or addItems.
            if (requestedProductViewModel.getPage() == 1) {
                binding.footerList.scheduleLayoutAnimation();
                setItems(productList);
            } else {
                addItems(productList);
            }
            if (productList != null && productList.size() == 0) {
                requestedProductViewModel.setHasMore(false);
                // An empty page hides the footer again 100 ms later, after the list change above
                // has been posted.
                binding.footerList.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        adapter.hideFooter();
                    }
                }, 100);
            }
        });
    }

    @Override
    public boolean isDataBindingEnabled() {
        return true;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the list for the currently selected status.
        requestedProductViewModel.reload();
    }

    private void bindUserInfo(User user) {
        userViewModel.setCartCount(user.getCartCount());
        userViewModel.setDiscount(user.getDiscount());
    }

    private void observeUser() {
        // The session's user, as home shows it; none once signed out.
        userViewModel.getUserLiveData().observe(RequestedProductActivity.this, user -> {
            if (user != null)
                bindUserInfo(user);
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_new_request:
                Intent intent = RequestProductActivity.createIntent(RequestedProductActivity.this, "");
                // Code 63 is shared with product details, so a RESULT_OK from either screen
                // reloads the list in onActivityResult.
                startActivityForResult(intent, 63);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 63 && resultCode == Activity.RESULT_OK) {
            requestedProductViewModel.reload();
        }
    }

    private void openProductDetails(int id, int position, int quantity) {
        // Only a successful lookup opens details; any other result opens nothing and shows no
        // error.
        requestedProductViewModel.getProductLiveData(id)
                .observe(RequestedProductActivity.this, new Observer<Resource<Product>>() {
                    @Override
                    public void onChanged(Resource<Product> productResource) {
                        if (productResource.isSuccess()) {
                            startActivityForResult(ProductDetailsActivity.newIntent(activity,
                                    productResource.getData(), position,
                                    false, -1, quantity), 63);
                        }
                    }
                });
    }

}
