package me.codeline.toothpick.ui.checkout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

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
import me.codeline.toothpick.helper.CartDialogs;
import me.codeline.toothpick.helper.DialogHelper;
import me.codeline.toothpick.data.source.checkout.CheckoutViewModel;
import me.codeline.toothpick.data.source.repository.AppRepository;
import app.result.Resource;
import me.codeline.toothpick.data.model.analytics.AnalyticsEnum;
import me.codeline.toothpick.data.model.checkout.Checkout;
import me.codeline.toothpick.data.model.checkout.PaymentMethod;
import me.codeline.toothpick.data.model.clinic.Clinic;
import me.codeline.toothpick.data.model.clinic.ClinicType;
import me.codeline.toothpick.data.model.order.Order;
import me.codeline.toothpick.data.model.user.User;
import me.codeline.toothpick.ui.SummaryFragment;
import me.codeline.toothpick.ui.checkout.adapter.PaymentMethodAdapter;
import me.codeline.toothpick.ui.checkout.fragment.CheckoutFragmentFactory;
import me.codeline.toothpick.ui.checkout.fragment.DeliveryTimeDialog;
import me.codeline.toothpick.ui.clinic.activity.ClinicsActivity;
import me.codeline.toothpick.ui.main.activity.MainActivity;
import me.codeline.toothpick.util.Injection;

public class CheckoutActivity extends BaseActivity implements OnFragmentInteractionListener, OnItemClickListener {

    private CheckoutBinding binding;
    private CheckoutViewModel viewModel;
    private AppRepository repository;
    private SummaryFragment summaryFragment;
    private PaymentMethodAdapter paymentAdapter;
    private HashMap<String, String> analyticsProperties = new HashMap<>();

    private void submitOrder() {
        if (validateCheckout()) {
            // The analytics property is set only when a payment method is chosen; validateCheckout
            // has already returned false when none is.
            if(viewModel.getSelectedPaymentMethod() != null){
                String propertiesJson = viewModel.getSelectedPaymentMethod().getName();
                analyticsProperties.put("properties", propertiesJson);
            }
            AnalyticsTracker.track(context, AnalyticsEnum.USER_SELECT_PAYMENT_METHOD, analyticsProperties);
            // The summary fragment is added only when the checkout has an image; showOrderStatus
            // removes it again in both outcomes.
            if(viewModel.getCheckout().getImage() != null){
                addFragment(R.id.frame_layout, summaryFragment);
            }

            // Order loading stays true until showOrderStatus handles a 200 or 201 result.
            viewModel.setOrderLoading(true);
            // A bid id of -1 means no bid was passed in the intent, so the plain cart order path
            // runs.
            if(viewModel.getBidId() != -1){
                viewModel.createBidOrder(viewModel.getBidId(), viewModel.getClinic().getId(), viewModel.getSelectedPaymentMethod().getId(), viewModel.getDeliveryDate(), viewModel.getDeliveryTime()).observe(this, new Observer<Resource<Order>>() {
                    @Override
                    public void onChanged(Resource<Order> result) {
                        if (result.isSuccess()) {
                            viewModel.clearPaymentSelection();
                            // A successful bid order resets the bid product count, while a plain
                            // order resets the cart count instead.
                            viewModel.setBidProductsCount(0);
                            viewModel.setOrder(result.getData());
                            // Status 200 marks success and 201 marks failure; showOrderStatus,
                            // onFragmentInteraction and onBackPressed all branch on these two
                            // values.
                            viewModel.setOrderStatus(200);
                            // On success the status is shown only when the view model allows it;
                            // on failure it is always shown.
                            if(viewModel.shouldShowStatus()){
                                showOrderStatus();
                            }
                        } else{
                            viewModel.setOrderStatus(201);
                            showOrderStatus();
                        }
                    }
                });
            } else {
                viewModel.createOrder(viewModel.getClinic().getId(), viewModel.getSelectedPaymentMethod().getId(), viewModel.getDeliveryDate(), viewModel.getDeliveryTime()).observe(this, new Observer<Resource<Order>>() {
                    @Override
                    public void onChanged(Resource<Order> result) {
                        if (result.isSuccess()) {
                            viewModel.clearPaymentSelection();
                            viewModel.setCartCount(0);
                            viewModel.setOrder(result.getData());
                            viewModel.setOrderStatus(200);
                            if(viewModel.shouldShowStatus()){
                                showOrderStatus();
                            }
                        } else{
                            viewModel.setOrderStatus(201);
                            showOrderStatus();
                        }
                    }
                });
            }
        }
    }

