/*
 * Refund request form, opened with a payment, its total and its already-refunded amount. Chips
 * switch between a full and a partial refund. On submit the input is validated and a refund is
 * requested for the typed amount or for the whole remainder, and a successful result closes the
 * screen with RESULT_OK.
 */
package me.codeline.toothpick.ui.bnpl.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.StatusBarHelper;

import app.list.BaseListFragment;

import app.binding.PaymentFormBinding2;

import app.api.payload.ViewModelModule;

import app.session.SessionViewModel;

import app.util5.CrashReporter;

import app.adapter.BaseListAdapter;

import ticketadapter.TicketStatusAdapter;

import app.result.Resource;

import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.bnpl.Payment;
import me.codeline.toothpick.data.viewmodel.bnpl.PaymentViewModel;

public class RefundRequestActivity extends BaseListFragment<Payment> {

    private PaymentFormBinding2 binding;
    private PaymentViewModel viewModel;
    private SessionViewModel repository;
    private TicketStatusAdapter chipAdapter;
    private double total;
    private double refundedAmount;
    private boolean partialRefund;
    private Payment payment;

    /**
     * The base list is not used; the chip row gets its own adapter and layout manager in
     * setupChips.
     */
    @Override
    public BaseListAdapter<Payment> createAdapter() {
        return null;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return null;
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_refund_request;
    }

    /**
     * The chip's status comes from the view tag, and position 1 marks a partial refund. A chip
     * that is still loading is neither selected nor reloaded.
     */
    @Override
    public void onItemClick(View view, int position) {
        Object object = view.getTag();
        if (object instanceof Payment.ChipStatus) {
            Payment.ChipStatus chipStatus = (Payment.ChipStatus) object;
            partialRefund = position == 1;
            if (!chipStatus.getLoading().get()) {
                viewModel.selectChip(chipStatus);
                viewModel.reload();
            }
        }
    }

    @Override
    public boolean isDataBindingEnabled() {
        return true;
    }

    /**
     * A full refund asks for the whole remainder, for example 500 total minus 120 refunded gives
     * 380. A partial amount that fails to parse is sent as 0.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.submit_request) {
            if (validateInput()) {
                double refundAmount = 0;
                if (partialRefund) {
                    try {
                        refundAmount = Double.parseDouble(binding.amountText.getText().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    refundAmount = total - refundedAmount;
                }
                requestRefund(payment.getId(), binding.referenceInput.getText().toString(), refundAmount);

            }
        }
    }

    public static Intent newIntent(Context context, Payment payment, double total, double refundedAmount) {
        return new Intent(context, RefundRequestActivity.class)
                .putExtra("extra_payment", payment)
                .putExtra("extra_total", total)
                .putExtra("extra_refunded_amount", refundedAmount);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModels();
        payment = (Payment) getIntent().getSerializableExtra("extra_payment");
        // Missing extras fall back to -1.0 for both amounts.
        total = getIntent().getDoubleExtra("extra_total", -1.0);
        refundedAmount = getIntent().getDoubleExtra("extra_refunded_amount", -1.0);

        // Full refund is selected by default, and an "extra_status" extra, when present, replaces
        // that choice.
        viewModel.selectChip(Payment.ChipStatus.FULL_REFUND);

        Payment.ChipStatus status = (Payment.ChipStatus) getIntent().getSerializableExtra("extra_status");
        if (status != null) {
            viewModel.selectChip(status);
        }

        setupChips();

        binding.setPayment(payment);
        StatusBarHelper.setLightStatusBar(this);
        setNavigationIconColor(R.color.darkGreen);
        setToolbarTitle(getString(R.string.refund_request));
    }

    /**
     * This runs before onCreate reads the extras, because selectChip needs the view model and the
     * binding needs its click listener.
     */
    private void initViewModels() {
        repository = ViewModelModule.provideMgViewModel(getApplication());
        viewModel = ViewModelModule.provideBnplViewModel(this);
        binding = (PaymentFormBinding2) getBinding();
        binding.setClickListener(this);
        binding.setViewModel(viewModel);
    }

    private void setupChips() {
        chipAdapter = new TicketStatusAdapter<>(viewModel.getChipStatuses());
        chipAdapter.setItemClickListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerView.setAdapter(chipAdapter);
    }


    private void requestRefund(int paymentId, String invoice, double amount) {
        // Observes the LiveData returned for this request, so each submission gets its own result
        // callback.
        viewModel.refundPayment(paymentId, invoice, amount).observe(this, this::onRefundResult);
    }

    private void onRefundResult(Resource result) {
        if (result.isSuccess()) {
            setResult(RESULT_OK);
            finish();
        } else {
            CrashReporter.report(result.getMessage());
        }
    }

    /**
     * Clears both errors, then fails on an empty reference. A full refund passes at that point. A
     * partial refund needs an amount that is not above the remainder, for example total 500 and
     * refunded 120 give 380, so 400 fails and 380 passes. An amount that does not parse falls
     * through to false.
     */
    private boolean validateInput() {

        binding.referenceLayout.setError(null);
        binding.amountLayout.setError(null);

        if (binding.referenceLayout.getEditText().getText().toString().isEmpty() ) {

            binding.referenceLayout.setError(getString(R.string.dialog_input_required));

        }  else if (partialRefund) {

            if (binding.amountLayout.getEditText().getText().toString().isEmpty()) {
                binding.amountLayout.setError(getString(R.string.dialog_input_required));
            } else {
                try {
                    double amount = Double.parseDouble(binding.amountLayout.getEditText().getText().toString());
                    if (amount > (total - refundedAmount)) {
                        binding.amountLayout.setError(getString(R.string.amount_exceeds_refund_allowed_amount));
                        return false;
                    } else {
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else {
            return true;
        }
        return false;
    }
}
