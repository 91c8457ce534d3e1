/*
 * Runs the order-confirmation screen. It takes a checkout, an optional bid id and product ids from
 * the launching intent and puts them in the checkout view model. The user picks an address, a
 * delivery time and an offline payment method, then submits. submitOrder validates the choices and
 * calls either createBidOrder or createOrder, and the outcome is stored in the view model as
 * status 200 or 201 with the request-done flag. showOrderStatus turns that stored outcome into an
 * OrderStatusFragment, but only while the paused field is false, so a result that arrives in the
 * background is shown later by onResume.
 */
package me.codeline.toothpick.ui.checkout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.codeline.library.ui.base.BaseActivity;
import me.codeline.library.ui.listener.OnFragmentInteractionListener;
import me.codeline.library.ui.listener.OnItemClickListener;
import me.codeline.library.ui.util.ActivityUtils;
import me.codeline.toothpick.R;
import app.binding.CheckoutBinding;
import app.network2.AnalyticsTracker;
import app.network2.AlertHelper;
import app.network2.ErrorDialogs;
import checkout.CheckoutViewModel;
import app.session.SessionViewModel;
import shop.CartStore;
import app.result.Resource;
import me.codeline.toothpick.data.model.analytics.AnalyticsEnum;
import me.codeline.toothpick.data.model.checkout.Checkout;
import me.codeline.toothpick.data.model.checkout.PaymentMethod;
import me.codeline.toothpick.data.model.checkout.PaymentMethods;
import me.codeline.toothpick.data.model.clinic.Clinic;
import me.codeline.toothpick.data.model.clinic.ClinicType;
import me.codeline.toothpick.data.model.order.Order;
import me.codeline.toothpick.data.model.user.User;
import app.base.ProgressFragment;
import adapter.PaymentMethodAdapter;
import app.ui.sheet.OrderStatusFragment;
import app.ui.sheet.ScheduleBottomSheet;
import me.codeline.toothpick.ui.clinic.activity.ClinicsActivity;
import me.codeline.toothpick.ui.main.activity.MainActivity;
import app.api.payload.ViewModelModule;

/**
 * Takes clicks from the binding through onClick, payment row taps through onItemClick, and events
 * from child fragments through onFragmentInteraction.
 */
public class CheckoutActivity extends BaseActivity implements OnFragmentInteractionListener, OnItemClickListener {

    private CheckoutBinding binding;
    private CheckoutViewModel viewModel;
    /**
     * The session view model from ViewModelModule, read here for the currency and the bid-mode
     * flag.
     */
    private SessionViewModel repository;
    /**
     * Its checkoutShown value is set false once a status screen is added and true for any other
     * status.
     */
    private CartStore uiState;
    /**
     * One ProgressFragment made in onCreate and reused for every submission; showOrderStatus
     * removes it before adding the status screen.
     */
    private ProgressFragment summaryFragment;
    private PaymentMethodAdapter<PaymentMethod> paymentAdapter;
    /**
     * While paused, showOrderStatus changes no fragments; onResume shows a waiting result.
     */
    private boolean paused;
    /**
     * Kept for the life of the activity, so each submission overwrites its single "properties"
     * entry.
     */
    private HashMap<String, String> analyticsProperties = new HashMap<>();

