/*
 * Shows a Gold user's bid cart and sends changes to the server, then reloads. onCreate wires the
 * view model, adapter and pull-to-refresh, then observes two streams. Bid data goes through
 * showBid into the adapter, and result states stop the spinner and report errors. A tap on a row's
 * delete area calls removeProduct, which posts and reloads; other taps open the product. Checkout
 * runs placeBid, which opens the new bid and finishes with RESULT_OK.
 */
package me.codeline.toothpick.ui.cart.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;

import java.util.ArrayList;

import app.api.payload.ResultObserver;
import app.api.payload.ViewModelModule;
import app.base2.ToolbarActivity;
import app.binding.BidCartBinding;
import app.cart.adapter.BidCartAdapter;
import app.listener.ActionListener2;
import app.network2.ErrorDialogs;
import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.bid.Bid;
import me.codeline.toothpick.data.model.bid.BidCart;
import me.codeline.toothpick.data.model.bid.BidProduct;
import me.codeline.toothpick.data.model.bid.PlaceBidData;
import me.codeline.toothpick.data.viewmodel.BaseResultViewModel;
import me.codeline.toothpick.data.viewmodel.bidCart.BidCartViewModel;
import me.codeline.toothpick.ui.bid.activity.BidActivity;
import me.codeline.toothpick.ui.cart.holder.BidCartProductHolder;
import me.codeline.toothpick.ui.product.activity.ProductDetailsActivity;

/**
 * The bid cart (layout activity_bid_cart) of Gold users: the products to bid on, grouped by
 * supplier, each removable; placing the bid opens the new bid. Closing the screen returns
 * RESULT_OK so the caller refreshes its bid-cart count.
 */
public class BidCartActivity extends ToolbarActivity implements ActionListener2 {

    private BidCartBinding binding;
    private BidCartViewModel viewModel;
    private BidCartAdapter adapter;

    public static Intent createIntent(Context context) {
        return new Intent(context, BidCartActivity.class);
    }

    /**
     * Stores the bid in the view model before building rows, and replaces the adapter's whole list
     * each time new data arrives.
     */
    private void showBid(Bid bid) {
        viewModel.setBid(bid);
        adapter.setItems(viewModel.buildCartList(bid));
    }

    /**
     * The spinner stops once loading ends, whether it succeeded or failed, and any state carrying
     * an exception opens the error dialog.
     */
    private void onResultChanged(BaseResultViewModel.ResultState state) {
        if (!state.isLoading()) {
            binding.refreshLayout.setRefreshing(false);
        }
        if (state.getException() != null) {
            ErrorDialogs.handleError(this, state.getException());
        }
    }

    private void removeProduct(BidProduct item) {
        // Posts a one-element JSON array with the product's id, e.g. [42]. On success the whole
        // cart is reloaded rather than the row being dropped locally, so the list matches the
        // server.
        viewModel.submitBid(new JSONArray().put(item.getId())).observe(this, new ResultObserver<String>() {
            @Override
            public void onSuccess(String message) {
                viewModel.reload();
            }

            @Override
            public void onError(Exception e) {
                ErrorDialogs.handleError(BidCartActivity.this, e);
            }
        });
    }

    private void placeBid() {
        // The button stays disabled while the request runs so repeated taps don't send it twice;
        // both outcomes enable it again.
        binding.checkoutButton.setEnabled(false);
        viewModel.getPlaceBidResult().observe(this, new ResultObserver<PlaceBidData>() {
            @Override
            public void onSuccess(PlaceBidData data) {
                binding.checkoutButton.setEnabled(true);
                // Resets the count kept by the view model to 0 before leaving.
                viewModel.updateUserCount(0);
                // The new bid opens only when the response carries one, but the cart closes either
                // way.
                if (data != null && data.getBid() != null) {
                    startActivity(BidActivity.createIntent(activity, data.getBid().getId()));
                }
                setResult(RESULT_OK, new Intent());
                finish();
            }

            @Override
            public void onError(Exception e) {
                binding.checkoutButton.setEnabled(true);
                ErrorDialogs.handleError(BidCartActivity.this, e);
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        // Rows that are not BidProduct items ignore taps.
        BidCart item = adapter.getItem(position);
        if (!(item instanceof BidProduct)) {
            return;
        }
        BidProduct product = (BidProduct) item;
        // The holder is looked up to tell which child view was tapped. It is null when the row is
        // not laid out, and then the tap falls through to opening the product.
        RecyclerView.ViewHolder holder = binding.recyclerView.findViewHolderForAdapterPosition(position);
        if (holder instanceof BidCartProductHolder) {
            BidCartProductHolder productHolder = (BidCartProductHolder) holder;
            // Both the delete button and the right-hand layout remove the product.
            if (view == productHolder.getProductBinding().deleteButton
                    || view == productHolder.getProductBinding().layoutRight) {
                removeProduct(product);
                return;
            }
        }
        // A row without a product object cannot be opened, so the tap does nothing.
        if (product.getProduct() != null) {
            startActivity(ProductDetailsActivity.newIntent(activity, product.getProduct(), position, false));
        }
    }

    @Override
    public void onClick(View view) {
        if (view == binding.checkoutButton) {
            placeBid();
        } else if (view == binding.retryButton) {
            viewModel.reload();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_bid_cart;
    }

    @Override
    public boolean isDataBindingEnabled() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // Returns RESULT_OK even when nothing changed, so the caller refreshes every time.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelModule.provideBidCartViewModel(this);
        binding = (BidCartBinding) getBinding();
        binding.setViewModel(viewModel);
        binding.setClickListener(this);
        setBackArrowDark(true);
        setToolbarTitle(getString(R.string.bids));

        // The adapter starts empty; rows arrive through showBid once getBidData emits.
        adapter = new BidCartAdapter(new ArrayList<>());
        adapter.setListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(() -> viewModel.reload());

        // Both observers are bound to this activity's lifecycle, so updates stop when it is
        // destroyed.
        viewModel.getBidData().observe(this, this::showBid);
        viewModel.getResult().observe(this, this::onResultChanged);
    }
}
