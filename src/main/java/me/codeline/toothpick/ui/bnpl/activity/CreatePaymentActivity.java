/*
 * Drives a payment form that either creates a new payment or shows an existing one with its paged
 * list of refunds, depending on the intent extras. onCreate sets up the data binding and registers
 * observers on the PaymentViewModel and session LiveData. It then either loads a payment by id or
 * sets up the form from a Payment passed in the intent. Taps open a clinic picker (request 22) or
 * the provider picker or refund form (both request 67), and onActivityResult writes their results
 * back into the view model. A submission passes validateInput, then a confirmation dialog, then
 * observeSubmitState, while loaded, submitted and saved payments all rebind the shared payment
 * field and views.
 */
package me.codeline.toothpick.ui.bnpl.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import app.util.ShareHelper;
import app.util.StatusBarHelper;

import app.list.BaseListFragment;

import app.binding.PaymentFormBinding;

import app.api.payload.ValidationUtils;
import app.api.payload.ViewModelModule;

import me.codeline.library.dialog.DialogUtils;

import app.network2.AlertHelper;
import app.network2.AnalyticsTracker;
import app.network2.ErrorDialogs;

import app.session.SessionViewModel;

import app.util5.CrashReporter;

import app.adapter.BaseListAdapter;

import app.result.Resource;

import adapters.PaymentRefundAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.analytics.AnalyticsEnum;
import me.codeline.toothpick.data.model.bnpl.Payment;
import me.codeline.toothpick.data.model.bnpl.PaymentProvider;
import me.codeline.toothpick.data.model.bnpl.PaymentRefund;
import me.codeline.toothpick.data.model.clinic.Clinic;
import me.codeline.toothpick.data.model.user.Currency;
import me.codeline.toothpick.data.viewmodel.bnpl.PaymentViewModel;
import me.codeline.toothpick.data.viewmodel.BaseResultViewModel.ResultState;
import me.codeline.toothpick.ui.clinic.activity.ClinicsActivity;

/**
 * Started through newIntent with a Payment and title, or through newIntentById with only an id;
 * the list it hosts holds the refunds of the shown payment.
 */
public class CreatePaymentActivity extends BaseListFragment<PaymentRefund> {

    private PaymentFormBinding binding;
    private PaymentViewModel viewModel;
    private SessionViewModel repository;
    /**
     * onCreate overwrites this with the "extra_payment" extra, which is null when the screen is
     * opened by id. It stays null until onPaymentLoaded or onPaymentSubmitted stores a payment
     * from the view model.
     */
    private Payment payment = new Payment();

