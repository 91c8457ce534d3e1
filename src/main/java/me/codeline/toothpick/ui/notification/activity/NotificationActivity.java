/*
 * Shows the user's notifications for the selected read status, a page at a time, and opens
 * whatever a tapped notification points to. onCreate wires two adapters: the status chips call
 * selectStatus, and the list calls onItemClick and onLoadMore. The view model drives the screen by
 * emitting pages to showNotifications and load states to onResultChanged. The view model's page
 * counter and hasMore flag are shared state. showNotifications sets hasMore from each page's size
 * and onLoadMore reads it, so pages are only requested while the last one came back full. Changing
 * status or marking all read empties the adapter before refresh so the list restarts at page one.
 */
package me.codeline.toothpick.ui.notification.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import app.adapter.BaseListAdapter;
import app.api.payload.ViewModelModule;
import app.base2.ToolbarActivity;
import app.binding.NotificationsBinding;
import app.listener.ActionListener2;
import app.listener.PaginationListener;
import app.network2.ErrorDialogs;
import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.notification.Notification;
import me.codeline.toothpick.data.viewmodel.BaseResultViewModel;
import me.codeline.toothpick.data.viewmodel.notification.NotificationViewModel;
import me.codeline.toothpick.ui.bnpl.activity.CreatePaymentActivity;
import me.codeline.toothpick.ui.home.HomeActivity;
import me.codeline.toothpick.ui.notification.holder.NotificationHolder;
import me.codeline.toothpick.ui.product.activity.ProductDetailsActivity;
import me.codeline.toothpick.ui.product.activity.RequestedProductActivity;
import me.codeline.toothpick.ui.promocode.activity.PromoCodeListActivity;
import me.codeline.toothpick.ui.ticket.activity.TicketActivity;
import me.codeline.toothpick.ui.wallet.WalletActivity;
import ticketadapter.TicketStatusAdapter;

/**
 * The notification centre (layout activity_notification_center), opened from the hub: unread and
 * read notifications a page at a time, switched with status chips. Tapping a notification marks
 * it read and opens what it is about (order, product, wallet, patient payment, promo codes,
 * tickets, requested products); "Mark read" marks them all.
 */
public class NotificationActivity extends ToolbarActivity implements ActionListener2, PaginationListener {

    private NotificationsBinding binding;
    private NotificationViewModel viewModel;
    private BaseListAdapter<Notification> adapter;
    private TicketStatusAdapter<Notification.Status> statusAdapter;

    public static Intent createIntent(Context context) {
        return new Intent(context, NotificationActivity.class);
    }

    /**
     * On page 1 or lower the items replace the list, and on later pages they are appended. A page
     * at least DEFAULT_PAGE_SIZE long keeps hasMore true. If the last real page happens to be
     * full, one more page is requested. It comes back empty, its addItems adds nothing, and
     * hasMore turns false, so the following onLoadMore calls loadMoreEnd.
     */
    private void showNotifications(ArrayList<Notification> notifications) {
        if (viewModel.getPage() <= 1) {
            adapter.setItems(notifications);
        } else {
            adapter.addItems(notifications);
        }
        viewModel.setHasMore(notifications.size() >= BaseListAdapter.DEFAULT_PAGE_SIZE);
    }

