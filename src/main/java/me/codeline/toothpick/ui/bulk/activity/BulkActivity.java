/*
 * Lists bulk quote carts for one status, with a horizontal strip of statuses above the list.
 * onCreate picks the status (PENDING unless the intent carries extra_status), wires the strip,
 * registers observers and starts the first load. The view model then pushes pages of carts, result
 * states and toolbar or navigation events back through LiveData. Tapping a status reloads the
 * list, tapping a row or its checkbox flips that quote's selection, and the click handler sends
 * the checked ids to checkout.
 */
package me.codeline.toothpick.ui.bulk.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.CheckBox;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.payload.ViewModelModule;
import app.binding.BulkFragmentBinding;
import app.list.BaseListFragment;
import app.listener.ActionListener;
import app.network2.ErrorDialogs;
import app.util.StatusBarHelper;

import app.cart.CartListAdapter;
import app.adapter.BaseListAdapter;
import app.session.SessionViewModel;
import ticketadapter.TicketStatusAdapter;
import shop.AppStateStore;
import shop.CartStore;
import app.result.Resource;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.bulk.Bulk;
import me.codeline.toothpick.data.model.cart.Cart;
import me.codeline.toothpick.data.model.checkout.Checkout;
import me.codeline.toothpick.data.viewmodel.BaseResultViewModel;
import me.codeline.toothpick.data.viewmodel.bulk.BulkFragmentViewModel;
import me.codeline.toothpick.ui.checkout.CheckoutFragment;

public class BulkActivity<T extends Cart> extends BaseListFragment<T> implements ActionListener {


    private TicketStatusAdapter summaryAdapter;

    private CartStore toolbarViewModel;
    private SessionViewModel pagingState;
    private AppStateStore navigationViewModel;

    private BulkFragmentViewModel bulkViewModel;
    private BulkFragmentBinding binding9;

    @Override
    public void onRefresh() {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_orders;
    }

    @Override
    public void onItemClick(View view, int position) {

        // Status chips carry their Bulk.BulkStatus as the view tag; a tap is ignored while that
        // status is still loading, otherwise the list is reset and reloaded, passing true for
        // every status except PENDING.
        Object object = view.getTag();
        if (object instanceof Bulk.BulkStatus) {
            Bulk.BulkStatus status = (Bulk.BulkStatus) object;
            if (!status.getLoading().get()) {
                bulkViewModel.setStatus(status);
                bulkViewModel.reset();
                bulkViewModel.loadBulks(status != Bulk.BulkStatus.PENDING);
            }
        }

        int id = view.getId();
        if (id == R.id.checkbox) {
            // Posting defers the toggle until the current click dispatch has returned, so it runs
            // on a later pass of the main thread's message queue.
            view.post(() -> onBulkCheckboxChanged(view, position));
        } else if (id == R.id.cart_product_container) {
            view.post(() -> toggleBulkFromContainer(view, position));
        }
    }

    @Override
    public boolean isDataBindingEnabled() {
        return true;
    }

    @Override
    public void onClick(View view) {
        openCheckout();
    }

