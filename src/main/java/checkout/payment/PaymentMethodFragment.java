/*
 * Shows the checkout's payment options in four lists (offline, online, installment and wallet)
 * built from a PaymentMethods object passed in the fragment arguments, and records the user's pick
 * in the CheckoutViewModel obtained for the activity. onCreate gets the view models and starts
 * observing the view model's payment selection. onViewCreated reads the arguments and binds the
 * lists. A tap reaches onItemClick, which checks the order total against the method's limits and
 * the installments flag. It then shows an alert, opens an installment bottom sheet, or selects the
 * method and pops this fragment off the back stack; a selection published through the LiveData is
 * handled by onPaymentMethodSelected in the same way.
 */
package checkout.payment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import adapter.PaymentMethodAdapter;

import app.api.payload.ViewModelModule;
import app.binding.CurrencyBinding;
import app.network2.AlertHelper;
import app.session.SessionViewModel;
import app.ui.sheet.InstallmentBottomSheet;
import app.util.StatusBarHelper;

import app.ui.base.BaseBindingFragment;

import checkout.CheckoutViewModel;

import app.listener.ActionListener2;

import app.util5.CrashReporter;

import java.util.List;

import app.adapter.BaseListAdapter;

import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.checkout.Installment;
import me.codeline.toothpick.data.model.checkout.PaymentMethod;
import me.codeline.toothpick.data.model.checkout.PaymentMethods;
import me.codeline.toothpick.data.model.checkout.Wallet;
import me.codeline.toothpick.data.model.user.Currency;

public class PaymentMethodFragment extends BaseBindingFragment implements ActionListener2 {

    /**
     * Set in onViewCreated; bindPaymentMethods reads it, so binding must not run before that.
     */
    private CurrencyBinding binding;
    private CheckoutViewModel viewModel;
    /**
     * Read from the arguments with a default of true; when false, installment entries and
     * installment providers are refused with the promo code alert.
     */
    private boolean installmentsAllowed;
    /**
     * True when the payment already selected at onCreate has installments; onItemClick then raises
     * the refresh flag after a plain pick.
     */
    private boolean hasPromoDiscount;
    /**
     * Shown inside the installment-not-allowed alert; null when the argument is absent.
     */
    private String promoCode;

    /**
     * Used only to supply the currency bound to the layout.
     */
    private SessionViewModel paymentConfig;


