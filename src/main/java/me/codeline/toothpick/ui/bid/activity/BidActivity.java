/*
 * Shows one bid as a list of BidCart rows with a sticky header and dividers. While the bid is
 * pending approval, it lets the user check products, keeps the savings and item-count totals in
 * BidViewModel, and starts cancel or checkout requests. Bid data, loading state and the user's
 * discount arrive through LiveData observers that onCreate registers. The view model's grouped-ids
 * map links each supplier to the list positions of its free-with-bid rows. Checking a supplier's
 * regular products re-derives the checked state of those free rows before the totals are
 * recomputed.
 */
package me.codeline.toothpick.ui.bid.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.bid.BidCartAdapter;

import app.binding.BaseBidsBinding;

import app.result.Resource;

import decoration.DividerDecoration;

import me.codeline.library.dialog.DialogUtils;

import app.list.BaseListFragment;

import app.adapter.BaseListAdapter;

import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.analytics.AnalyticsEnum;
import me.codeline.toothpick.data.model.bid.Bid;
import me.codeline.toothpick.data.model.bid.BidCart;
import me.codeline.toothpick.data.model.bid.BidProduct;
import me.codeline.toothpick.data.model.checkout.Checkout;
import me.codeline.toothpick.data.model.user.User;
import me.codeline.toothpick.data.viewmodel.BaseResultViewModel;
import me.codeline.toothpick.data.viewmodel.bids.BidViewModel;
import me.codeline.toothpick.ui.checkout.CheckoutActivity;
import me.codeline.toothpick.ui.product.activity.ProductDetailsActivity;

import app.network2.AlertHelper;
import app.network2.AnalyticsTracker;
import app.network2.ErrorDialogs;

import app.api.payload.StickyHeaderDecoration;
import app.api.payload.ViewModelModule;

import app.session.SessionViewModel;

public class BidActivity extends BaseListFragment<BidCart> {

    private BidViewModel viewModel;
    private SessionViewModel session;
    private BaseBidsBinding binding6;

    /**
     * Sums the prices of the checked rows of type 1. For example, checked rows priced 10.0 and 5.5
     * give savings of 15.5.
     */
    private void updateTotalPrice() {
        double total = 0;

        for (BidCart item : getAdapter().getItems()) {
            if (item.getType() == 1) {
                BidProduct bidProduct = (BidProduct) item;
                if (bidProduct.isChecked())
                    total += bidProduct.getPrice();
            }
        }

        viewModel.setSavings(total);
    }

    /**
     * Counts paid plus free units of the checked type-1 rows. A checked row with quantity 3 and
     * free quantity 1 adds 4.
     */
    private void updateTotalQuantity() {
        int total = 0;

        for (BidCart item : getAdapter().getItems()) {
            if (item.getType() == 1) {
                BidProduct bidProduct = (BidProduct) item;
                if (bidProduct.isChecked()) {
                    total += bidProduct.getQuantity() + bidProduct.getFreeQuantity();
                }
            }
        }

        viewModel.setItemCount(total);
    }

