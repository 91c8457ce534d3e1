/*
 * Shows the user's contact and toothpick wallet cards plus short preview lists of wallet orders
 * and refund payment items. All of this is fed by WalletViewModel LiveData. onCreate first builds
 * the view model, binding and two adapters, then subscribes observers that push each update into
 * the DualListBinding. Tapping a contact wallet that is unregistered or has invalid info opens a
 * registration page in BrowserActivity; a successful return clears and refetches the wallets. The
 * view buttons open WalletListActivity, and tapping a list item that has instalment details opens
 * WalletInstallmentActivity.
 */
package me.codeline.toothpick.ui.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.ActionListener2;

import app.api.ApiEndpoints;
import app.api.payload.ViewBindings;
import app.api.payload.ViewModelModule;
import app.base2.ToolbarActivity;
import app.binding.DualListBinding;
import app.network2.ErrorDialogs;
import app.session.SessionViewModel;
import app.wallet.viewmodel.WalletViewModel;

import decoration.DividerDecoration;

import me.codeline.toothpick.data.model.wallet.ContactPaymentItem;
import me.codeline.toothpick.data.model.wallet.Item;

import java.util.ArrayList;
import java.util.List;

import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.order.Order;
import me.codeline.toothpick.data.model.user.User;
import me.codeline.toothpick.data.model.wallet.WalletEntity;
import me.codeline.toothpick.data.model.wallet.Wallets;
import me.codeline.toothpick.data.viewmodel.BaseResultViewModel;
import me.codeline.toothpick.ui.base.BrowserActivity;

import ui.ItemAdapter;

/**
 * T is the item type of both adapters. The orders list carries Order values and the refunds list
 * carries ContactPaymentItem values, and both are handled here as Item.
 */
public class WalletActivity<T extends Item> extends ToolbarActivity implements ActionListener2 {

    private DualListBinding binding;
    private WalletViewModel viewModel;
    private SessionViewModel sessionManager;

