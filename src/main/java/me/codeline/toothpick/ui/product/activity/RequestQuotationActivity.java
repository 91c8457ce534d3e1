/*
 * Lets the user request a quotation for one product passed in the intent. Quantity buttons and the
 * form state live in FormViewModel. Sending shows a confirmation sheet when the view model holds
 * items and a default alert otherwise. The sheet reports back through onAction: code 16 closes the
 * screen, and codes 15 and 17 wait for the result and show a status fragment with code 216 on
 * success or 217 on failure.
 */
package me.codeline.toothpick.ui.product.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import app.viewmodel.detail.FormViewModel;
import ui.sizecolor.QuotationStatusFragment;
import ui.sizecolor.RequestQuotationSheet;
import app.binding.ToolbarFormBinding;
import app.network2.AlertHelper;
import app.api.payload.ViewModelModule;
import app.base2.ToolbarActivity;

import app.listener.ActionListener;

import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.product.Product;

/**
 * Handles quotation requests for products.
 */
public class RequestQuotationActivity extends ToolbarActivity implements ActionListener {

    private FormViewModel viewModel;
    private ToolbarFormBinding binding;

    /**
     * The product goes in as a Serializable extra and is handed to the view model in onCreate.
     */
    public static Intent createIntent(Context context, Product product) {
        Intent intent = new Intent(context, RequestQuotationActivity.class);
        intent.putExtra("extra_product", product);
        return intent;
    }

    @Override
    public boolean isDataBindingEnabled() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_request_quotation;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Product product = (Product) getIntent().getSerializableExtra("extra_product");

        setToolbarTitle(getString(R.string.request_quotation));
        setNavigationIconColor(R.color.darkGreen);

        // The view model is built around the product, which is null when the extra was missing.
        viewModel = ViewModelModule.provideFormViewModel(this, product);
        binding = (ToolbarFormBinding) getBinding();
        binding.setClickListener(this);
        binding.setViewModel(viewModel);
    }

    @Override
    public void onAction(int requestCode, Object data) {
        // Codes 15 and 17 take the same path; any other code is ignored.
        switch (requestCode) {
            case 16:
                finish();
                break;

            case 15:
                observeQuotation();
                break;

            case 17:
                observeQuotation();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.minus_btn:
                viewModel.decrementQuantity();
                break;

            case R.id.plus_btn:
                viewModel.incrementQuantity();
                break;

            case R.id.send_request_btn:
                onSendRequest();
                break;
        }
    }

    private void onSendRequest() {
        // An empty item list stops the request with a default alert before the sheet is shown.
        if (viewModel.getItems().isEmpty())
            AlertHelper.showDefaultAlert(this);
        else
            showConfirmDialog();
    }

    private void showConfirmDialog() {
        // The sheet is shown through a transaction that is also added to the back stack, so back
        // dismisses it.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.addToBackStack(RequestQuotationSheet.class.getSimpleName());
        RequestQuotationSheet quotationSheet = RequestQuotationSheet.newInstance();
        quotationSheet.show(fragmentTransaction, null);
    }

    private void observeQuotation() {
        // Loading stays on until the result arrives; either outcome clears it and places the
        // matching status fragment in the container.
        viewModel.setLoading(true);
        viewModel.getResult().observe(this, id -> {
            if (id.isSuccess()) {
                viewModel.setLoading(false);
                replaceFragment(R.id.frame_container, QuotationStatusFragment.newInstance(216));
            }
            else {
                viewModel.setLoading(false);
                replaceFragment(R.id.frame_container, QuotationStatusFragment.newInstance(217));
            }
        });
    }
}