    private void cancelBid(int id) {
        // A successful response sets RESULT_OK before closing, so the caller can tell the bid was
        // cancelled. A failure keeps the screen open and shows the error.
        viewModel.loadNote(id).observe(this, new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> stringResource) {
                if (stringResource.isSuccess()) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ErrorDialogs.handleError(BidActivity.this, stringResource.getException());
                }
            }
        });
    }

    private void toggleProductSelection(int index) {
        // Flips only the model's flag. The caller pushes the change to the list and the totals
        // afterwards.
        BidProduct bidProduct = (BidProduct) getItem(index);
        bidProduct.setChecked(!bidProduct.isChecked());
    }

    private void checkout() {
        // Sends the bid id with the ids currently selected in the adapter. The ids are collected
        // again on success, so a selection changed meanwhile would reach the checkout screen.
        viewModel.loadCheckout(viewModel.getBidId(), viewModel.collectSelectedIds(getAdapter().getItems())).observe(this, new Observer<Resource<Checkout>>() {
            @Override
            public void onChanged(Resource<Checkout> checkoutResource) {
                if (checkoutResource.isSuccess()) {
                    // Both outcomes hide the loading layout; success goes on to the bid's checkout, failure shows an error.
                    appSession.hideAnimated(binding6.emptyLayout, false);
                    startActivity(CheckoutActivity.createBidIntent(BidActivity.this, checkoutResource.getData(),
                            viewModel.getBidId(), viewModel.collectSelectedIds(getAdapter().getItems())));
                } else {
                    appSession.hideAnimated(binding6.emptyLayout, false);
                    ErrorDialogs.handleError(BidActivity.this, checkoutResource.getException());
                }
            }
        });

    }

    /**
     * Returns false as soon as any regular PRODUCT row of this supplier is unchecked, so true
     * means every product of that supplier is checked. Free-with-bid rows are not counted.
     */
    private boolean canDeselectProduct(int supplierId) {
        for (int i = 0; i < getItemCount(); i++) {
            BidCart bidCart = getItem(i);

            if (bidCart instanceof BidProduct &&
                    ((BidProduct) bidCart).getSupplierId() == supplierId &&
                    ((BidProduct) bidCart).getProductType() == BidProduct.Type.PRODUCT.getValue() &&
                    !((BidProduct) bidCart).isChecked())
                return false;
        }

        return true;
    }

    /**
     * Bid id 0 counts as missing in onCreate, so callers must pass a non-zero id.
     */
    public static Intent createIntent(Context context, int id) {
        Intent intent = new Intent(context, BidActivity.class);
        intent.putExtra("extra_bid_id", id);
        return intent;
    }

    @Override
    public void onRetry() {

    }

    private void observeLoading() {
        viewModel.getResult().observe(this, new Observer<BaseResultViewModel.ResultState>() {
            @Override
            public void onChanged(BaseResultViewModel.ResultState resultState) {
                // Success only turns the view model's refreshing flag on. Any other state turns it
                // off both in the view model and in the list, and an exception, if present, is
                // shown.
                if (resultState.isSuccess()) {
                    viewModel.setRefreshing(true);
                } else {
                    viewModel.setRefreshing(false);
                    setRefreshing(false);
                }

                if (resultState.getException() != null) {
                    ErrorDialogs.handleError(BidActivity.this, resultState.getException());
                }

            }
        });
    }

    private void observeBid() {
        viewModel.getBidData().observe(this, new Observer<Bid>() {
            @Override
            public void onChanged(Bid bid) {

                // The loading layout is hidden as soon as the bid arrives, whether or not it has
                // products.
                appSession.hideAnimated(binding6.emptyLayout, true);
                addItems(viewModel.buildCart(bid));
                ((BidCartAdapter) adapter).setCanEdit(viewModel.isPendingApproval());
                ((BidCartAdapter) adapter).setCurrency(session.getCurrency());
                adapter.notifyDataSetChanged();
                // Runs after the items are added, because it records adapter positions that
                // updateLinkedFreeProducts later reads back.
                indexFreeWithBidItems();

                if (bid.getProducts().size() > 0) {
                    binding6.bidsList.scheduleLayoutAnimation();
                    appSession.showWithAnimation(binding6.headerContainer, R.anim.slide_in_up);
                    // The sticky header and divider decorations are added 400 ms later, after the
                    // layout animation has been scheduled.
                    binding6.bidsList.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding6.bidsList.addItemDecoration(new StickyHeaderDecoration(recyclerView,
                                    (StickyHeaderDecoration.StickyHeaderAdapter) getAdapter()));
                            binding6.bidsList.addItemDecoration(new DividerDecoration(getResources()));
                        }
                    }, 400);
                }
            }
        });
    }

    private void observeUser() {
        viewModel.getUser().observe(this, new Observer<User>() {
            @Override
            public void onChanged(User user) {
                if (user != null) {
                    // A null user leaves the current discount unchanged.
                    viewModel.setDiscount(user.getDiscount());
                }
            }
        });
    }

    private void confirmCancel() {
        DialogUtils.showDialog(this, getString(R.string.cancel),
                getString(R.string.cancel_messaage),
                getString(R.string.yes),
                getString(R.string.no), true, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The analytics event is sent before the cancel request, whatever the
                        // request's outcome.
                        AnalyticsTracker.trackEvent(activity, AnalyticsEnum.USER_CLICK_CANCEL_BID, null);
                        cancelBid(viewModel.getBid().getId());
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }

    private void openProductDetails(int position) {
        // The position is passed along with the product.
        BidProduct item = (BidProduct) getItem(position);
        startActivity(ProductDetailsActivity.newIntent(activity, item.getProduct(), position, true));
    }

    @Override
    public BaseListAdapter<BidCart> createAdapter() {
        return new BidCartAdapter(new ArrayList<>());
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(activity);
    }

    @Override
    public void onRefresh() {
        viewModel.reload();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_bid;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Checkbox taps change the selection only while the bid is pending approval. Free rows are
        // updated before both totals, so the totals include their new checked state. The view
        // model then gets the full item list to refresh its selection state.
        if (view.getId() == R.id.checkbox) {
            if (viewModel.isPendingApproval()) {
                toggleProductSelection(position);
                updateLinkedFreeProducts((BidProduct) getItem(position));
                updateTotalQuantity();
                updateTotalPrice();
                viewModel.updateSelectionState(getItems());
            } else {
                showLoginPrompt();
            }
        } else {
            // Rows of type 2 don't respond to taps outside the checkbox.
            if (getItem(position).getType() == 2) return;
            if (!viewModel.isPendingApproval()) {
                showLoginPrompt();
            } else
                openProductDetails(position);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checkout is retried for request code 32 on any result, but for request code 24 only on
        // RESULT_OK.
        if (requestCode == 32 || (requestCode == 24 && resultCode == RESULT_OK)) {
            checkout();
        }
    }

    @Override
    public boolean isDataBindingEnabled() {
        return true;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.cancel_btn) {
            confirmCancel();
        } else if (i == R.id.checkout_btn) {
            if (!viewModel.isPendingApproval()) {
                showLoginPrompt();
            } else {
                // The loading layout is shown before the request, and both branches of checkout's
                // observer hide it.
                appSession.showAnimated(binding6.emptyLayout, false);
                checkout();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int bidId = getIntent().getIntExtra("extra_bid_id", 0);
        // A missing bid id stops setup after a dialog. The view model stays null, which is why
        // onDestroy checks it.
        if (bidId == 0) {
            DialogUtils.showSimpleDialog(this, "Bid error", "Something went wrong while retrieving bid");
            return;
        }
        setNavigationIconColor(R.color.colorAccent);
        setToolbarTitle("Bid #" + bidId);


        session = ViewModelModule.provideSessionViewModel(getApplication());
        viewModel = ViewModelModule.provideBidViewModel(this, bidId);

        binding6 = (BaseBidsBinding) getBinding();
        binding6.setListener(this);
        binding6.setViewModel(viewModel);
        binding6.setCurrency(session.getCurrency());
        // The loading flag is bound to the session's isUniversity value.
        binding6.setLoading(session.isUniversity());

        // The animation is set before observeBid so the first bid load can play it.
        setupLayoutAnimation();
        observeBid();
        observeLoading();
        observeUser();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skipped when onCreate returned early for a missing bid id.
        if (viewModel != null) {
            viewModel.setForceReload(false);
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return super.onMenuItemClick(item);
    }

    /**
     * Applies to every free row of the clicked product's supplier. Suppose supplier 7 has free
     * rows at positions 3 and 4 and one regular product still unchecked: both rows become
     * unchecked. Once all of supplier 7's products are checked, both rows become checked.
     */
    private void updateLinkedFreeProducts(BidProduct bidProduct) {
        int supplierId = bidProduct.getSupplierId();

        if (viewModel.getGroupedIds().containsKey(supplierId)) {
            ArrayList<Integer> freeItemIndexes = viewModel.getGroupedIds().get(supplierId);
            if (freeItemIndexes == null) return;

            for (int index : freeItemIndexes) {
                BidProduct bidProduct1 = (BidProduct) getItem(index);
                bidProduct1.setChecked(canDeselectProduct(supplierId));
                setItem(index, bidProduct1);
            }
        }
    }

    // Groups the positions of free-with-bid items by supplier
    private void indexFreeWithBidItems() {

        for (int i = 0; i < getItemCount(); i++) {
            BidCart bidCart = getItem(i);
            if (bidCart instanceof BidProduct &&
                    ((BidProduct) bidCart).getProductType() == BidProduct.Type.FREE_WITH_BID.getValue()) {

                // The row is flagged when the next row's type equals the FREE_WITH_BID value.
                if (i + 1 < getItemCount() && getItem(i + 1).getType() == BidProduct.Type.FREE_WITH_BID.getValue()) {
                    ((BidProduct) bidCart).setNextProductFree(true);
                }

                // Positions are appended to any list already stored for the supplier. For example,
                // free rows at 3 and 4 for supplier 7 leave 7 mapped to [3, 4].
                ArrayList<Integer> groupedIds = viewModel.getGroupedIds().get(((BidProduct) bidCart).getSupplierId());
                if (groupedIds == null) {
                    groupedIds = new ArrayList<>();
                }

                groupedIds.add(i);
                viewModel.getGroupedIds().put(((BidProduct) bidCart).getSupplierId(), groupedIds);
            }
        }
    }

    private void setupLayoutAnimation() {
        LayoutAnimationController controller =
                AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_animation_from_bottom);

        binding6.bidsList.setLayoutAnimation(controller);
    }

    private void showLoginPrompt() {
        // The alert varies with the session's gold flag.
        AlertHelper.showPendingPricesAlert(this, session.isGold());
    }
}