    private ItemAdapter<T> ordersAdapter;
    private ItemAdapter<T> refundsAdapter;

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, WalletActivity.class);
        return intent;
    }

    @Override
    public boolean isDataBindingEnabled() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setupViews must run before the observe calls below, because it assigns viewModel,
        // sessionManager, binding and both adapters, which every observer dereferences.
        setupViews();

        observeWallets();

        observeOrders();

        observeRefunds();

        observeUser();

        observeErrors();

        setBackArrowDark(true);
    }

    private void showError(BaseResultViewModel.ResultState resultState) {
        // Only a result that carries an error opens a dialog; a ResultState without an error is
        // ignored.
        if (resultState.getError() != null)
            ErrorDialogs.handleError(this, resultState.getError());
    }

    private void observeErrors() {
        viewModel.getResult().observe(this, this::showError);
    }

    private void observeUser() {
        sessionManager.getUser().observe(this, new Observer<User>() {
            @Override
            public void onChanged(User user) {
                // Copies each session user into the view model's user result. onClick reads that
                // value's id to build the registration link, so a user must have arrived before
                // the register button is used.
                viewModel.getUserResult().setValue(user);
            }
        });
    }

    private void observeOrders() {
        viewModel.getOrdersResult().observe(this, new Observer<List<Order>>() {
            @Override
            public void onChanged(List<Order> orders) {
                // Each update replaces the adapter's data, and populateList also installs a fresh
                // LinearLayoutManager on the list.
                populateList(binding.ordersList, orders, ordersAdapter);
                binding.setIsLoading(!orders.isEmpty());
            }
        });
    }

    private void observeRefunds() {
        viewModel.getItemsResult().observe(this, new Observer<List<ContactPaymentItem>>() {
            @Override
            public void onChanged(List<ContactPaymentItem> contactPaymentItems) {
                populateList(binding.refundsList, contactPaymentItems, refundsAdapter);
                binding.setHasItems(!contactPaymentItems.isEmpty());
            }
        });
    }

    private void observeWallets() {
        viewModel.getWalletsResult().observe(this, new Observer<Wallets>() {
            @Override
            public void onChanged(Wallets wallets) {
                // onActivityResult posts null just before refetching, so returning here leaves the
                // cards untouched until the new wallets arrive.
                if (wallets == null)
                    return;

                if (wallets.getContact() != null) {

                    // The entity is marked as the contact wallet before it reaches the card
                    // binding; the toothpick entity below is marked false.
                    wallets.getContact().setContact(true);

                    binding.contactWallet.setWallet(wallets.getContact());
                    binding.contactWallet.getRoot().setVisibility(View.VISIBLE);
                    // The card is sized to the screen width minus its start and end margins. For
                    // example, 1080 px wide with 16 px margins on each side gives 1048 px. The
                    // width is skipped when the card has no layout params.
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) binding.contactWallet.getRoot().getLayoutParams();
                    if (marginLayoutParams != null)
                        marginLayoutParams.width = getResources().getDisplayMetrics().widthPixels - marginLayoutParams.getMarginStart() - marginLayoutParams.getMarginEnd();

                    // Only an unregistered or invalid-info wallet becomes clickable. Its entity is
                    // stored as the tag of both the card root and its title, so onClick can read
                    // the wallet back; any other status removes the listener.
                    if (wallets.getContact().getStatus() == WalletEntity.Status.UN_REGISTERED.getValue()
                            || wallets.getContact().getStatus() == WalletEntity.Status.INVALID_INFO.getValue()) {
                        binding.contactWallet.getRoot().setTag(wallets.getContact());
                        binding.contactWallet.titleView.setTag(wallets.getContact());
                        binding.contactWallet.setClickListener(WalletActivity.this);
                    } else
                        binding.contactWallet.setClickListener(null);

                    // The balance is formatted with the session's currency.
                    ViewBindings.bindPriceValue(binding.contactWallet.balanceView, wallets.getContact().getBalance(), sessionManager.getCurrency());
                }

                if (wallets.getToothpick() != null) {

                    wallets.getToothpick().setContact(false);

                    binding.toothpickWallet.setWallet(wallets.getToothpick());
                    binding.toothpickWallet.getRoot().setVisibility(View.VISIBLE);
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) binding.toothpickWallet.getRoot().getLayoutParams();
                    if (marginLayoutParams != null)
                        marginLayoutParams.width = getResources().getDisplayMetrics().widthPixels - marginLayoutParams.getMarginStart() - marginLayoutParams.getMarginEnd();

                    ViewBindings.bindPriceValue(binding.toothpickWallet.balanceView, wallets.getToothpick().getBalance(), sessionManager.getCurrency());
                }
            }
        });
    }

    /**
     * The raw ItemAdapter type lets one method fill both lists. The wildcard list is passed to
     * setData without a check.
     */
    private void populateList(RecyclerView listView, List<? extends Item> orders, ItemAdapter adapter) {
        adapter.setData(orders);
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.scheduleLayoutAnimation();
    }

    private void setupViews() {

        // This screen passes the flags (true, true, true, false). WalletListActivity and the
        // detail screens pass other combinations.
        viewModel = ViewModelModule.provideWalletViewModel(this, true, true, true, false);
        sessionManager = ViewModelModule.provideSessionViewModel(getApplication());

        binding = (DualListBinding) getBinding();
        binding.setViewModel(viewModel);
        binding.setClickListener(this);

        binding.ordersList.setLayoutManager(new LinearLayoutManager(this));
        binding.refundsList.setLayoutManager(new LinearLayoutManager(this));

        binding.ordersList.addItemDecoration(new DividerDecoration(getResources()));
        binding.refundsList.addItemDecoration(new DividerDecoration(getResources()));

        // The third argument is 0 for orders and 1 for refunds. onItemClick treats a view tag of 0
        // as the orders adapter and any other value as refunds.
        ordersAdapter = new ItemAdapter<>(new ArrayList<>(), false, 0);
        refundsAdapter = new ItemAdapter<>(new ArrayList<>(), false, 1);

        ordersAdapter.setOnItemClickListener(this);
        refundsAdapter.setOnItemClickListener(this);

        ordersAdapter.setCurrency(sessionManager.getCurrency());
        refundsAdapter.setCurrency(sessionManager.getCurrency());

        ordersAdapter.setPreviewMode(true);
        refundsAdapter.setPreviewMode(true);

        binding.ordersList.setAdapter(ordersAdapter);
        binding.refundsList.setAdapter(refundsAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_register:
                // Reads the WalletEntity that observeWallets stored as a tag, then checks its
                // status again before opening the browser.
                WalletEntity wallet = (WalletEntity) v.getTag();
                if (wallet.getStatus() == WalletEntity.Status.UN_REGISTERED.getValue()
                        || wallet.getStatus() == WalletEntity.Status.INVALID_INFO.getValue())
                    startActivityForResult(BrowserActivity.createIntent(this, getString(R.string.register), ApiEndpoints.contactWalletUrl.replaceAll
                            ("%s", String.valueOf(viewModel.getUserResult().getValue().getId()))
                            .replaceAll("%b", ApiEndpoints.apiBaseUrl()), true), 1);
                break;

            case R.id.button_view_orders:
                // true opens the paged orders list; the button below passes false for refunds.
                startActivity(WalletListActivity.newIntent(this, true));
                break;

            case R.id.button_view_refund:
                startActivity(WalletListActivity.newIntent(this, false));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 with RESULT_OK means registration finished. The card's listener is removed,
        // the wallets value is cleared so the observer skips it, and fetchWallets loads fresh
        // data.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            binding.contactWallet.setClickListener(null);
            viewModel.getWalletsResult().setValue(null);
            viewModel.fetchWallets();
        }
    }

    @Override
    public void onItemClick(View v, int pos) {
        Order order;
        // The clicked view's tag must be an Integer, or the unboxing cast fails.
        int type = (int) v.getTag();
        Item item = (type == 0 ? ordersAdapter : refundsAdapter).getItem(pos);

        // An Order is used directly; any other item is taken as a ContactPaymentItem and its order
        // is used.
        if (item instanceof Order)
            order = (Order) item;
        else
            order = ((ContactPaymentItem) item).getOrder();


        // Only orders with instalment details open the installment screen, which receives the
        // contract id as its contactOrderId.
        if (order.getInstalmentDetails() != null)
            startActivity(WalletInstallmentActivity.newIntent(this,
                    order.getId(), order.getInstalmentDetails().getContractId()));
    }
}
