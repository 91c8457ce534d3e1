/*
 * Picker that lists the session's payment providers. Tapping one returns it to the caller under
 * "extra_payment_provider" with RESULT_OK and closes the screen.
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

import app.binding.RecyclerToolbarBinding;

import app.api.payload.ViewModelModule;

import app.session.SessionViewModel;

import app.adapter.BaseListAdapter;

import java.util.ArrayList;

import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.bnpl.Payment;
import me.codeline.toothpick.data.model.bnpl.PaymentProvider;

import adapters.PaymentProviderAdapter;

public class PaymentProviderActivity extends BaseListFragment<PaymentProvider> {

    private RecyclerToolbarBinding binding;
    private SessionViewModel repository;

    @Override
    public BaseListAdapter<PaymentProvider> createAdapter() {
        return new PaymentProviderAdapter(new ArrayList<>());
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getApplication());
    }

    /**
     * The whole provider list is added at once in loadProviders, so paging and refresh have
     * nothing to do.
     */
    @Override
    public void onLoadMore() {
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_payment_provider;
    }


    /**
     * The picked provider is sent back as the result extra; CreatePaymentActivity reads it for
     * request 67 and stores it as the selected provider.
     */
    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent();
        intent.putExtra("extra_payment_provider", getItem(position));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean isDataBindingEnabled() {
        return true;
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Besides the component, the intent carries only the payment under "extra_payment".
     */
    public static Intent newIntent(Context context, Payment payment) {
        return new Intent(context, PaymentProviderActivity.class).putExtra("extra_payment", payment);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is fetched first because initViewModel sets its click handler.
        binding = (RecyclerToolbarBinding) getBinding();
        initViewModel();
        loadProviders();
        setBackArrowDark(true);
        StatusBarHelper.setLightStatusBar(this);
        setNavigationIconColor(R.color.darkGreen);
        setToolbarTitle(getString(R.string.payment_provider));
    }

    private void initViewModel() {
        repository = ViewModelModule.provideMgViewModel(getApplication());
        binding.setClickHandler(this);
    }

    /**
     * Adds the session's provider objects themselves, so checked flags changed elsewhere show in
     * this list.
     */
    private void loadProviders() {
        addItems(repository.getBnplPaymentProviders());
    }
}
