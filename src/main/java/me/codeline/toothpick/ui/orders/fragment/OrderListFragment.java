/*
 * Lists the user's orders in pages, with pull to refresh, and opens an order's details when it is
 * tapped. The "extra_type" argument picks the mode, and the view model keeps the page, hasMore
 * flag and selected status. showOrders replaces the list on page 1 and appends on later pages, and
 * onLoadMore fetches again only while the last page was full. An order is opened with request code
 * 53, so a RESULT_OK coming back, sent after a cancel, reloads the list. After the view is built,
 * an order named in the arguments is opened once.
 */
package me.codeline.toothpick.ui.orders.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import app.adapter.BaseListAdapter;
import app.api.payload.ViewModelModule;
import app.binding.OrdersFragmentBinding;
import app.listener.ActionListener2;
import app.listener.PaginationListener;
import app.network2.AnalyticsTracker;
import app.network2.ErrorDialogs;
import app.order.viewmodel.OrdersFragmentViewModelFactory;
import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.analytics.AnalyticsEnum;
import me.codeline.toothpick.data.model.order.Order;
import me.codeline.toothpick.data.viewmodel.BaseResultViewModel;
import me.codeline.toothpick.data.viewmodel.order.OrdersFragmentViewModel;
import me.codeline.toothpick.ui.order.holder.OrderHolder;
import me.codeline.toothpick.ui.order.activity.OrderDetailsActivity;
import ticketadapter.TicketStatusAdapter;

/**
 * The user's orders (layout fragment_orders), a page at a time, with pull to refresh. As the
 * orders tab of the home screen it shows "Current" / "History" chips to switch between the two
 * lists; built with newInstance(218) or newInstance(219) it shows only the current or the past
 * orders. Tapping an order opens its details (OrderDetailsActivity); the home screen may open the tab
 * for one order ("extra_order", or "extra_order_id" alone), which is then opened the same way.
 */
public class OrderListFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, ActionListener2, PaginationListener {

    private OrdersFragmentBinding binding;
    private OrdersFragmentViewModel viewModel;
    private BaseListAdapter<Order> adapter;
    private TicketStatusAdapter<OrdersFragmentViewModel.Status> statusAdapter;

    /**
     * 218 lists the current orders, 219 the past ones.
     */
    public static OrderListFragment newInstance(int type) {
        // The type goes into the fragment's arguments bundle under "extra_type", so getType can
        // read it back.
        OrderListFragment fragment = new OrderListFragment();
        Bundle args = new Bundle();
        args.putInt("extra_type", type);
        fragment.setArguments(args);
        return fragment;
    }

    private int getType() {
        // Without arguments, or without the key, the type is -1. That gives the tabbed mode:
        // status chips shown, and the view model built with true.
        return getArguments() != null ? getArguments().getInt("extra_type", -1) : -1;
    }

    /**
     * Reloads the first page.
     */
    public void refresh() {
        // The view model is only created in onCreateView, so a call made before the view exists
        // does nothing.
        if (viewModel != null) {
            viewModel.refresh();
        }
    }

    private void showOrders(ArrayList<Order> orders) {
        // The pull-to-refresh spinner is stopped as soon as a page arrives.
        binding.swipeRefreshLayout.setRefreshing(false);
        if (viewModel.getPage() <= 1) {
            adapter.setItems(orders);
        } else {
            adapter.addItems(orders);
        }
        // A page shorter than DEFAULT_PAGE_SIZE ends paging. An exactly full last page leads to
        // one more empty fetch before loadMoreEnd is called.
        viewModel.setHasMore(orders.size() >= BaseListAdapter.DEFAULT_PAGE_SIZE);
    }

    private void onResultChanged(BaseResultViewModel.ResultState state) {
        // The spinner is stopped on any result that is not loading, error included, so a failed
        // refresh does not spin forever.
        if (!state.isLoading()) {
            binding.swipeRefreshLayout.setRefreshing(false);
        }
        // isAdded guards requireActivity, which throws when the fragment is no longer attached.
        if (state.getException() != null && isAdded()) {
            ErrorDialogs.handleError(requireActivity(), state.getException());
        }
    }

    private void openOrder(Order order) {
        AnalyticsTracker.trackEvent(requireContext(), AnalyticsEnum.USER_CLICKED_ORDER, null);
        // Request code 53 is the one onActivityResult checks for.
        startActivityForResult(OrderDetailsActivity.newIntent(requireContext(), order), 53);
    }