    @Override
    public BaseListAdapter<PaymentRefund> createAdapter() {
        return new PaymentRefundAdapter(new ArrayList<>());
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // Layout manager whose overridden canScrollVertically() returns false; the override is kept as it stands.
        return new LinearLayoutManager(getApplication()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
    }

    /**
     * Requests the next page while the view model reports more pages. Otherwise it only notifies
     * the adapter of a data change, which bindPayment also does once a short page has turned
     * hasMore off.
     */
    @Override
    public void onLoadMore() {
        if (viewModel.hasMore()) {
            viewModel.nextPage();
        } else {
            getAdapter().notifyDataChanged();
        }
    }

    @Override
    public void onRefresh() {
        // The null check lets a refresh arrive before onCreate has assigned viewModel without
        // failing.
        if (Objects.nonNull(viewModel)) {
            viewModel.reload();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_bnpl_payment;
    }

    @Override
    public void onItemClick(View view, int position) {
    }

    @Override
    public boolean isDataBindingEnabled() {
        return true;
    }

    /**
     * A request-67 result that carries extras comes from the provider picker, which always returns
     * "extra_payment_provider". The refund form returns RESULT_OK without an intent, so that case
     * falls to the else branch and reloads the payment by id to show the new refund.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 22: clinic picked; 67: provider picked or refund requested
        if (requestCode == 22 && resultCode == RESULT_OK && Objects.nonNull(data) && Objects.nonNull(data.getExtras())) {
            Clinic clinic = (Clinic) data.getExtras().getSerializable("extra_clinic");
            if (clinic != null) {
                binding.addressInput.setText(clinic.getName());
                // The clinic id goes to setOffset, as in loadClinic, so a picked clinic replaces
                // the user's default one.
                viewModel.setOffset(clinic.getId());
            }
        }
        if (requestCode == 67 && resultCode == RESULT_OK && Objects.nonNull(data) && Objects.nonNull(data.getExtras())) {
            PaymentProvider provider = (PaymentProvider) data.getExtras().getSerializable("extra_payment_provider");
            // Setting the provider also fires onProviderSelected, which checks the amount already
            // typed against the new provider's limit.
            viewModel.getProviderData().setValue(provider);
            binding.setViewModel(viewModel);
            binding.invalidateAll();
        } else if (requestCode == 67 && resultCode == RESULT_OK) {
            if (payment != null) {
                loadPaymentById(payment.getId());
            }
        }
    }

    @Override
    public void onBackPressed() {
        // After a successful submission (expanded) or a saved file number (compact), the caller
        // gets RESULT_OK. In every other case the default back behaviour runs.
        if (viewModel.isExpanded() || viewModel.isCompact()) {
            setResult(RESULT_OK);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The total and refunded amounts are passed separately; RefundRequestActivity takes
            // their difference as the most that may still be refunded.
            case R.id.buttonRequestFund:
                startActivityForResult(RefundRequestActivity.newIntent(
                        this,
                        payment,
                        payment.getTotalAmount(),
                        payment.getTotalRefunded()), 67);
                break;
            case R.id.payment_provider_container:
                startActivityForResult(PaymentProviderActivity.newIntent(this, payment), 67);
                break;
            case R.id.submit_forum:
                // validateInput also stores the parsed amount in the view model, so the
                // confirmation dialog only opens once that value is set.
                if (validateInput()) {
                    DialogUtils.showDialog(
                            this,
                            getString(R.string.confirm_submission),
                            getString(R.string.message_confirm),
                            getString(R.string.submit),
                            getString(R.string.cancel),
                            true,
                            this::onConfirmSubmit,
                            null);
                }
                break;
            case R.id.clinicClick:
                // Clinic picker of type 1; its result comes back through onActivityResult as
                // request 22.
                startActivityForResult(
                        ClinicsActivity.createIntentForType(this, 1), 22);
                break;
            case R.id.buttonEdit:
            // Both buttons open the same input dialog, prefilled with the current file number. The
            // entered value goes to loadPaymentNote, and its result arrives in onPaymentSaved
            // through getNoteData.
            case R.id.buttonPatientAddFileNumber: {
                DialogUtils.showInputDialog(
                        this,
                        getString(R.string.input_patient_file_number),
                        null,
                        payment.getPatientFileNumber(),
                        getString(R.string.save),
                        new DialogUtils.InputCallback() {

                            @Override
                            public void onInput(String value) {
                                viewModel.loadPaymentNote(payment.getId(), value);
                            }
                        });
                break;
            }
            case R.id.buttonCopyLink:
                // Copies and shares the text currently shown in the errorText view, which the
                // layout fills from the bound payment.
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("label", binding.errorText.getText().toString());
                clipboard.setPrimaryClip(clip);
                AlertHelper.showDismissableAlert(this, getString(R.string.message_copy_clipboard));
                break;
            case R.id.buttonShareLink:
                ShareHelper.shareText(this, getString(R.string.subject_share_link_bnpl), binding.errorText.getText().toString());
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the screen is opened through newIntentById this extra is absent, so payment is null
        // and the id path below loads it instead.
        payment = (Payment) getIntent().getSerializableExtra("extra_payment");
        // -1 marks a screen that was not opened by id.
        int paymentById = getIntent().getIntExtra("extra_payment_id", -1);
        String title = getIntent().getStringExtra("extra_title");

        // The binding must exist before the click listener, the view models and every observer
        // below that writes into it.
        binding = (PaymentFormBinding) getBinding();
        binding.setClickListener(this);

        repository = ViewModelModule.provideMgViewModel(getApplication());
        viewModel = ViewModelModule.provideBnplViewModel(this);

        binding.setViewModel(viewModel);
        binding.setUser(repository.getUser().getValue());
        binding.setCurrency(repository.getCurrency());

        // newIntent stores its pageSize argument under this key; this is -1 when the screen is
        // opened by id.
        int pageSize = getIntent().getIntExtra("extra_payment_provider_id", -1);

        viewModel.setPageSize(pageSize);

        AnalyticsTracker.trackEvent(activity, AnalyticsEnum.VIEW_ORDERS, null);

        StatusBarHelper.setLightStatusBar(CreatePaymentActivity.this);

        setNavigationIconColor(R.color.darkGreen);

        // loadClinic reads the session user and writes into the binding, so it runs only after
        // both have been set.
        loadClinic();
        observeStatus();
        observeProviders();
        observeLoadedPayment();
        observeSubmitted();
        observeSaved();
        showKeyboard();

        // An id selects the read-only view path, which loads the payment. Otherwise setupForm
        // builds either the create form or the view of the payment that was passed in.
        if (paymentById != -1) {
            setToolbarTitle(title + getString(R.string.bnpl_view_entry));
            loadPaymentById(paymentById);
        } else {
            setupForm(payment, title);
        }

        // This observer sits on the same payment LiveData as observeLoadedPayment, so it binds only
        // the emissions with an empty refund list, which onPaymentLoaded skips.
        observePaymentBinding();
    }

    /**
     * Only puts a digits-only input filter on the amount field held by expiryLayout, the field
     * that validateInput and the limit checks parse.
     */
    private void showKeyboard() {
        ValidationUtils.setDigitsOnlyFilter(binding.expiryLayout.getEditText());
    }

    /**
     * A page with fewer than 20 refunds is treated as the last page. For example, 7 refunds on
     * page 1 turn hasMore off and replace the list, while 20 refunds on page 2 leave hasMore on
     * and are appended.
     */
    private void bindPayment(Payment payment) {
        ((PaymentRefundAdapter) adapter).setCurrency(payment.getCurrency());
        if (payment.getRefundList().size() < 20) {
            viewModel.setHasMore(false);
            adapter.notifyDataChanged();
        }
        // Page 1 replaces the items with a layout animation, while later pages are appended.
        if (viewModel.getPage() == 1) {
            binding.navBinding.recyclerView.scheduleLayoutAnimation();
            setItems(payment.getRefundList());
        } else {
            addItems(payment.getRefundList());
        }
        if (payment.getRefundList().size() == 0 && viewModel.getPage() == 1) {
            // For an empty first page, one more adapter notification is posted 100 ms later, after
            // setItems has applied the empty list.
            viewModel.setHasMore(false);
            binding.navBinding.recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyDataChanged();
                }
            }, 100L);
        }
    }

    private void observePaymentBinding() {
        viewModel.getPaymentData().observe(this, loaded -> {
            if (loaded.getRefundList().isEmpty()) {
                bindPayment(loaded);
            }
        });
    }

    private void observeSubmitted() {
        // Emits the payment returned after a submission, which onPaymentSubmitted then shows.
        viewModel.getRefundData().observe(this, this::onPaymentSubmitted);
    }

    /**
     * Only onConfirmSubmit reaches this, so loadPaymentDetail runs only after the user confirms,
     * and its outcome goes to onSubmitResult.
     */
    private void observeSubmitState() {
        viewModel.loadPaymentDetail().observe(this, this::onSubmitResult);
    }

    /**
     * Stops at the first failure and scrolls to the flagged field. An empty amount fails first.
     * With the CONTACT provider it then checks the reference, then getPageNumber() against -1,
     * then the filter, in that order. With any other provider it only requires that a provider is
     * chosen. Every passing path stores the parsed amount through setAmount before it returns
     * true.
     */
    private boolean validateInput() {
        TextInputLayout validationMessage = null;
        binding.expiryLayout.setError(null);

        if (binding.expiryLayout.getEditText().getText().toString().isEmpty()) {
            binding.expiryLayout.setError(getString(R.string.dialog_input_required));
            binding.scrollView.smoothScrollTo(0, (int) binding.expiryLayout.getY());
            return false;
        } else {
            if (Objects.nonNull(viewModel.getProviderData().getValue()) && Objects.equals(viewModel.getProviderData().getValue().getName(), "CONTACT")) {
                if (viewModel.getReference() == null) {
                    validationMessage = binding.zipLayout;
                } else if (viewModel.getPageNumber() == -1) {
                    validationMessage = binding.stateLayout;
                } else if (viewModel.getFilter() == null) {
                    validationMessage = binding.countryLayout;
                }
                if (validationMessage != null) {
                    validationMessage.setError(getString(R.string.dialog_input_required));
                    binding.scrollView.smoothScrollTo(0, (int) validationMessage.getY());
                    return false;
                }
            } else {
                if (viewModel.getProviderData().getValue() == null) {
                    // No provider chosen is reported as an alert rather than as a field error.
                    AlertHelper.showSelectProviderAlert(this);
                    return false;
                } else {
                    viewModel.setAmount(Double.parseDouble(binding.expiryLayout.getEditText().getText().toString()));
                    return true;
                }
            }
        }
        // A valid CONTACT form stores the amount in the view model before this return.
        viewModel.setAmount(Double.parseDouble(binding.expiryLayout.getEditText().getText().toString()));
        return true;
    }

    private void loadPaymentById(int paymentById) {
        viewModel.loadPayment(paymentById);
    }

    private void onSubmitResult(Resource resource) {
        // Success sets expanded, which onBackPressed turns into RESULT_OK for the caller; a
        // failure only reports the resource message.
        if (resource.isSuccess()) {
            viewModel.setExpanded(true);
        } else {
            CrashReporter.report(resource.getMessage());
        }
    }

    /**
     * Positive-button callback of the confirmation dialog; the dialog and button arguments are not
     * used.
     */
    private void onConfirmSubmit(DialogInterface dialog, int which) {
        observeSubmitState();
    }

    /**
     * Prefills the clinic with the session user's default clinic; with no user or no default
     * clinic, the field stays empty.
     */
    private void loadClinic() {
        Clinic clinic = null;
        if (repository.getUser().getValue() != null) {
            clinic = repository.getUser().getValue().getDefaultClinic();
        }
        if (clinic != null) {
            viewModel.setOffset(clinic.getId());
            binding.addressInput.setText(clinic.getName());
        }
    }

    /**
     * A maxAmount of 0 or less means no limit, and a null provider leaves the state unchanged. For
     * example, with a max of 5000, an amount of 6000 disables the filters and shows an alert
     * naming 5000, while 4000 enables them.
     */
    private void checkProviderLimit(PaymentProvider provider, double amount) {
        if (provider != null) {
            if (provider.getMaxAmount() > 0 && amount > provider.getMaxAmount()) {
                viewModel.setEnabledFilters(false);
                AlertHelper.showPlainAlert(
                        this,
                        getString(
                                R.string.installment_max_amount_limit_bnpl,
                                provider.getName(),
                                (int) provider.getMaxAmount()));
            } else {
                viewModel.setEnabledFilters(true);
            }
        }
    }


    /**
     * Unchecks every session provider whose providerId differs from the selected one. With no
     * selection, all of them are unchecked. These are the same provider objects that
     * PaymentProviderActivity lists.
     */
    private void clearOtherProviders() {
        if (repository.getBnplPaymentProviders() != null) {
            for (PaymentProvider provider : repository.getBnplPaymentProviders()) {
                if (viewModel.getProviderData().getValue() != null && provider.getProviderId() == viewModel.getProviderData().getValue().getProviderId()) {
                } else {
                    provider.setChecked(false);
                }
            }
        }
    }

    private void setupForm(Payment payment, String title) {

        // The amount watcher is added in both modes; the other watchers and the currency dropdown
        // are set up only when creating a payment.
        binding.expiryLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty or partial input that does not parse is caught here, so the limit check is
                // simply skipped for that keystroke.
                try {
                    double amount = Double.parseDouble(s.toString());
                    PaymentProvider provider = viewModel.getProviderData().getValue();
                    checkProviderLimit(provider, amount);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        if (payment != null) {
            // Viewing an existing payment hides the filters, takes the provider from the payment
            // and shows its refunds at once.
            viewModel.setVisibleFilters(false);
            binding.setPayment(payment);
            viewModel.getProviderData().setValue(payment.getProvider());
            bindPayment(payment);
        } else {

            if (viewModel.getProviderData().getValue() != null) {
                // Together with clearOtherProviders, this step leaves no provider checked for a
                // new form.
                viewModel.getProviderData().getValue().setChecked(false);
            }

            clearOtherProviders();

            // The session currency always comes first. The user's currency is added only when it
            // exists and has a different id, so equal ids give a single entry.
            List<Currency> categories = new ArrayList<>();
            categories.add(repository.getCurrency());
            if (repository.getUserCurrency() != null && repository.getCurrency().getId() != repository.getUserCurrency().getId()) {
                categories.add(repository.getUserCurrency());
            }

            // The first entry is both the preselected value in the view model and the text shown
            // in the dropdown.
            viewModel.getCurrencyData().setValue(repository.getCurrency());

            binding.categoryInput.setText(categories.get(0).getCode());
            ArrayAdapter<Currency> categoryAdapter =
                    new ArrayAdapter<>(getApplicationContext(), R.layout.dropdown_menu_popup_item, categories);
            binding.categoryInput.setAdapter(categoryAdapter);

            binding.categoryInput.setOnItemClickListener((parent, view, position, id) ->
                    onCurrencySelected(categories, parent, view, position, id));

            binding.phoneInput.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The reference is taken from the phone field on every change, and
                    // validateInput checks it for the CONTACT provider.
                    viewModel.setReference(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            binding.emailInput.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Text that is not an integer is ignored, so setPage keeps the last value that
                    // parsed.
                    try {
                        int value = Integer.parseInt(s.toString());
                        viewModel.setPage(value);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            binding.noteInput.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The filter is the selected country code with its plus sign joined to the
                    // typed digits, for example "+1" and "5551234" give "+15551234".
                    viewModel.setFilter(binding.countryPicker.getSelectedCountryCodeWithPlus() + s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

        }
        // A new form shows only the create label, while an existing payment shows the passed title
        // followed by the view label.
        setToolbarTitle((payment == null ? "" : title) + getString(payment == null ? R.string.bnpl_create_entry : R.string.bnpl_view_entry));
    }

    /**
     * Only the id is put in the intent, so onCreate takes the load-by-id path and reads a null
     * title.
     */
    public static Intent newIntentById(Context context, int paymentById) {
        return new Intent(context, CreatePaymentActivity.class)
                .putExtra("extra_payment_id", paymentById);
    }

    /**
     * pageSize is stored under the provider-id key, and onCreate reads it back from there into
     * setPageSize.
     */
    public static Intent newIntent(Context context, Payment payment, int pageSize, String title) {
        return new Intent(context, CreatePaymentActivity.class)
                .putExtra("extra_payment_provider_id", pageSize)
                .putExtra("extra_title", title)
                .putExtra("extra_payment", payment);
    }

    private void observeStatus() {
        viewModel.getResult().observe(this, this::onStatusChanged);
    }

    /**
     * Session categories and roles feed the binding's currency and provider lists, and each
     * provider change reruns the amount-limit check.
     */
    private void observeProviders() {
        repository.getCategoriesLiveData().observe(this, this::onCurrenciesLoaded);
        repository.getRolesLiveData().observe(this, this::onProvidersLoaded);
        viewModel.getProviderData().observe(this, this::onProviderSelected);
    }

    private void observeLoadedPayment() {
        viewModel.getPaymentData().observe(this, this::onPaymentLoaded);
    }

    private void observeSaved() {
        viewModel.getNoteData().observe(this, this::onPaymentSaved);
    }

    private void onCurrenciesLoaded(List categories) {
        binding.setCategories(categories);
        binding.executePendingBindings();
    }

    private void onCurrencySelected(List<Currency> categories, AdapterView<?> parent, View view, int position, long id) {
        viewModel.getCurrencyData().setValue(categories.get(position));
    }

    private void onProvidersLoaded(List remoteOrders) {
        binding.setRoles(remoteOrders);
        binding.executePendingBindings();
    }

    /**
     * The limit is checked again when the provider changes, so switching to a provider with a
     * lower maximum is caught. An empty or unparsable amount is silently ignored.
     */
    private void onProviderSelected(PaymentProvider provider) {
        if (provider != null) {
            try {
                double amount = Double.parseDouble(binding.expiryLayout.getEditText().getText().toString());
                checkProviderLimit(provider, amount);
            } catch (Exception e) {
            }
        }
    }


    /**
     * Success turns refreshing on and any other state turns it off; an exception is shown through
     * ErrorDialogs whatever the state.
     */
    private void onStatusChanged(ResultState result) {
        if (result.isSuccess()) {
            viewModel.setRefreshing(true);
        } else {
            viewModel.setRefreshing(false);
        }
        if (result.getException() != null) {
            ErrorDialogs.handleError(this, result.getException());
        }
    }

    /**
     * The file number is taken from viewModel.getQuery() rather than the emitted string, and
     * compact mode makes back navigation return RESULT_OK.
     */
    private void onPaymentSaved(String patient) {
        payment.setPatientFileNumber(viewModel.getQuery());
        binding.navBinding.setCurrency(repository.getCurrency());
        binding.navBinding.setPayment(payment);
        binding.setPayment(payment);
        binding.executePendingBindings();
        viewModel.setCompact(true);
    }

    /**
     * Stores the loaded payment as the current one, so later refund and file-number actions use
     * its id and amounts.
     */
    private void onPaymentLoaded(Payment payment) {
        this.payment = payment;
        if (!payment.getRefundList().isEmpty()) {
            bindPayment(payment);
        }
        viewModel.setVisibleFilters(false);
        binding.navBinding.setCurrency(repository.getCurrency());
        binding.navBinding.setPayment(payment);
        binding.setPayment(payment);
        binding.executePendingBindings();


    }

    /**
     * Replaces the current payment with the one the server returned after submission, hides the
     * form filters, confirms with an alert and scrolls back to the top.
     */
    private void onPaymentSubmitted(Payment payment) {
        this.payment = payment;
        viewModel.setVisibleFilters(false);
        binding.navBinding.setCurrency(repository.getCurrency());
        binding.navBinding.setPayment(payment);
        binding.setPayment(payment);
        binding.executePendingBindings();
        AlertHelper.showDismissableAlert(this, getString(R.string.forum_submitted));
        binding.scrollView.smoothScrollTo(0, 0);
    }

}