    /**
     * Does nothing unless validateCheckout passes. Both observers record status 200 or 201 and set
     * the request-done flag before calling showOrderStatus, because showOrderStatus and onResume
     * read those values.
     */
    private void submitOrder() {
        if (validateCheckout()) {
            if(viewModel.getSelectedPayment() != null){
                String propertiesJson = viewModel.getSelectedPayment().getName();
                analyticsProperties.put("properties", propertiesJson);
            }
            AnalyticsTracker.track(context, AnalyticsEnum.USER_SELECT_PAYMENT_METHOD, analyticsProperties);
            // The progress screen is added only when the checkout has an image.
            if(viewModel.getCheckout().getImage() != null){
                addFragment(android.R.id.content, summaryFragment);
            }

            // While processing is true, onBackPressed ignores the back key; showOrderStatus clears
            // it.
            viewModel.setProcessing(true);
            // The index is the bid id read in onCreate, which is -1 when the intent came from
            // createIntent. So createIntent leads to placeOrder and createBidIntent leads to
            // createBidOrder.
            if(viewModel.getSelectedIndex() != -1){
                viewModel.createBidOrder(viewModel.getSelectedIndex(), viewModel.getClinic().getId(), viewModel.getSelectedPayment().getId(),
                        viewModel.getCardNumber(), viewModel.getCardExpiry()).observe(this, new Observer<Resource<Order>>() {
                    @Override
                    public void onChanged(Resource<Order> result) {
                        if (result.isSuccess()) {
                            viewModel.resetPaymentSelections(true);
                            // The cached user's bid cart count is zeroed and pushed back through
                            // updateUser; this step is skipped if no user has loaded.
                            User user = viewModel.getUser().getValue();
                            if (user != null) {
                                user.setBidCartCount(0);
                                viewModel.updateUser(user);
                            }
                            viewModel.setOrder(result.getData());
                            // Status 200 marks success and 201 marks failure; showOrderStatus,
                            // onFragmentInteraction and onBackPressed all branch on these two
                            // values. The checkout view model keeps it as its quantity, as the
                            // checkout fragment does.
                            viewModel.setQuantity(200);
                            // The result waits (request done) until showOrderStatus shows it,
                            // which it does not while paused.
                            viewModel.setRequestDone(true);
                            showOrderStatus();
                        } else{
                            // A failure leaves the payment selections and the stored order as they
                            // were.
                            viewModel.setQuantity(201);
                            viewModel.setRequestDone(true);
                            showOrderStatus();
                        }
                    }
                });
            } else {
                placeOrder().observe(this, new Observer<Resource<Order>>() {
                    @Override
                    public void onChanged(Resource<Order> result) {
                        if (result.isSuccess()) {
                            viewModel.resetPaymentSelections(true);
                            // Empties the user's cart count.
                            viewModel.setLoyaltyPoints(0);
                            viewModel.setOrder(result.getData());
                            viewModel.setQuantity(200);
                            viewModel.setRequestDone(true);
                            showOrderStatus();
                        } else{
                            viewModel.setQuantity(201);
                            viewModel.setRequestDone(true);
                            showOrderStatus();
                        }
                    }
                });
            }
        }
    }

    /**
     * The order for the chosen clinic, payment method and delivery day and time (the schedule
     * sheet keeps the day as the card number and the time slot as the card expiry); no promo
     * code and no payment provider, so no payment page follows.
     */
    private LiveData<Resource<Order>> placeOrder() {
        return viewModel.createOrder(viewModel.getClinic().getId(), viewModel.getSelectedPayment().getId(), null,
                viewModel.getCardNumber(), viewModel.getCardExpiry(), -1, viewModel.getCheckout().getZoneId(),
                null, null, 0, repository.getCurrency().getId());
    }

    /**
     * Used on the non-bid path after an address change. It marks processing, asks for checkout
     * options for the clinic id, and on success swaps in the new checkout. Either outcome clears
     * processing, and a failure also shows an error dialog.
     */
    private void loadCheckout(Clinic clinic) {
        viewModel.setProcessing(true);
        viewModel.loadCheckoutOptions(clinic.getId(), null, 0, 0).observe(this, new Observer<Resource<Checkout>>() {
            @Override
            public void onChanged(Resource<Checkout> result) {
                if (result.isSuccess()) {
                    viewModel.setCheckout(result.getData());
                    viewModel.setProcessing(false);
                } else {
                    viewModel.setProcessing(false);
                    ErrorDialogs.handleError(CheckoutActivity.this, result.getError());
                }
            }
        });
    }

    /**
     * Used on the bid path. It refetches with the bid index and product ids. Unlike loadCheckout,
     * it does not set processing first and only clears it when the result comes back.
     */
    private void updateCheckout(Clinic clinic) {
        viewModel.fetchCheckout(viewModel.getSelectedIndex(), viewModel.getSelectedServiceIds(), clinic).observe(this, new Observer<Resource<Checkout>>() {
            @Override
            public void onChanged(Resource<Checkout> result) {
                if (result.isSuccess()) {
                    viewModel.setCheckout(result.getData());
                    viewModel.setProcessing(false);
                } else {
                    viewModel.setProcessing(false);
                    ErrorDialogs.handleError(CheckoutActivity.this, result.getError());
                }
            }
        });
    }

    /**
     * Any status other than 200 or 201, such as the value held before any submission, only marks
     * the checkout as shown.
     */
    private void showOrderStatus() {
        // While paused, nothing is shown; onResume calls this again while a result waits (request
        // done), so a result that arrives in the background still appears.
        if(!paused) {

            // activity_checkout has no fragment container of its own, so the progress and status
            // screens cover the whole content.
            if(viewModel.getQuantity() == 200) {
                // Example: on success the progress screen is removed, processing is cleared, and
                // OrderStatusFragment(200, order, index) is added. Request done is then cleared,
                // so a later onResume does not add the screen a second time.
                removeFragment(android.R.id.content, summaryFragment, true);
                viewModel.setProcessing(false);
                addFragment(android.R.id.content, OrderStatusFragment.newInstance(200, viewModel.getOrder(), viewModel.getSelectedIndex()));
                viewModel.setRequestDone(false);
                uiState.getCheckoutShown().setValue(false);

            } else if(viewModel.getQuantity() == 201) {
                removeFragment(android.R.id.content, summaryFragment, true);

                // The failure branch never sets the order, so the fragment gets whatever order the
                // view model held before.
                addFragment(android.R.id.content, OrderStatusFragment.newInstance(201, viewModel.getOrder(), viewModel.getSelectedIndex()));
                viewModel.setRequestDone(false);

                uiState.getCheckoutShown().setValue(false);
                viewModel.setProcessing(false);
            } else {
                uiState.getCheckoutShown().setValue(true);
            }
        }
    }