    private void loadCheckout(Clinic clinic) {
        viewModel.setCheckoutLoading(true);
        viewModel.fetchCheckout(clinic.getId()).observe(this, new Observer<Resource<Checkout>>() {
            @Override
            public void onChanged(Resource<Checkout> result) {
                if (result.isSuccess()) {
                    viewModel.setCheckout(result.getData());
                    viewModel.setCheckoutLoading(false);
                } else {
                    viewModel.setCheckoutLoading(false);
                    DialogHelper.showError(CheckoutActivity.this, result.getError());
                }
            }
        });
    }

    /**
     * Unlike loadCheckout, this method does not set checkout loading to true before the request
     * starts.
     */
    private void updateCheckout(Clinic clinic) {
        viewModel.updateBidCheckout(viewModel.getBidId(), viewModel.getBidProducts(), clinic).observe(this, new Observer<Resource<Checkout>>() {
            @Override
            public void onChanged(Resource<Checkout> result) {
                if (result.isSuccess()) {
                    viewModel.setCheckout(result.getData());
                    viewModel.setCheckoutLoading(false);
                } else {
                    viewModel.setCheckoutLoading(false);
                    DialogHelper.showError(CheckoutActivity.this, result.getError());
                }
            }
        });
    }

    private void showOrderStatus() {
        // While paused, nothing is shown; onResume calls this again when shouldShowStatus is true,
        // so a result that arrives in the background still appears.
        if(!viewModel.isPaused()) {

            if(viewModel.getOrderStatus() == 200) {
                removeFragment(R.id.frame_layout, summaryFragment, true);
                viewModel.setOrderLoading(false);
                addFragment(R.id.frame_layout, CheckoutFragmentFactory.newInstance(200, viewModel.getOrder(), viewModel.getBidId()));
                viewModel.setCheckoutVisible(false);

            } else if(viewModel.getOrderStatus() == 201) {
                removeFragment(R.id.frame_layout, summaryFragment, true);

                addFragment(R.id.frame_layout, CheckoutFragmentFactory.newInstance(201, viewModel.getOrder(), viewModel.getBidId()));

                viewModel.setCheckoutVisible(false);
                viewModel.setOrderLoading(false);
            } else {
                viewModel.setCheckoutVisible(true);
            }
        }
    }

    public static Intent createIntent(Context context, Checkout checkout) {
        Intent intent = new Intent(context, CheckoutActivity.class);

        intent.putExtra("extra_checkout", checkout);
        return intent;
    }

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
                // Request code 22 must match the case in onActivityResult that reads the chosen
                // clinic.
                startActivityForResult(ClinicsActivity.newIntent(context, 1), 22);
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

    private void observeClinicTypes(final Clinic clinic) {
        viewModel.getClinicTypes().observe(this, new Observer<List<ClinicType>>() {
            @Override
            public void onChanged(List<ClinicType> clinicTypes) {

                for(ClinicType type : clinicTypes) {
                    // The null check sits inside the loop, so a null clinic still walks the whole
                    // list but never sets a type.
                    if (clinic != null && type.getId() == clinic.getTypeId()) {
                        viewModel.setClinicType(type.getName());
                    }
                }
                // The observer removes itself after the first delivery, so later changes to the
                // clinic types list do not reset the type name.
                viewModel.getClinicTypes().removeObserver(this);
            }
        });
    }

    private void observeUser() {
        viewModel.getUser().observe(this, new Observer<User>() {
            @Override
            public void onChanged(User user) {

                if (user != null) {
                    viewModel.setClinic(user.getClinic());
                    observeClinicTypes(viewModel.getClinic());
                }
                // This is a one-shot read, so a later change to the user does not overwrite a
                // clinic picked through the address screen.
                viewModel.getUser().removeObserver(this);
            }
        });
    }

    private void showDeliveryTimeDialog() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.findFragmentByTag(DeliveryTimeDialog.class.getSimpleName());

