/*
 * Shows one order's instalments. The order id and contract id arrive as intent extras, the view
 * model fetches the contact order, and its unpaid and paid lists fill two RecyclerViews. The pay
 * button opens WalletPaymentActivity for the first unpaid instalment with request code 66. A
 * RESULT_OK reply refetches the contact order so both lists update. The order id is kept in the
 * view model's page index and the contract id in its page size, so the refetch and the pay button
 * can read them later.
 */
package me.codeline.toothpick.ui.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.payload.ViewModelModule;
import app.base2.ToolbarActivity;
import app.binding.OrderDetailBinding;
import app.session.SessionViewModel;
import app.wallet.viewmodel.WalletViewModel;

import java.util.ArrayList;
import java.util.List;

import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.order.ContactOrder;
import me.codeline.toothpick.data.model.order.Paid;
import me.codeline.toothpick.data.model.user.User;

import ui.ItemAdapter;

public class WalletInstallmentActivity extends ToolbarActivity {


    private ItemAdapter<Paid> paidAdapter;
    private ItemAdapter<Paid> installmentAdapter;

    /**
     * These extra keys must match the ones onCreate reads; a missing extra is read back as -1.
     */
    public static Intent newIntent(Context context, int orderId, int contactOrderId) {
        return new Intent(context, WalletInstallmentActivity.class)
                .putExtra("extra_order_id", orderId)
                .putExtra("extra_contact_order_id", contactOrderId);
    }

    private WalletViewModel viewModel;
    private SessionViewModel sessionManager;
    private OrderDetailBinding binding;

    @Override
    public boolean isDataBindingEnabled() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_wallet_instalment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int orderId = getIntent().getIntExtra("extra_order_id", -1);
        int contactOrderId = getIntent().getIntExtra("extra_contact_order_id", -1);

        setToolbarTitle("Installments");

        // setupViews must run before the observe calls, because it assigns viewModel,
        // sessionManager, binding and both adapters.
        setupViews(orderId);

        observeContactOrder();

        observeUser();

        setBackArrowDark(true);

        // The order id goes into the page index, which onActivityResult later reads for the
        // refetch. The contract id goes into the page size, which onClick passes to the payment
        // screen.
        viewModel.setPageIndex(orderId);
        viewModel.fetchContactOrder(orderId);

        viewModel.setPageSize(contactOrderId);
    }

    private void observeUser() {
        sessionManager.getUser().observe(this, new Observer<User>() {
            @Override
            public void onChanged(User user) {
                viewModel.getUserResult().setValue(user);
            }
        });
    }

    private void observeContactOrder() {
        viewModel.getContactOrderResult().observe(this, new Observer<ContactOrder>() {
            @Override
            public void onChanged(ContactOrder contactOrder) {
                binding.setContactOrder(contactOrder);
                // getPaid is used before the null check below, so it must be non-null here.
                binding.setExpanded(!contactOrder.getPaid().isEmpty());
                // Selected is true only when the unpaid list exists and holds at least one
                // instalment.
                binding.setSelected(contactOrder.getUnpaid() != null && !contactOrder.getUnpaid().isEmpty());

                // paidAdapter receives the number of unpaid instalments; for example, three unpaid
                // entries give a count of 3. The count is left as it was when the unpaid list is
                // null.
                if (contactOrder.getUnpaid() != null)
                    paidAdapter.setInstallmentCount(contactOrder.getUnpaid().size());

                // Unpaid instalments fill historyList through installmentAdapter, and paid ones
                // fill itemsList through paidAdapter.
                populateList(binding.historyList, contactOrder.getUnpaid(), installmentAdapter);
                populateList(binding.itemsList, contactOrder.getPaid(), paidAdapter);
            }
        });

    }

    private void populateList(RecyclerView listView, List<Paid> orders, ItemAdapter<Paid> adapter) {
        adapter.setData(orders);
        listView.scheduleLayoutAnimation();
    }

    private void setupViews(int orderId) {

        viewModel = ViewModelModule.provideWalletViewModel(this, false, false, false, false);
        sessionManager = ViewModelModule.provideSessionViewModel(getApplication());

        binding = (OrderDetailBinding) getBinding();
        binding.setOrderState(viewModel);
        binding.setClickListener(this);
        binding.setCurrency(sessionManager.getCurrency());
        // The order id stored here is read back as an Integer view tag in onClick.
        binding.closeButton.setTag(orderId);

        binding.itemsList.setLayoutManager(new LinearLayoutManager(this));
        binding.historyList.setLayoutManager(new LinearLayoutManager(this));

        paidAdapter = new ItemAdapter<>(new ArrayList<>(), false);
        installmentAdapter = new ItemAdapter<>(new ArrayList<>(), false);

        paidAdapter.setCurrency(sessionManager.getCurrency());
        installmentAdapter.setCurrency(sessionManager.getCurrency());

        paidAdapter.setOrderId(orderId);
        installmentAdapter.setOrderId(orderId);

        binding.itemsList.setAdapter(paidAdapter);
        binding.historyList.setAdapter(installmentAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 66 with RESULT_OK comes back from WalletPaymentActivity. The contact order is
        // refetched using the order id held in the page index.
        if (requestCode == 66 && resultCode == RESULT_OK)
            viewModel.fetchContactOrder(viewModel.getPageIndex());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_pay:
                // The first unpaid instalment is the one paid, so installmentAdapter must hold at
                // least one item. The clicked view's tag must be an Integer order id, and the page
                // size returns the contract id stored in onCreate.
                startActivityForResult(WalletPaymentActivity.newIntent(this,
                        installmentAdapter.getItem(0), (Integer) v.getTag(), viewModel.getPageSize()), 66);
        }
    }
}
