/*
 * Shows a single order and lets the user cancel it, report a problem with it or open its products.
 * onCreate first shows the order from the intent so the screen fills at once, then loadOrder
 * fetches it again and showOrder rebinds with the result. The view model holds the order and an
 * updating flag. cancelOrder sets that flag while its request runs, and onClick ignores taps while
 * it is set or while there is no order yet. A successful cancel sets the result, shows the
 * returned text, and reloads the order.
 */
package me.codeline.toothpick.ui.order.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.api.payload.ViewModelModule;
import app.base2.ToolbarActivity;
import app.binding.OrderDetailsBinding;
import app.listener.ActionListener;
import app.network2.AlertHelper;
import app.network2.ErrorDialogs;
import app.order.viewmodel.OrderDetailViewModelFactory;
import app.order.viewmodel.ProductDetailViewModel;
import me.codeline.library.dialog.DialogUtils;
import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.order.Order;
import me.codeline.toothpick.ui.suborder.activity.SubordersActivity;
import report.ReportFragment;
import report.ReportProblemStatusFragment;

/**
 * One order (layout activity_order_details): its date, clinic, payment and amounts, loaded afresh
 * from the order passed in "extra_order". From here the user opens its products
 * (SubordersActivity, where they are rated), reports a problem (ReportFragment, whose action 4
 * shows ReportProblemStatusFragment) and cancels it while it can be cancelled; a cancel sets
 * RESULT_OK so the list that opened the screen reloads.
 */
public class OrderDetailsActivity extends ToolbarActivity implements ActionListener {

    private OrderDetailsBinding binding;
    private ProductDetailViewModel viewModel;

    public static Intent newIntent(Context context, Order order) {
        Intent intent = new Intent(context, OrderDetailsActivity.class);
        intent.putExtra("extra_order", order);
        return intent;
    }

    /**
     * The order is stored in the view model before binding.setViewModel, so the layout's
     * expressions read this order. The summary reads as the count followed by the "items" string,
     * and the title is the "order" string with the id appended.
     */
    private void showOrder(Order order) {
        viewModel.setOrder(order);
        binding.setViewModel(viewModel);
        binding.summaryText.setText(order.getProductsCount() + " " + getString(R.string.items));
        setToolbarTitle(getString(R.string.order) + order.getId());
    }

    private void loadOrder(int orderId) {
        // On success the fresh order replaces the one shown, and on failure the one already shown
        // stays.
        viewModel.loadOrder(orderId).observe(this, result -> {
            if (result.isSuccess()) {
                showOrder(result.getData());
            } else {
                ErrorDialogs.handleError(this, result.getException());
            }
        });
    }

    private void cancelOrder() {
        // While this flag is set, onClick ignores every button, so a second cancel or a report
        // cannot start during the request.
        viewModel.setUpdating(true);
        viewModel.loadLabel(viewModel.getOrder().getId()).observe(this, result -> {
            // The flag is cleared before the result is checked, so a failure unlocks the buttons
            // as well.
            viewModel.setUpdating(false);
            if (result.isSuccess()) {
                viewModel.setLabel(result.getData());
                // RESULT_OK tells the list that opened this screen to reload. The order is fetched
                // again here so this screen shows its new state.
                setResult(RESULT_OK);
                AlertHelper.showTitledAlert(this, result.getData());
                loadOrder(viewModel.getOrder().getId());
            } else {
                ErrorDialogs.handleError(this, result.getException());
            }
        });
    }

    private void confirmCancel() {
        // Yes runs cancelOrder and No only dismisses the dialog, so nothing is sent until the user
        // confirms.
        DialogUtils.showDialog(this, getString(R.string.cancel_order), getString(R.string.cancel_messaage),
                getString(R.string.yes), getString(R.string.no), true,
                (DialogInterface dialog, int which) -> cancelOrder(),
                (DialogInterface dialog, int which) -> dialog.dismiss());
    }

    @Override
    public void onAction(int actionId, Object data) {
        // 4: ReportFragment sent the report.
        if (actionId == 4) {
            // The status fragment is added over frame_container with a back-stack entry, so Back
            // removes it and shows the order again.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.frame_container, ReportProblemStatusFragment.newInstance())
                    .addToBackStack(ReportProblemStatusFragment.class.getSimpleName())
                    .commit();
        }
    }

    @Override
    public void onClick(View view) {
        // Before the order is set, or while a cancel is running, taps do nothing.
        if (viewModel.getOrder() == null || viewModel.isUpdating()) {
            return;
        }
        if (view == binding.buttonPrimary) {
            confirmCancel();
        } else if (view == binding.buttonSecondary) {
            ReportFragment.newInstance(viewModel.getOrder())
                    .show(getSupportFragmentManager(), ReportFragment.class.getSimpleName());
        } else if (view == binding.actionButton) {
            startActivity(SubordersActivity.newIntent(activity, viewModel.getOrder()));
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_order_details;
    }

    @Override
    public boolean isDataBindingEnabled() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Order order = (Order) getIntent().getSerializableExtra("extra_order");
        // The view model comes from ViewModelProvider, so the same instance is returned for this
        // activity.
        viewModel = new ViewModelProvider(this, new OrderDetailViewModelFactory(getApplicationContext()))
                .get(ProductDetailViewModel.class);

        binding = (OrderDetailsBinding) getBinding();
        // The currency comes from the session view model and is bound for the layout's amounts.
        binding.setCurrency(ViewModelModule.provideSessionViewModel(getApplication()).getCurrency());
        binding.setClickListener(this);
        // The summary at the top is the order's own row; it needs no "view order" button here.
        binding.includeExtras.actionButton.setVisibility(View.GONE);
        setBackArrowDark(true);

        // The order passed in is shown straight away, and loadOrder then replaces it with the one
        // fetched by its id.
        showOrder(order);
        loadOrder(order.getId());
    }
}