    /**
     * Observer for the selection LiveData. Null values are ignored; otherwise the method is marked
     * as chosen, the refresh flag is raised unconditionally and the fragment leaves the back
     * stack.
     */
    private void onPaymentMethodSelected(PaymentMethod actual) {
        if (actual != null) {
            selectMethod(actual);
            viewModel.getRefreshFlag().setValue(true);
            requireActivity().getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * Every value is stored as a Serializable under its own key; onViewCreated reads the flag back
     * with getBoolean and the promo code with getString.
     */
    public static Fragment newInstance(PaymentMethods paymentMethods, String promoCode, boolean isInstallmentsAllowed, Currency currency) {
        Fragment fragment = new PaymentMethodFragment();
        Bundle args = new Bundle();
        args.putSerializable("extra_payment_methods", paymentMethods);
        args.putSerializable("extra_promocode", promoCode);
        args.putSerializable("extra_is_installments_allowed", isInstallmentsAllowed);
        args.putSerializable("extra_currency", currency);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Observed with this fragment as lifecycle owner, so the observer is removed when the fragment
     * is destroyed.
     */
    private void observeSelection() {
        viewModel.getPaymentMethodSelection().observe(this, this::onPaymentMethodSelected);
    }

    /**
     * show(ft, null) adds the sheet to this transaction and commits it, so the entry is pushed
     * onto the back stack under the sheet's simple class name.
     */
    private void showInstallmentDialog(Wallet installmentsProvider, List<Installment> selectedInstallment) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.addToBackStack(InstallmentBottomSheet.class.getSimpleName());
        DialogFragment newFragment = InstallmentBottomSheet.newInstance(installmentsProvider, selectedInstallment);
        newFragment.show(ft, null);
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.select_payment_method);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_payment_method;
    }

    @Override
    public boolean hasBackButton() {
        return true;
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * Runs only when the currency has a non-empty cash description. Each offline method whose
     * payment type equals the CASH value gets that text as its custom description; the other
     * methods keep theirs.
     */
    private void applyCurrency(List<PaymentMethod> offline, Currency currency) {
        if (currency != null && currency.getCashPaymentDesc() != null && !currency.getCashPaymentDesc().isEmpty())
            for (int i = 0; i < offline.size(); i++) {
                if (offline.get(i).getPaymentType() == PaymentMethod.PaymentType.CASH.getValue()) {
                    offline.get(i).setCustomDescription(currency.getCashPaymentDesc());
                }
            }
    }

    /**
     * Order matters: clearPaymentSelections runs first, then the method is checked and handed to
     * selectPaymentMethod, so the checked flag set here comes after that call.
     */
    private void selectMethod(PaymentMethod method) {
        viewModel.clearPaymentSelections(method, false);
        method.setChecked(true);
        viewModel.selectPaymentMethod(method);
    }

    /**
     * Binds four sections, each an adapter over one list with this fragment as the tap listener;
     * an empty list hides both its header text and its RecyclerView instead.
     */
    private void bindPaymentMethods(PaymentMethods paymentMethods, Currency currency) {
        // Stored on the view model before any adapter is built.
        viewModel.setPaymentMethods(paymentMethods);
        if (!paymentMethods.getOffline().isEmpty()) {
            applyCurrency(paymentMethods.getOffline(), currency);
            BaseListAdapter offlineAdapter = new PaymentMethodAdapter<>(paymentMethods.getOffline(), viewModel.getCheckout());
            offlineAdapter.setActionListener(this);
            binding.recyclerFirst.setAdapter(offlineAdapter);
            binding.recyclerFirst.setLayoutManager(new LinearLayoutManager(requireActivity()));
        } else {
            binding.totalText.setVisibility(View.GONE);
            binding.recyclerFirst.setVisibility(View.GONE);
        }

        if (!paymentMethods.getOnline().isEmpty()) {
            BaseListAdapter onlineAdapter = new PaymentMethodAdapter<>(paymentMethods.getOnline(), viewModel.getCheckout());
            onlineAdapter.setActionListener(this);
            binding.recyclerThird.setAdapter(onlineAdapter);
            binding.recyclerThird.setLayoutManager(new LinearLayoutManager(requireActivity()));
        } else {
            binding.titleText.setVisibility(View.GONE);
            binding.recyclerThird.setVisibility(View.GONE);
        }


        if (!paymentMethods.getInstallments().isEmpty()) {
            // Flagged so that onItemClick's isInstallment check can refuse these entries when
            // installments are not allowed.
            for (PaymentMethod installment : paymentMethods.getInstallments()) {
                installment.setInstallment(true);
            }
            BaseListAdapter installmentAdapter = new PaymentMethodAdapter<>(paymentMethods.getInstallments(), viewModel.getCheckout());
            installmentAdapter.setActionListener(this);
            binding.recyclerSecond.setAdapter(installmentAdapter);
            binding.recyclerSecond.setLayoutManager(new LinearLayoutManager(requireActivity()));
        } else {
            binding.emptyText.setVisibility(View.GONE);
            binding.recyclerSecond.setVisibility(View.GONE);
        }

        if (!paymentMethods.getWallets().isEmpty()) {
            // Restores the earlier installment choice, matching wallet and installment by id
            // rather than by reference. For example, if the current selection has id 7 with
            // installment 3 selected, wallet 7 gets installment 3 set as selected and checked.
            // Nothing changes when no installment was selected.
            PaymentMethod actual = viewModel.getPaymentMethodSelection().getValue();
            Installment actualInstallment = actual == null ? null : actual.getSelectedInstallment();
            if (actualInstallment != null) {
                for (Wallet wallet : paymentMethods.getWallets()) {
                    if (wallet.getId() == actual.getId()) {
                        if (wallet.getInstallments() != null) {
                            for (Installment installment : wallet.getInstallments()) {
                                if (installment.getId() == actualInstallment.getId()) {
                                    wallet.setSelectedInstallment(installment);
                                    installment.setChecked(true);
                                }
                            }
                        }
                    }
                }
            }

            BaseListAdapter walletAdapter = new PaymentMethodAdapter<>(paymentMethods.getWallets(), viewModel.getCheckout());
            walletAdapter.setActionListener(this);
            binding.recyclerFourth.setAdapter(walletAdapter);
            binding.recyclerFourth.setLayoutManager(new LinearLayoutManager(requireActivity()));
        } else {
            binding.subtotalText.setVisibility(View.GONE);
            binding.recyclerFourth.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // paymentConfig only provides the currency for the binding; viewModel holds the checkout,
        // the payment lists and the selection.
        paymentConfig = ViewModelModule.provideSessionViewModel(requireActivity().getApplication());
        viewModel = ViewModelModule.provideCountersViewModel(requireActivity());
        hasPromoDiscount = viewModel.getSelectedPayment() != null && viewModel.getSelectedPayment().hasInstallments();

        StatusBarHelper.setLightStatusBar(requireActivity());
        setHasOptionsMenu(false);

        // Because the selection handler pops the back stack, any later non-null selection closes
        // this screen.
        observeSelection();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The binding must be in place before bindPaymentMethods runs below.
        binding = (CurrencyBinding) getBinding();
        binding.setViewModel(viewModel);
        binding.setCurrency(paymentConfig.getCurrency());

        binding.setClickListener(this);

        PaymentMethods paymentMethods;
        Currency currency = null;
        if (getArguments() != null) {
            // A missing key falls back to true.
            installmentsAllowed = getArguments().getBoolean("extra_is_installments_allowed", true);
            promoCode = getArguments().getString("extra_promocode");
            currency = (Currency) getArguments().getSerializable("extra_currency");
        }

        // requireArguments throws IllegalStateException when no arguments were set.
        paymentMethods = (PaymentMethods) requireArguments().getSerializable("extra_payment_methods");

        // Any exception while binding is reported to CrashReporter and swallowed, so the screen
        // stays open with whatever sections were bound before the failure.
        try {
            bindPaymentMethods(paymentMethods, currency);
        } catch (Exception e) {
            CrashReporter.report(e);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Each adapter row carries its PaymentMethod as the view tag.
        PaymentMethod methodClicked = (PaymentMethod) view.getTag();
        // A non-null installment list marks an installment provider, which is cast to Wallet
        // below.
        if (methodClicked.getInstallments() != null) {
            if (installmentsAllowed) {
                // Example: a total of 1500 against a max amount of 1000 shows the limit alert and
                // selects nothing.
                if (viewModel.getCheckout().getTotal() > methodClicked.getMaxAmount()) {
                    if (getActivity() != null) {
                        AlertHelper.showPlainAlert(getActivity(), getString(R.string.installment_max_amount_limit, methodClicked.getMaxAmount()));
                    }
                    return;
                }
                Wallet installmentsProvider = (Wallet) methodClicked;
                Installment selectedInstallment = installmentsProvider.getSelectedInstallment();
                // Unchecks every installment except the provider's selected one; with no
                // selection, all of them are unchecked.
                for (Installment installment : (installmentsProvider).getInstallments()) {
                    if (selectedInstallment == null || !selectedInstallment.equals(installment)) {
                        installment.setChecked(false);
                    }
                }

                // Several installments need a choice in the bottom sheet. With exactly one, it is
                // preselected; with none, the provider is published without one. Setting the
                // LiveData sends the method through onPaymentMethodSelected.
                if (installmentsProvider.getInstallments().size() > 1) {
                    showInstallmentDialog(installmentsProvider, methodClicked.getInstallments());
                } else {
                    if (!installmentsProvider.getInstallments().isEmpty()) {
                        ((Wallet) methodClicked).setSelectedInstallment((installmentsProvider).getInstallments().get(0));
                    }
                    viewModel.getPaymentMethodSelection().setValue(methodClicked);
                }
            } else {
                if (getActivity() != null) {
                    AlertHelper.showPlainAlert(getActivity(), getString(R.string.installment_not_allowed, promoCode));
                }
            }
        } else {
            // A plain method is accepted when isAmountAllowed passes for the total, unless it is
            // an installment entry and installments are not allowed.
            if (methodClicked.isAmountAllowed(viewModel.getCheckout().getTotal()) && (installmentsAllowed || !methodClicked.isInstallment())) {
                // Wallet-type methods are also capped by their max amount on this path.
                if (methodClicked.getPaymentMethodType() == PaymentMethod.MethodType.WALLET.value && viewModel.getCheckout().getTotal() > methodClicked.getMaxAmount()) {
                    if (getActivity() != null) {
                        AlertHelper.showPlainAlert(getActivity(), getString(R.string.installment_max_amount_limit, methodClicked.getMaxAmount()));
                    }
                } else {
                    methodClicked.setSelectedProvider(methodClicked.getSelectedProvider());
                    selectMethod(methodClicked);
                    // The refresh flag is set only when hasPromoDiscount is true, whereas the
                    // LiveData path sets it every time.
                    if (hasPromoDiscount) viewModel.getRefreshFlag().setValue(true);
                    requireActivity().getSupportFragmentManager().popBackStack();
                }
            } else if (getActivity() != null) {
                // With installments allowed, only the amount check can have failed, so the limit
                // message is shown; otherwise the not-allowed message with the promo code is
                // shown.
                AlertHelper.showPlainAlert(getActivity(), installmentsAllowed ? getString(R.string.installment_max_amount_limit, methodClicked.getMaxAmount()) : getString(R.string.installment_not_allowed, promoCode));
            }
        }
    }
}
