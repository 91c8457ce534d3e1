/*
 * Screen that shows the outcome of placing an order or bid, driven by a status code passed in its
 * arguments. onCreate logs a success event for status 200 and a failure event for every other
 * status. It then writes status, order, bid id and a retry flag into the activity-scoped
 * OrderStatusViewModel, which the layout binds to in onViewCreated. The main button acts on that
 * status. Both system back and the back button send the user to the shop tab.
 */
package app.ui.sheet;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.analytics.AnalyticsEnum;
import me.codeline.toothpick.data.model.order.Order;
import me.codeline.toothpick.ui.home.HomeActivity;

import app.binding.ConfirmDialogBinding;

import app.api.payload.ViewModelModule;

import app.network2.AnalyticsTracker;

import app.session.SessionViewModel;

import app.util.StatusBarHelper;

import shop.AppStateStore;

import checkout.OrderStatusViewModel;

import app.ui.base.BaseBindingFragment;

public class OrderStatusFragment extends BaseBindingFragment {

    private ConfirmDialogBinding presenter;

    private OrderStatusViewModel orderViewModel;

    /**
     * setLoggedOut(false) is called on this before every navigation into HomeActivity made through
     * the main button or openShopTab.
     */
    private SessionViewModel progressController;

    private AppStateStore sharedViewModel;

    /**
     * Used by both back paths, so leaving this screen always opens HomeActivity on the shop
     * destination instead of returning to the previous screen.
     */
    private void openShopTab() {
        progressController.setLoggedOut(false);
        launchActivity(HomeActivity.createIntentForDestination(context
                , R.id.navigation_shop, true));
    }

    /**
     * code becomes the status the screen renders and bidId is stored as the view model's error
     * code.
     */
    public static OrderStatusFragment newInstance(int code, Order order, int bidId) {
        OrderStatusFragment myFragment = new OrderStatusFragment();

        Bundle args = new Bundle();
        args.putInt("extra_type", code);
        args.putSerializable("extra_order", order);
        args.putInt("extra_bid_id", bidId);
        myFragment.setArguments(args);

        return myFragment;
    }

    @Override
    protected String getToolbarTitle() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_status;
    }

    /**
     * Paired with onBackPressed below, which opens the shop tab.
     */
    @Override
    public boolean handlesBackPress() {
        return true;
    }

    @Override
    public void onBackPressed() {
        openShopTab();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button:
                // Statuses 200 and 202 open the order in HomeActivity and differ only in the
                // analytics event. Statuses 201 and 203 return to the previous screen. Any other
                // status, for example 500, makes the button do nothing.
                if (orderViewModel.getStatus() == 200) {
                    AnalyticsTracker.trackEvent(context, AnalyticsEnum.VIEW_PLACED_ORDER_DETAILS,
                            null);
                    progressController.setLoggedOut(false);
                    launchActivity(HomeActivity.createIntentForOrder(context,
                            orderViewModel.getOrder()));
                } else if (orderViewModel.getStatus() == 201
                        || orderViewModel.getStatus() == 203) {
                    // The view model is activity-scoped, so the loading flag set here stays
                    // visible to the screen that the pop reveals.
                    orderViewModel.getLoadingLiveData().setValue(true);
                    getActivity().getSupportFragmentManager().popBackStack();
                } else if (orderViewModel.getStatus() == 202) {
                    AnalyticsTracker.trackEvent(getContext(), AnalyticsEnum.USER_CLICK_VIEW_BID_DETAILS
                            , null);
                    progressController.setLoggedOut(false);
                    launchActivity(HomeActivity.createIntentForOrder(context,
                            orderViewModel.getOrder()));
                }
                break;
            case R.id.back_button:
                openShopTab();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing status defaults to 201, which the branch below logs as a failure.
        // getArguments() is assumed non-null, as newInstance always sets it.
        int status = getArguments().getInt("extra_type", 201);
        Order order = (Order) getArguments().getSerializable("extra_order");
        int bidId = getArguments().getInt("extra_bid_id", 0);

        if (status == 200) {
            AnalyticsTracker.trackEvent(context,
                    AnalyticsEnum.VIEW_ORDER_SUCCESS,
                    null);
        } else {
            AnalyticsTracker.trackEvent(context,
                    AnalyticsEnum.VIEW_ORDER_FAILED,
                    null);
        }
        // The order view model is taken from the activity. The session view model and the app
        // state store are taken from the application.
        orderViewModel = ViewModelModule.provideOrdersCenterViewModel(getActivity());
        progressController = ViewModelModule.provideSessionViewModel(getActivity().getApplication());
        sharedViewModel = ViewModelModule.provideAppStateStore(requireActivity().getApplication());

        // The retry flag comes from the session's feature-disabled state rather than from the
        // arguments.
        orderViewModel.setRetry(progressController.isFeatureDisabled());
        orderViewModel.setStatus(status);
        orderViewModel.setOrder(order);
        // The bid id is stored through the error-code setter, so the layout reads it as the error
        // code.
        orderViewModel.setErrorCode(bidId);

        // Needed so that onOptionsItemSelected receives the mi_done item.
        setHasOptionsMenu(true);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.mi_done) {
            // Unlike the button paths, this launch does not reset the logged-out flag, and the
            // item is still passed on to super afterwards.
            launchActivity(HomeActivity.createIntent(context));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout receives the view model as its data and this fragment as its click listener,
        // which is how R.id.button and back_button reach onClick.
        presenter = (ConfirmDialogBinding) getBinding();
        presenter.setDialogData(orderViewModel);
        presenter.setClickListener(this);

        StatusBarHelper.setLightStatusBar(requireActivity());

    }


}