    /**
     * The order's screen returns RESULT_OK when the order was cancelled: the list is reloaded.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a result that is not OK, leaves the list as it is.
        if (requestCode == 53 && resultCode == Activity.RESULT_OK) {
            refresh();
        }
    }

    /**
     * Opens the order the arguments name, once: the keys are removed so that coming back to the
     * tab does not open it again. An id alone is fetched first.
     */
    private void openOrderFromArguments() {
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        Order order = (Order) args.getSerializable("extra_order");
        int orderId = args.getInt("extra_order_id", -1);
        // Both keys are removed before the order is opened. Recreating the view, for example when
        // coming back to the tab, then finds neither key and opens nothing.
        args.remove("extra_order");
        args.remove("extra_order_id");
        // A full order takes priority. Only when "extra_order" is missing is the id used, and -1
        // means no id was given.
        if (order != null) {
            openOrder(order);
        } else if (orderId != -1) {
            // The view model is scoped to the activity and observed with the view's lifecycle.
            // Loading states are skipped, and only a success with data opens the order.
            ViewModelModule.provideProductDetailViewModel(requireActivity()).loadOrder(orderId)
                    .observe(getViewLifecycleOwner(), result -> {
                        if (result.isLoading()) {
                            return;
                        }
                        if (result.isSuccess() && result.getData() != null) {
                            openOrder(result.getData());
                        } else if (result.getException() != null && isAdded()) {
                            ErrorDialogs.handleError(requireActivity(), result.getException());
                        }
                    });
        }
    }

    private void selectStatus(OrdersFragmentViewModel.Status status) {
        // The selected status lives in LiveData and is compared by its current value. Choosing the
        // status already selected does not reload.
        if (status != viewModel.getSelectedStatus().getValue()) {
            viewModel.selectStatus(status);
            // Emptying the adapter before refresh keeps the rows of the old status off screen.
            adapter.setItems(new ArrayList<>());
            viewModel.refresh();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_orders, container, false);
        // The factory receives true for every type except 219. So 218 and -1 both give true, and
        // 219 gives false.
        viewModel = new ViewModelProvider(this, new OrdersFragmentViewModelFactory(requireContext().getApplicationContext(), getType() != 219))
                .get(OrdersFragmentViewModel.class);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());

        // One Bundle is shared by every OrderHolder, and it carries the session currency under
        // "extra_currency".
        final Bundle holderExtras = new Bundle();
        holderExtras.putSerializable("extra_currency",
                ViewModelModule.provideSessionViewModel(requireActivity().getApplication()).getCurrency());
        adapter = new BaseListAdapter<Order>(new ArrayList<>()) {
            @Override
            public Class getHolderClass(int viewType) {
                return OrderHolder.class;
            }

            @Override
            public Bundle getExtras() {
                return holderExtras;
            }
        };
        adapter.setItemClickListener(this);
        adapter.setPaginationListener(this);
        adapter.enableLoadMore();
        binding.orderHistoryRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.orderHistoryRecyclerView.setAdapter(adapter);
        binding.swipeRefreshLayout.setOnRefreshListener(this);

        int type = getType();
        // A fixed type of 218 or 219 hides the chips, and any other type builds them from the view
        // model's statuses.
        if (type == 218 || type == 219) {
            binding.recyclerOrderFilter.setVisibility(View.GONE);
        } else {
            statusAdapter = new TicketStatusAdapter<>(viewModel.getStatuses());
            statusAdapter.setListener(new ActionListener2() {
                @Override
                public void onItemClick(View view, int position) {
                    selectStatus(statusAdapter.getItem(position));
                }
            });
            binding.recyclerOrderFilter.setLayoutManager(
                    new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
            binding.recyclerOrderFilter.setAdapter(statusAdapter);
        }

        // Opening from the arguments runs after both observers are registered, on the same view
        // lifecycle.
        viewModel.getOrders().observe(getViewLifecycleOwner(), this::showOrders);
        viewModel.getResult().observe(getViewLifecycleOwner(), this::onResultChanged);
        openOrderFromArguments();
        return binding.getRoot();
    }

    @Override
    public void onItemClick(View view, int position) {
        // The bounds check ignores a click whose position is outside the items shown.
        if (position >= 0 && position < adapter.getItemCount()) {
            openOrder(adapter.getItem(position));
        }
    }

    @Override
    public void onRefresh() {
        viewModel.refresh();
    }

    @Override
    public void onLoadMore() {
        // nextPage is only asked for while the last page was full, and otherwise load-more is
        // closed.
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
}
