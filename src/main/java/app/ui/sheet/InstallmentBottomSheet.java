/*
 * Bottom sheet that lists the installment options of one payment method and lets the user pick
 * one. newInstance packs the method and the list into arguments. onSheetShown binds the layout,
 * reads the arguments back and builds the adapter. Row taps keep exactly one installment checked
 * and remember it. Confirm copies it onto the payment method and publishes that method through the
 * selected-payment LiveData of CheckoutViewModel, which is obtained from the activity so the host
 * sees the change.
 */
package app.ui.sheet;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.io.Serializable;
import java.util.List;

import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.checkout.Installment;
import me.codeline.toothpick.data.model.checkout.PaymentMethod;

import app.binding.ButtonListBinding;

import app.api.payload.ViewModelModule;

import checkout.CheckoutViewModel;

import base.BaseFragment;

import app.listener.ActionListener;
import app.listener.ItemClickListener;

import app.ui.adapter.InstallmentAdapter;

public class InstallmentBottomSheet extends BaseFragment implements ItemClickListener,
        View.OnClickListener {

    private InstallmentAdapter adapter;
    private ButtonListBinding binding;
    private CheckoutViewModel checkoutViewModel;
    private PaymentMethod paymentMethod;
    /**
     * Null until a row is tapped, so confirming without a choice only dismisses the sheet.
     */
    private Installment selectedInstallment;

    /**
     * Filled by casting the host context in onAttach; a host activity that does not implement
     * ActionListener makes that cast throw ClassCastException.
     */
    private ActionListener parentListener;

    public static InstallmentBottomSheet newInstance(PaymentMethod cardModel,
                                                     List<Installment> installmentList) {
        InstallmentBottomSheet mFragment = new InstallmentBottomSheet();
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("extra_wallet", cardModel);
        // The cast succeeds only if the list's runtime class is Serializable, for example an
        // ArrayList; any other list type throws ClassCastException here.
        mBundle.putSerializable("extra_installments", (Serializable) installmentList);
        mFragment.setArguments(mBundle);
        return mFragment;
    }

    /**
     * Needs binding, so it is only called from onSheetShown after the binding has been fetched.
     */
    private void setupAdapter(List<Installment> installmentList) {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false));
        adapter = new InstallmentAdapter(installmentList);
        adapter.setItemClickListener(this);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wallet_installment_bottom_sheet;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        parentListener = (ActionListener) context;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                this.dismiss();
                break;
            case R.id.btn_confirm:
                // The installment is set on the same PaymentMethod object read from the arguments,
                // and that object is then pushed as the LiveData value so observers receive the
                // updated selection.
                if (selectedInstallment != null) {
                    paymentMethod.setSelectedInstallment(selectedInstallment);
                    checkoutViewModel.getSelectedPaymentMethod().setValue(paymentMethod);
                }
                this.dismiss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        // Scoped to the activity, so the selected-payment LiveData written on confirm is the one
        // the checkout screen observes.
        checkoutViewModel = ViewModelModule.provideCountersViewModel(requireActivity());

    }

    @Override
    public boolean isDataBindingEnabled() {
        return true;
    }

    @Override
    public void onSlide(@NonNull View bv, float slideOffset) {}

    @Override
    public void onStateChanged(@NonNull View bv, int newState) {}

    @Override
    public void onSheetShown(View view) {
        View parent = (View) view.getParent();
        parent.setBackgroundColor(Color.TRANSPARENT);
        // The binding is first available here, which is why arguments are read and the adapter is
        // built in this method instead of in onCreate.
        binding = (ButtonListBinding) getBinding();
        binding.setClickListener(this);

        // Without arguments no adapter is installed, so no row can be tapped and confirm can only
        // dismiss.
        if (getArguments() != null) {
            paymentMethod = (PaymentMethod) getArguments().getSerializable("extra_wallet");
            setupAdapter((List<Installment>) getArguments().getSerializable("extra_installments"));
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Tapping position 2 in a list of four unchecks items 0, 1 and 3 (compared with equals)
        // and checks item 2, so at most one item stays checked.
        Installment selected = adapter.getItem(position);
        for (Installment installment : adapter.getItems()) {
            if (!installment.equals(selected))
                installment.setChecked(false);
        }
        selected.setChecked(true);
        selectedInstallment = selected;
    }
}
