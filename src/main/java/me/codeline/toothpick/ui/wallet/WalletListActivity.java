/*
 * Shows a paged list of either wallet orders or refund payment items, chosen by a boolean extra.
 * True observes the view model's orders result and false its items result. Each delivered page
 * goes through onItemsLoaded, which replaces the list on page 1, appends later pages, and ends
 * paging once a page holds fewer than 20 items. Pull-to-refresh and load-more are handed to the
 * view model, and tapping an item that has instalment details opens WalletInstallmentActivity.
 */
package me.codeline.toothpick.ui.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.payload.ViewModelModule;
import app.binding.RefreshListBinding3;
import app.list.BaseListFragment;
import app.session.SessionViewModel;
import app.wallet.viewmodel.WalletViewModel;

import java.util.ArrayList;
import java.util.List;

import me.codeline.toothpick.data.model.wallet.ContactPaymentItem;
import me.codeline.toothpick.data.model.wallet.Item;

import app.adapter.BaseListAdapter;

import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.order.Order;

import ui.ItemAdapter;

/**
 * T stands for Order in orders mode and ContactPaymentItem in refunds mode; both reach the base
 * list as T through unchecked casts.
 */
public class WalletListActivity<T extends Item> extends BaseListFragment<T> {

    public static Intent newIntent(Context context, boolean wallet) {
        return new Intent(context, WalletListActivity.class).putExtra("extra_wallet", wallet);
    }

    private SessionViewModel sessionManager;

    private WalletViewModel viewModel;
    private RefreshListBinding3 binding;

    @Override
    public boolean isDataBindingEnabled() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_wallet_list;
    }

    @Override
    public BaseListAdapter<T> createAdapter() {
        return new ItemAdapter<>(new ArrayList<>(), true);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        boolean wallet = getIntent().getBooleanExtra("extra_wallet", false);

        // The extra defaults to false, so an intent without it shows refunds.
        setToolbarTitle(getString(wallet ? R.string.wallet_orders : R.string.refunds));

        // setupViewModel must run before observeData, because it assigns viewModel and binding.
        setupViewModel(wallet);

        observeData(wallet);

        setBackArrowDark(true);
    }

    @Override
    public void onClick(View v) {
    }

    private void observeData(boolean wallet) {
        if (wallet)
            viewModel.getOrdersResult().observe(this, new Observer<List<Order>>() {
                @Override
                public void onChanged(List<Order> wallets) {
                    // The cast only changes the static type; the list itself is passed through
                    // unchanged.
                    onItemsLoaded((List<T>) wallets);
                }
            });
        else {
            viewModel.getItemsResult().observe(this, new Observer<List<ContactPaymentItem>>() {
                @Override
                public void onChanged(List<ContactPaymentItem> contactPaymentItems) {
                    onItemsLoaded((List<T>) contactPaymentItems);
                }
            });
        }
    }

    private void onItemsLoaded(List<T> items) {
        setRefreshing(false);

        // 20 is the threshold for a full page. A page of 20 items keeps paging open, while a page
        // of 12 sets hasMore to false and ends the load-more footer.
        if (items != null && items.size() < 20) {
            viewModel.setHasMore(false);
            adapter.loadMoreEnd();
        }

        // Page 1 replaces the items and animates while later pages are appended.
        if (viewModel.getPage() == 1) {
            binding.recyclerView.scheduleLayoutAnimation();
            setItems(items);
        } else
            addItems(items);

        // An empty page also ends paging; loadMoreEnd is delayed 100 ms. A null list is skipped
        // here as in the size check above.
        if (items != null && items.size() == 0) {
            viewModel.setHasMore(false);
            binding.recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    adapter.loadMoreEnd();
                }
            }, 100);
        }
    }

    private void setupViewModel(boolean wallet) {

        // Orders mode passes the flags (false, false, true, true) and refunds mode passes (false,
        // true, false, true).
        viewModel = ViewModelModule.provideWalletViewModel(this, false, !wallet, wallet, true);
        sessionManager = ViewModelModule.provideSessionViewModel(getApplication());

        binding = (RefreshListBinding3) getBinding();
        binding.setViewModel(viewModel);


        //noinspection ConstantConditions
        ((ItemAdapter) adapter).setCurrency(sessionManager.getCurrency());
    }

    @Override
    public void onRefresh() {
        viewModel.refresh();
    }

    @Override
    public void onLoadMore() {
        // Requests the next page only while the view model still reports more; otherwise the
        // footer is closed at once.
        if (viewModel.hasMore())
            viewModel.nextPage();
        else
            getAdapter().loadMoreEnd();
    }

    @Override
    public void onItemClick(View v, int pos) {
        Order order;
        // An Order is used directly; any other item is taken as a ContactPaymentItem and its order
        // is used, and the installment screen opens only when instalment details exist.
        Item item = getItem(pos);

        if (item instanceof Order)
            order = (Order) item;
        else
            order = ((ContactPaymentItem) item).getOrder();

        if (order.getInstalmentDetails() != null)
            startActivity(WalletInstallmentActivity.newIntent(this,
                    order.getId(), order.getInstalmentDetails().getContractId()));
    }
}
