/*
 * Payment screen for a single instalment. It receives the Paid instalment, order id and contract
 * id as extras, shows the instalment summary, and fetches payment details for the contract.
 * Pressing pay requests a payment whose redirect URL opens in BrowserActivity with request code
 * 65. A RESULT_OK reply refetches the contact order for the stored order id, and the contact order
 * observer then calls setHasMore2(true). Pressing back returns RESULT_OK when isHasMore() is true,
 * which WalletInstallmentActivity answers by refetching; otherwise back behaves normally.
 */
package me.codeline.toothpick.ui.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import app.api.payload.ViewModelModule;
import app.base2.ToolbarActivity;
import app.binding.OrderPaymentBinding;
import app.network2.ErrorDialogs;
import app.session.SessionViewModel;
import app.wallet.viewmodel.WalletViewModel;

import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.order.ContactOrder;
import me.codeline.toothpick.data.model.order.ContactPayment;
import me.codeline.toothpick.data.model.order.Paid;
import me.codeline.toothpick.data.model.user.User;
import me.codeline.toothpick.data.model.wallet.ContactPaymentDetails;
import me.codeline.toothpick.data.viewmodel.BaseResultViewModel;
import me.codeline.toothpick.ui.base.BrowserActivity;
import me.codeline.toothpick.ui.wallet.holder.OrderWalletHolder;

public class WalletPaymentActivity extends ToolbarActivity {

    /**
     * onCreate reads the Paid back with getSerializableExtra, so the instalment travels as a
     * Serializable extra.
     */
    public static Intent newIntent(Context context, Paid paid, int orderId, int contactOrderId) {
        return new Intent(context, WalletPaymentActivity.class)
                .putExtra("extra_wallet", paid)
                .putExtra("extra_order_id", orderId)
                .putExtra("extra_contact_order_id", contactOrderId);
    }

    private WalletViewModel viewModel;
    private SessionViewModel sessionManager;
    private OrderPaymentBinding binding;

    @Override
    public boolean isDataBindingEnabled() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_wallet_payment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Paid paid = (Paid) getIntent().getSerializableExtra("extra_wallet");
        int orderId = getIntent().getIntExtra("extra_order_id", -1);
        // A missing order id or contract id is read as -1.
        int contactOrderId = getIntent().getIntExtra("extra_contact_order_id", -1);

        setToolbarTitle(getString(R.string.make_a_payment));

        // setupViews must run before the observers are attached, because it assigns viewModel,
        // sessionManager and binding.
        setupViews(paid, orderId);

        observeDetails();

        observePaymentUrl();

        observePaymentSuccess();

        observeUser();

        observeErrors();

        setBackArrowDark(true);

        // The order id is kept in the page index so onActivityResult can refetch the contact order
        // after the browser returns.
        viewModel.setPageIndex(orderId);
        viewModel.fetchContactPaymentDetails(contactOrderId);
    }

    private void observeErrors() {
        viewModel.getResult().observe(this, new Observer<BaseResultViewModel.ResultState>() {
            @Override
            public void onChanged(BaseResultViewModel.ResultState resultState) {
                // Only a result that carries an error opens a dialog.
                if (resultState.getError() != null)
                    ErrorDialogs.handleError(WalletPaymentActivity.this, resultState.getError());
            }
        });
    }

    private void observePaymentSuccess() {
        viewModel.getContactOrderResult().observe(this, new Observer<ContactOrder>() {
            @Override
            public void onChanged(ContactOrder contactOrder) {
                viewModel.setHasMore2(true);
            }
        });
    }

    private void observePaymentUrl() {
        viewModel.getContactPaymentResult().observe(this, new Observer<ContactPayment>() {
            @Override
            public void onChanged(ContactPayment contactPayment) {
                // Each payment result opens its redirect URL in the browser with request code 65,
                // which onActivityResult watches.
                startActivityForResult(BrowserActivity.createIntent(
                        WalletPaymentActivity.this, getString(R.string.make_payment), contactPayment.getRedirectUrl(), false
                ), 65);
            }
        });
    }

    private void observeUser() {
        sessionManager.getUser().observe(this, new Observer<User>() {
            @Override
            public void onChanged(User user) {
                viewModel.getUserResult().setValue(user);
            }
        });
    }

    private void observeDetails() {
        viewModel.getContactPaymentDetailsResult().observe(this, new Observer<ContactPaymentDetails>() {
            @Override
            public void onChanged(ContactPaymentDetails contactPaymentDetails) {
                binding.setPaymentDetails(contactPaymentDetails);
            }
        });
    }


    private void setupViews(Paid paid, int orderId) {

        viewModel = ViewModelModule.provideWalletViewModel(this, false, false, false, false);
        sessionManager = ViewModelModule.provideSessionViewModel(getApplication());

        binding = (OrderPaymentBinding) getBinding();
        binding.setPaid(paid);
        binding.setOrderDetails(viewModel);
        binding.setClickListener(this);
        binding.setCurrency(sessionManager.getCurrency());
        // The order id is stored as the action button's tag; onClick reads it back as an Integer
        // for the payment request.
        binding.actionButton.setTag(orderId);

        OrderWalletHolder.bindPaidOrder(binding.summary, paid, 1);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 65 with RESULT_OK means the browser payment flow finished, so the contact order
        // for the stored order id is fetched again.
        if (requestCode == 65 && resultCode == RESULT_OK) {
            viewModel.fetchContactOrder(viewModel.getPageIndex());
        }
    }

    @Override
    public void onBackPressed() {
        // When the view model reports true, the screen closes with RESULT_OK so the caller can
        // refresh. Otherwise the default back handling runs and no OK result is set here.
        if (viewModel.isHasMore()) {
            setResult(RESULT_OK);
            finish();
        } else
            super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_pay:
                // The tag holds the order id that setupViews stored; the resulting payment's
                // redirect URL is opened by the observer above.
                viewModel.fetchContactPayment((Integer) v.getTag());
                break;
        }
    }
}