    private void onResultChanged(BaseResultViewModel.ResultState state) {
        // The spinner only shows while loading into an empty list, so loading later pages does not
        // cover rows already shown. Clearing the adapter in selectStatus or onClick makes it show
        // again for the fresh first page.
        binding.progressBar.setVisibility(state.isLoading() && adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        if (state.getException() != null) {
            ErrorDialogs.handleError(this, state.getException());
        }
    }

    private void selectStatus(Notification.Status status) {
        // Tapping the chip that is already selected does nothing, so the list is not reloaded
        // needlessly.
        if (status != viewModel.getSelectedStatus()) {
            viewModel.selectStatus(status);
            // Emptying the adapter first keeps the previous status's rows from showing while the
            // new first page loads.
            adapter.setItems(new ArrayList<>());
            viewModel.refresh();
        }
    }

    /**
     * Opens the screen of what the notification is about; other kinds only get marked read.
     */
    private void openTarget(Notification notification) {
        NotificationViewModel.Action action = NotificationViewModel.Action.fromValue(notification.getModelType());
        // A model type that fromValue does not recognise gives null, and the tap then opens
        // nothing.
        if (action == null) {
            return;
        }
        switch (action) {
            case ORDER:
            case ORDER_CANCELLED:
                // The home screen receives null and the notification's model id, so it is opened
                // on that one order.
                startActivity(HomeActivity.createIntentForOrderId(activity, null, notification.getModelId()));
                break;
            case PRODUCT_DETAILS:
            case PRODUCT_STOCK:
                startActivity(ProductDetailsActivity.newIntent(activity, notification.getModelId(), false));
                break;
            case TOOTHPICK_WALLET:
            case CONTACT_WALLET:
                startActivity(WalletActivity.newIntent(activity));
                break;
            case PATIENT_PAYMENT:
                startActivity(CreatePaymentActivity.newIntentById(activity, notification.getModelId()));
                break;
            case PROMO_CODE:
                startActivity(PromoCodeListActivity.createIntent(activity));
                break;
            case PURCHASED_TICKET:
                startActivity(TicketActivity.createIntent(activity));
                break;
            case PRODUCT_REQUEST:
            case QUOTE_REQUEST_PRODUCT:
                startActivity(RequestedProductActivity.createIntent(activity));
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        Notification notification = adapter.getItem(position);
        // getItem may give null for a position that has no item, and such a tap is ignored.
        if (notification == null) {
            return;
        }
        // Only an unread item calls markAsRead and the getNotificationTitle request, so tapping an
        // already-read notification sends nothing. The screen is opened whether or not that
        // request succeeds.
        if (!notification.isRead()) {
            notification.markAsRead();
            viewModel.getNotificationTitle(notification.getId()).observe(this, result -> {
                if (result != null && !result.isSuccess() && result.getError() != null) {
                    ErrorDialogs.handleError(this, result.getError());
                }
            });
        }
        openTarget(notification);
    }

    @Override
    public void onLoadMore() {
        // hasMore was set by showNotifications from the size of the last page received.
        if (viewModel.hasMore()) {
            viewModel.nextPage();
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public boolean isPaginationEnabled() {
        return true;
    }

    /**
     * "Mark read": the server marks every notification, then the list loads again.
     */
    @Override
    public void onClick(View view) {
        // On success the adapter is emptied and the list refreshed, so the first page is fetched
        // again.
        viewModel.getEmptyMessage().observe(this, result -> {
            if (result.isSuccess()) {
                adapter.setItems(new ArrayList<>());
                viewModel.refresh();
            } else if (result.getError() != null) {
                ErrorDialogs.handleError(this, result.getError());
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_notification_center;
    }

    @Override
    public boolean isDataBindingEnabled() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelModule.provideNotificationViewModel(this);
        binding = (NotificationsBinding) getBinding();
        binding.setViewModel(viewModel);
        binding.setClickListener(this);
        setBackArrowDark(true);
        setToolbarTitle(getString(R.string.hub_title_notifications));

        // The chips come from the view model's status list, and tapping one passes the status at
        // that position to selectStatus.
        statusAdapter = new TicketStatusAdapter<>(viewModel.getStatuses());
        statusAdapter.setListener(new ActionListener2() {
            @Override
            public void onItemClick(View view, int position) {
                selectStatus(statusAdapter.getItem(position));
            }
        });
        binding.pinnedList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.pinnedList.setAdapter(statusAdapter);

        // Every row uses NotificationHolder. Its taps reach onItemClick through setListener(this).
        adapter = new BaseListAdapter<Notification>(new ArrayList<>()) {
            @Override
            public Class getHolderClass(int viewType) {
                return NotificationHolder.class;
            }
        };
        adapter.setListener(this);
        adapter.setPaginationListener(this);
        adapter.enableLoadMore();
        binding.notificationsList.setLayoutManager(new LinearLayoutManager(this));
        binding.notificationsList.setAdapter(adapter);

        // Both observers are registered after the two adapters exist, because showNotifications
        // and onResultChanged use the list adapter.
        viewModel.getNotifications().observe(this, this::showNotifications);
        viewModel.getResult().observe(this, this::onResultChanged);
    }
}