        DeliveryTimeDialog dialog = DeliveryTimeDialog.newInstance(viewModel.getCheckout().getDeliveryTimes());
        dialog.show(fragmentManager, null);
    }

    private void setupPaymentMethods() {
        // The same list goes to the view model and to the adapter, so selection flags set through
        // the adapter are seen by both.
        ArrayList<PaymentMethod> paymentMethods = repository.getPaymentMethods();
        viewModel.setPaymentMethods(paymentMethods);
        paymentAdapter = new PaymentMethodAdapter(paymentMethods);

        paymentAdapter.setOnItemClickListener(this);

        binding.paymentRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        binding.paymentRecyclerView.setAdapter(paymentAdapter);

    }

    /**
     * Checks run in a fixed order, address, then delivery date and time, then payment, so only the
     * first missing item gets a dialog.
     */
    private boolean validateCheckout() {
        if (viewModel.getClinic() == null) {
            CartDialogs.showSelectAddressDialog(CheckoutActivity.this);
            return false;
        } else if (viewModel.getDeliveryDate() == null || viewModel.getDeliveryTime() == null) {
            CartDialogs.showSelectDeliveryTimeDialog(CheckoutActivity.this);
            return false;
        } else if (viewModel.getSelectedPaymentMethod() == null) {
            CartDialogs.showSelectPaymentDialog(CheckoutActivity.this);
            return false;
        }

        return true;
    }

    @Override
    public void onFragmentInteraction(int id, Object data) {

        // Interaction ids come from child fragments: 6 shows the order status unless the last
        // order failed, 7 shows the checkout again, and 2 resubmits the order.
        switch (id) {
            case 6:
                // After a failed order (201), this id does not reopen the status screen.
                if(viewModel.getOrderStatus() != 201) {
                    showOrderStatus();
                }
                break;
            case 7:
                viewModel.setCheckoutVisible(true);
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
        repository = Injection.provideRepository(getApplication());
        viewModel = Injection.provideCheckoutViewModel(this);
        binding = (CheckoutBinding) getBinding();
        setToolbarTitle(getString(R.string.order_confirmation));

        ActivityUtils.setup(this);

        // A missing bid id becomes -1, the value submitOrder checks to choose a plain order over a
        // bid order.
        int bidId = getIntent().getIntExtra("extra_bid_id", -1);
        // The checkout extra is read without a null check, and line 313 dereferences it, so every
        // launch must go through createIntent or createBidIntent.
        Checkout bid = (Checkout) getIntent().getSerializableExtra("extra_checkout");
        ArrayList<Integer> bidProducts = getIntent().getIntegerArrayListExtra("extra_bid_products");

        viewModel.setBidProducts(bidProducts);
        viewModel.setBidId(bidId);
        viewModel.setCheckout(bid);
        viewModel.setBidEnabled(repository.isBidEnabled());

        summaryFragment = SummaryFragment.newInstance();

        binding.setCheckoutModel(viewModel);
        binding.setSettings(repository.getSettings());
        binding.setClickListener(this);

        observeUser();
        setupPaymentMethods();
        if(bid.getImage() != null){
            Glide.with(this).load(bid.getImage().getUrl()).preload();
        }
    }

    @Override
    public void onItemClick(View view, int pos) {
        // Only clicks on the radio button change the selection. Clearing first keeps at most one
        // method marked as selected.
        if (view.getId() == R.id.payment_radio_button) {
            PaymentMethod paymentMethod = paymentAdapter.getItem(pos);
            viewModel.clearPaymentSelection();
            paymentMethod.setSelected(true);
            viewModel.setSelectedPaymentMethod(paymentMethod);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so cancelling the clinic screen keeps the
        // current clinic and checkout.
        if(resultCode == RESULT_OK) {

            switch (requestCode) {
                case 22:
                    // The data intent is read without a null check, so the clinic screen must
                    // return it with RESULT_OK.
                    viewModel.setClinic((Clinic)data.getSerializableExtra("extra_clinic"));
                    observeClinicTypes(viewModel.getClinic());
                    // With bids enabled the checkout is recalculated for the current bid and its
                    // products; otherwise it is fetched again for the new clinic.
                    if (repository.isBidEnabled()) {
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
        // The paused flag keeps showOrderStatus from changing fragments while the activity is in
        // the background.
        viewModel.setPaused(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setStatusBarColor(R.color.colorAccent);

        viewModel.setPaused(false);
        if(viewModel.shouldShowStatus())
            showOrderStatus();
    }

    @Override
    public void onBackPressed() {

        // Back presses are ignored while the view model reports busy. After a successful order,
        // back opens the main screen instead of returning to the cart.
        if(!viewModel.isBusy()) {
            if (viewModel.getOrderStatus() == 200) {
                openActivity(MainActivity.class);

            } else if (viewModel.getOrderStatus() == 201) {
                super.onBackPressed();

            } else {
                super.onBackPressed();

            }
        }
    }
}