    /**
     * Carries no bid extras, so onCreate reads a bid id of -1 and a null product list.
     */
    public static Intent createIntent(Context context, Checkout checkout) {
        Intent intent = new Intent(context, CheckoutActivity.class);

        intent.putExtra("extra_checkout", checkout);
        return intent;
    }

    /**
     * The bid id becomes the selected index, which makes submitOrder call createBidOrder.
     */
    public static Intent createBidIntent(Context context, Checkout checkout, int bidId, ArrayList<Integer> products) {
        Intent intent = new Intent(context, CheckoutActivity.class);
        intent.putExtra("extra_checkout", checkout);
        intent.putExtra("extra_bid_id", bidId);
        intent.putExtra("extra_bid_products", products);
        return intent;
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.address_container:
                AnalyticsTracker.track(context, AnalyticsEnum.USER_CLICKED_DELIVERY_ADDRESS, null);
                // Request code 22 is the one onActivityResult handles; the chosen clinic comes
                // back in "extra_clinic".
                startActivityForResult(ClinicsActivity.createIntentForType(context, 1), 22);
                break;
            case R.id.delivery_time_container:
                AnalyticsTracker.track(context, AnalyticsEnum.USER_CLICKED_DELIVERY_TIME, null);
                showDeliveryTimeDialog();
                break;
            case R.id.checkout_btn:
                AnalyticsTracker.track(context, AnalyticsEnum.SUBMIT_ORDER, null);
                submitOrder();
                break;
        }
    }

    /**
     * A one-shot observer. On the first emission it sets the clinic address from the icon of the
     * type whose id equals the clinic's type id, then removes itself. A null clinic matches no
     * type, and if several types match, the last one wins.
     */
    private void observeClinicTypes(final Clinic clinic) {
        viewModel.getClinicTypes().observe(this, new Observer<List<ClinicType>>() {
            @Override
            public void onChanged(List<ClinicType> clinicTypes) {

                for(ClinicType type : clinicTypes) {
                    if (clinic != null && type.getId() == clinic.getTypeId()) {
                        viewModel.setClinicAddress(type.getIcon());
                    }
                }
                viewModel.getClinicTypes().removeObserver(this);
            }
        });
    }

    /**
     * Also one-shot: it removes itself after the first emission even when the user is null, so a
     * user that loads later does not set the clinic.
     */
    private void observeUser() {
        viewModel.getUser().observe(this, new Observer<User>() {
            @Override
            public void onChanged(User user) {

                if (user != null) {
                    viewModel.setClinic(user.getClinic());
                    observeClinicTypes(viewModel.getClinic());
                }
                viewModel.getUser().removeObserver(this);
            }
        });
    }

    private void showDeliveryTimeDialog() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.findFragmentByTag(ScheduleBottomSheet.class.getSimpleName());

        // The sheet gets the current checkout's schedule and is shown with no tag.
        ScheduleBottomSheet dialog = ScheduleBottomSheet.newInstance(viewModel.getCheckout().getSchedule());
        dialog.show(fragmentManager, null);
    }

    /**
     * Reads the payment methods of the checkout set in onCreate, so it must run after setCheckout.
     */
    private void setupPaymentMethods() {
        // The same list goes to the view model and to the adapter, so selection flags set through
        // the adapter are seen by both.
        // Only the offline methods: the online ones need the provider's payment page, which only
        // the checkout fragment opens.
        PaymentMethods methods = viewModel.getCheckout().getPaymentMethods();
        // The adapter gets a new ArrayList of the offline methods, but its PaymentMethod objects
        // are the same ones the view model holds.
        ArrayList<PaymentMethod> paymentMethods = new ArrayList<>(methods.getOffline());
        viewModel.setPaymentMethods(methods);
        paymentAdapter = new PaymentMethodAdapter<>(paymentMethods, viewModel.getCheckout());

        paymentAdapter.setOnItemClickListener(this);

        // activity_checkout has no list of its own for them, so the list ends the scrolling content.
        RecyclerView paymentRecyclerView = new RecyclerView(context);
        paymentRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        paymentRecyclerView.setAdapter(paymentAdapter);
        ((ViewGroup) binding.scrollView.getChildAt(0)).addView(paymentRecyclerView);

    }

    /**
     * Checks run in order: address, then day and time, then payment. The first one that fails
     * shows its alert and returns false, so one tap shows at most one alert.
     */
    private boolean validateCheckout() {
        if (viewModel.getClinic() == null) {
            AlertHelper.showSelectAddressAlert(CheckoutActivity.this);
            return false;
        } else if (viewModel.getCardNumber() == null || viewModel.getCardExpiry() == null) {
            AlertHelper.showSelectDateTimeAlert(CheckoutActivity.this);
            return false;
        } else if (viewModel.getSelectedPayment() == null) {
            AlertHelper.showSelectPaymentAlert(CheckoutActivity.this);
            return false;
        }

        return true;
    }

    /**
     * With id 6 the status screen is shown again unless the last result was 201. With id 7 the
     * checkout is marked as shown, and with id 2 the order is submitted again. Other ids are
     * ignored.
     */
    @Override
    public void onFragmentInteraction(int id, Object data) {

        switch (id) {
            case 6:
                if(viewModel.getQuantity() != 201) {
                    showOrderStatus();
                }
                break;
            case 7:
                uiState.getCheckoutShown().setValue(true);
                break;
            case 2:
                submitOrder();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_checkout;
    }

    @Override
    public boolean hasBackButton() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        repository = ViewModelModule.getSessionViewModel(getApplication());
        viewModel = ViewModelModule.provideCountersViewModel(this);
        uiState = ViewModelModule.provideCartStore(this);
        binding = (CheckoutBinding) getBinding();
        setToolbarTitle(getString(R.string.order_confirmation));

        ActivityUtils.setup(this);

        // Without the bid extras, the id defaults to -1 and the product list is null.
        int bidId = getIntent().getIntExtra("extra_bid_id", -1);
        Checkout bid = (Checkout) getIntent().getSerializableExtra("extra_checkout");
        ArrayList<Integer> bidProducts = getIntent().getIntegerArrayListExtra("extra_bid_products");

        viewModel.setSelectedServiceIds(bidProducts);
        viewModel.setSelectedIndex(bidId);
        // Must be set before setupPaymentMethods and the image check below, since both read it.
        viewModel.setCheckout(bid);
        // The checkout view model keeps bid mode as its loading flag, as the checkout fragment sets it.
        viewModel.setLoading(repository.isBidMode());

        summaryFragment = ProgressFragment.newInstance();

        binding.setCheckoutModel(viewModel);
        binding.setCurrency(repository.getCurrency());
        binding.setClickListener(this);

        // Fills in the clinic from the loaded user, which validateCheckout needs before an order
        // can go through.
        observeUser();
        setupPaymentMethods();
        if(bid.getImage() != null){
            // The image is only preloaded into Glide's cache here; nothing displays it.
            Glide.with(this).load(bid.getImage().getUrl()).preload();
        }
    }

    @Override
    public void onItemClick(View view, int pos) {
        // Only taps on the radio button count. All selections are reset before the tapped method
        // is flagged and passed to the view model.
        if (view.getId() == R.id.payment_radio_button) {
            PaymentMethod paymentMethod = paymentAdapter.getItem(pos);
            viewModel.resetPaymentSelections(true);
            paymentMethod.setSelected(true);
            viewModel.selectPaymentMethod(paymentMethod);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results leave the current clinic and checkout unchanged.
        if(resultCode == RESULT_OK) {

            switch (requestCode) {
                case 22:
                    // The new clinic replaces the current one, its type icon is looked up again,
                    // and the checkout is refetched on the path that matches bid mode.
                    viewModel.setClinic((Clinic)data.getSerializableExtra("extra_clinic"));
                    observeClinicTypes(viewModel.getClinic());
                    if (repository.isBidMode()) {
                        updateCheckout(viewModel.getClinic());

                    } else {
                        loadCheckout(viewModel.getClinic());

                    }

                    break;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // From here on, showOrderStatus changes no fragments until onResume.
        paused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        setStatusBarColor(R.color.colorAccent);

        // The flag must be cleared before the call below, or showOrderStatus would skip the
        // waiting result.
        paused = false;
        if(viewModel.isRequestDone())
            showOrderStatus();
    }

    @Override
    public void onBackPressed() {

        // While an order is processing, the back key does nothing. After a success it opens
        // MainActivity; after a failure, or before any submission, it does the default back
        // action.
        if(!viewModel.isProcessing()) {
            if (viewModel.getQuantity() == 200) {
                openActivity(MainActivity.class);

            } else if (viewModel.getQuantity() == 201) {
                super.onBackPressed();

            } else {
                super.onBackPressed();

            }
        }
    }
}