    @Override
    public BaseListAdapter<T> createAdapter() {
        return new CartListAdapter<>(new ArrayList<>());
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getApplication());
    }

    @Override
    public void onLoadMore() {
    }

    /**
     * Only Bulk entries whose checked flag is set are sent; with none checked the call still goes
     * out with an empty list. On success the checkout fragment is added over frame_container with
     * commitNow, so it is attached before onChanged returns; on failure the error is shown in a
     * dialog.
     */
    private void openCheckout() {
        List<Integer> ids = new ArrayList<>();
        for (Object object : adapter.getItems()) {
            if (object instanceof Bulk) {
                Bulk bulk = (Bulk) object;
                if (bulk.isChecked()) {
                    ids.add(bulk.getId());
                }
            }
        }

        bulkViewModel.checkout(new ArrayList<>(ids)).observe(this, new Observer<Resource<Checkout>>() {
            @Override
            public void onChanged(Resource<Checkout> resource) {
                if (resource.isSuccess()) {
                    getSupportFragmentManager().beginTransaction().add(R.id.frame_container, CheckoutFragment.newBulkInstance(activity, resource.getData(), true, ids)).commitNow();
                } else {
                    ErrorDialogs.handleError(BulkActivity.this, resource.getError());
                }
            }
        });
    }

    private void toggleBulkFromContainer(View view, int position) {
        View checkBox = view.findViewById(R.id.checkbox);
        toggleBulkSelection(checkBox, position, true);
    }

    private void onBulkCheckboxChanged(View view, int position) {
        toggleBulkSelection(view, position, false);
    }

    /**
     * True shows the order confirmation title, false the bulk quotes title.
     */
    private void updateToolbarTitle(Boolean confirmed) {
        setToolbarTitle(getString(confirmed ? R.string.order_confirmation : R.string.bulk_quotes));
    }

    /**
     * The same visible flag also drives setContentVisible; here false removes the toolbar from
     * layout (GONE), while the app bar is only made INVISIBLE and keeps its space.
     */
    private void setLoadingVisible(Boolean visible) {
        binding9.toolbar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The status stored under extra_status is read back in onCreate and replaces the PENDING
     * default.
     */
    public static Intent createIntent(Context context, Bulk.BulkStatus status) {
        return new Intent(context, BulkActivity.class).
                putExtra("extra_status", status);
    }

    /**
     * The result carries navigation_shop under extra_destination_id, and the activity then closes.
     */
    private void finishToShop(Integer destination) {
        setResult(RESULT_OK, new Intent().putExtra("extra_destination_id", R.id.navigation_shop));
        finish();
    }

    /**
     * pair.first must be Serializable and pair.second a Bundle, or the casts throw
     * ClassCastException; the first becomes extra_destination_id and the bundle's entries are
     * merged into the result.
     */
    private void finishWithResult(Pair pair) {
        setResult(RESULT_OK, new Intent().putExtra("extra_destination_id", (Serializable) pair.first).
                putExtras((Bundle) pair.second));
        finish();
    }

    private void handleBackPressed(Void value) {
        super.onBackPressed();
    }

    private void setContentVisible(Boolean visible) {
        binding9.appBar.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Shows the last title of the list, e.g. [A, B] sets B; an empty list leaves the toolbar title
     * unchanged.
     */
    private void setTitleFromList(List titles) {
        if (!titles.isEmpty()) {
            getToolbar().setTitle((CharSequence) titles.get(titles.size() - 1));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding9 = (BulkFragmentBinding) getBinding();

        toolbarViewModel = ViewModelModule.provideToolbarViewModel(this);
        navigationViewModel = ViewModelModule.provideNavigationViewModel(getApplication());

        pagingState = ViewModelModule.provideCurrencyViewModel(getApplication());


        bulkViewModel = ViewModelModule.provideBulkFragmentViewModel(this);
        bulkViewModel.setStatus(Bulk.BulkStatus.PENDING);

        binding9.setBulkViewModel(bulkViewModel);
        binding9.setClickHandler(this);


        Bulk.BulkStatus status = (Bulk.BulkStatus) getIntent().getSerializableExtra("extra_status");
        if (status != null) {
            bulkViewModel.setStatus(status);
        }

        setupSummaryList();
        // Both observers are tied to this lifecycle, so LiveData delivers carts and result states
        // only while the screen is at least started, and removes them when it is destroyed.
        observeBulkCarts();
        bulkViewModel.loadBulks(false);
        observeCartState();
        binding9.toolbar.setVisibility(View.VISIBLE);
        StatusBarHelper.setLightStatusBar(this);
        setNavigationIconColor(R.color.darkGreen);


        setToolbarTitle(getString(R.string.bulk_quotes));
        toolbarViewModel.getConfirmed().observe(this, this::updateToolbarTitle);
        toolbarViewModel.getVisible().observe(this, this::setLoadingVisible);
        navigationViewModel.getFinishToShop().observe(this, this::finishToShop);
        navigationViewModel.getFinishWithResult().observe(this, this::finishWithResult);
        navigationViewModel.getBackPressed().observe(this, this::handleBackPressed);
        toolbarViewModel.getTitle().observe(this, this::setToolbarTitle);
        toolbarViewModel.getVisible().observe(this, this::setContentVisible);
        navigationViewModel.getTitles().observe(this, this::setTitleFromList);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void observeCartState() {
        // A success while the adapter is still empty keeps the view model's refreshing flag on;
        // any other state clears it along with the list's own refreshing indicator. Errors are
        // shown apart from that branch, so a failed load both stops refreshing and opens a dialog.
        bulkViewModel.getResult().observe(this, new Observer<BaseResultViewModel.ResultState>() {
            @Override
            public void onChanged(BaseResultViewModel.ResultState data) {
                if (data.isSuccess() && adapter.getItemCount() == 0) {
                    bulkViewModel.setRefreshing(true);
                } else {
                    bulkViewModel.setRefreshing(false);
                    setRefreshing(false);
                }

                if (data.getException() != null) {
                    ErrorDialogs.handleError(BulkActivity.this, data.getException());
                }
            }
        });
    }


    private void observeBulkCarts() {
        bulkViewModel.getCartLiveData().observe(this, new Observer<ArrayList<Cart>>() {
            @Override
            public void onChanged(ArrayList<Cart> data) {
                // a page with fewer than 20 items is the last one
                if (data != null && data.size() < 20) {
                    // Example: a delivery of 7 carts clears hasMore and calls finishLoading, while
                    // exactly 20 leaves paging open; a null list skips this step and still reaches
                    // setItems or addItems.
                    bulkViewModel.setHasMore(false);
                    adapter.finishLoading();
                }

                ((CartListAdapter) adapter).setCurrency(pagingState.getCurrency());

                // Page 1 replaces the list with a layout animation, while every other page
                // continues it.
                if (bulkViewModel.getPage() == 1) {
                    binding9.itemList.scheduleLayoutAnimation();
                    setItems((List<T>) (List) data);
                } else {
                    addItems((List<T>) (List) data);
                }
            }
        });
    }

    /**
     * Flips the selection of the Bulk at position and updates the totals. From the container, a
     * non-free product has its checkbox toggled here, while a free-with-quote product only shows a
     * dialog and stays as it is; from the checkbox itself the box is left alone and the flip
     * always happens, free products included. Example: an unchecked item becomes checked, its
     * state count rises by one, updateTotal receives it, and refreshSelectionState finds a nonzero
     * count and sets approved true.
     */
    private void toggleBulkSelection(View view, int position, boolean fromContainer) {
        CheckBox checkBox = (CheckBox) view;

        Bulk item = (Bulk) getItem(position);
        if (fromContainer) {
            if (item.getProductType() != Bulk.Type.FREE_WITH_QUOTE_REQUEST_PRODUCT.getValue()) {
                checkBox.toggle();
            }
        }

        if (fromContainer && Bulk.Type.FREE_WITH_QUOTE_REQUEST_PRODUCT.getValue() == item.getProductType()) {
            ErrorDialogs.showSuccessDialog(this, R.drawable.ic_error_outline_white_24dp, "Get this free product if you buy all products from " + item.getProduct().getDetails().getName(), null, false, null);
        } else {
            item.setChecked(!item.isChecked());
            if (item.isChecked()) {
                item.getState().increment();
            } else {
                item.getState().decrement();
            }

            bulkViewModel.updateTotal(item);
            refreshSelectionState();
        }
    }


    private void setupSummaryList() {
        // The strip shows the view model's statuses side by side, with this screen registered as
        // the adapter's listener.
        summaryAdapter = new TicketStatusAdapter<>(bulkViewModel.getStatuses());
        summaryAdapter.setListener(this);
        binding9.secondList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        binding9.secondList.setAdapter(summaryAdapter);

    }

    /**
     * approved becomes true as soon as any quantity state has a nonzero count; an empty totals map
     * or all-zero counts give false.
     */
    private void refreshSelectionState() {
        boolean hasSelection = false;

        for (Bulk.QuantityState state : bulkViewModel.getBulkTotals().values()) {
            if (state.getCount() != 0) {
                hasSelection = true;
                break;
            }
        }

        bulkViewModel.setApproved(hasSelection);
    }

}
