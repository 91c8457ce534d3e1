/*
 * Drives the order confirmation screen: it reloads checkout options when the clinic, promo code or
 * instalment wallet changes, checks the inputs and creates an order through CheckoutViewModel. A
 * payment that has a provider type and is not a Wallet is finished in the embedded WebView;
 * CheckoutWebViewClient passes each redirect to handlePaymentRedirect, which verifies the order
 * and then adds OrderStatusFragment. State is shared through view models and stores from
 * ViewModelModule, and the view model's quantity value (200, 201 or 0) is what handleOrderStatus
 * acts on. onCreate must run before onViewCreated, because the binding and observers use the view
 * models it fetches.
 */
package me.codeline.toothpick.ui.checkout;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;

import checkout.CheckoutViewModel;
import checkout.OrderStatusViewModel;
import checkout.payment.PaymentMethodFragment;

import app.listener.ActionListener;

import app.util5.AppPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.analytics.AnalyticsEnum;
import me.codeline.toothpick.data.model.checkout.Checkout;
import me.codeline.toothpick.data.model.checkout.PaymentMethod;
import me.codeline.toothpick.data.model.checkout.Wallet;
import me.codeline.toothpick.data.model.clinic.Clinic;
import me.codeline.toothpick.data.model.clinic.ClinicType;
import me.codeline.toothpick.data.model.order.Order;
import me.codeline.toothpick.data.model.user.Currency;
import me.codeline.toothpick.data.model.user.User;
import me.codeline.toothpick.ui.bulk.activity.BulkActivity;
import me.codeline.toothpick.ui.clinic.activity.ClinicsActivity;

import app.api.ApiEndpoints;
import app.api.payload.ViewModelModule;
import app.binding.CheckoutBinding;
import me.codeline.library.dialog.DialogUtils;
import app.network2.AlertHelper;
import app.network2.AnalyticsTracker;
import app.network2.ErrorDialogs;
import app.session.SessionViewModel;
import app.ui.sheet.OrderStatusFragment;
import app.ui.sheet.PromoCodeBottomSheet;
import app.ui.sheet.ScheduleBottomSheet;
import app.util.StatusBarHelper;

import app.base.ProgressFragment;
import app.ui.base.BaseBindingFragment;

import shop.AppStateStore;
import shop.CartStore;

import app.result.Resource;

public class CheckoutFragment extends BaseBindingFragment
        implements ActionListener {
    /**
     * Package-private so that CheckoutWebViewClient can read the selected payment's provider type.
     */
    CheckoutViewModel viewModel;
    /**
     * CheckoutWebChromeClient sets this just before openFileChooser; onActivityResult for request
     * 62 answers it and clears it.
     */
    ValueCallback<Uri[]> filePathCallback;
    private CheckoutBinding binding;
    private SessionViewModel session;
    private ProgressFragment progressFragment;

    /**
     * Set in onViewCreated from whether the host activity is a BulkActivity; it chooses which
     * CartStore flag onPause and onResume toggle.
     */
    private boolean isBulk;
    private OrderStatusViewModel bulkViewModel;
    private CartStore uiState;
    private AppStateStore webViewState;

    private ScheduleBottomSheet pendingSheet = null;

    /**
     * A MediaStore row is inserted before the chooser opens so the camera has somewhere to write;
     * it becomes the result when nothing was picked, and it is cleared after every chooser result.
     */
    private Uri cameraImageUri = null;

    /**
     * Reused across placeOrder calls, so its "properties" entry always holds the most recently
     * submitted payment method's name.
     */
    private HashMap<String, String> analyticsParams = new HashMap<>();

    /**
     * Builds a non-bulk checkout with no selected bulk ids.
     */
    public static Fragment newInstance(Context context, Checkout checkout) {
        return newBulkInstance(context, checkout, false, null);
    }

    /**
     * Stores the arguments that onCreate reads back. selectedIds must be an ArrayList or null,
     * because the cast throws ClassCastException for any other List.
     */
    public static Fragment newBulkInstance(Context context, Checkout checkout, boolean isBulk, List<Integer> selectedIds) {
        Fragment fragment = new CheckoutFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_checkout", checkout);
        bundle.putBoolean("extra_is_bulk", isBulk);
        bundle.putIntegerArrayList("extra_selected_bulks_ids", (ArrayList<Integer>) selectedIds);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Each value of the refresh flag goes to onWalletChanged while the view exists; only true
     * triggers a reload.
     */
    private void observeWallet() {
        viewModel.getRefreshFlag().observe(getViewLifecycleOwner(), this::onWalletChanged);
    }

    /**
     * One-shot lookup: on the first list emitted, it finds the clinic type whose id equals the
     * clinic's type id and passes that type's icon to setClinicAddress. It is tied to the
     * fragment's lifecycle, not the view's.
     */
    private void observeClinicTypes(Clinic clinic) {
        viewModel.getClinicTypes2()
                .observe(this, new Observer<List<ClinicType>>() {
                    @Override
                    public void onChanged(List<ClinicType> clinicTypes) {
                        for (ClinicType clinicType : clinicTypes) {
                            // With a null clinic the loop runs but matches nothing, so the address
                            // icon stays as it was.
                            if (clinic != null && clinicType.getId() == clinic.getClinicTypeId()) {
                                viewModel.setClinicAddress(clinicType.getIcon());
                            }
                        }
                        // Removing itself inside onChanged keeps each registration one-shot;
                        // observeUser and the address-picker result each register a new one.
                        viewModel.getClinicTypes2().removeObserver(this);
                    }
                });
    }

    /**
     * One-shot: the first user emitted supplies the default clinic, then that clinic's type icon
     * is resolved. A null user is ignored, and the observer is removed either way.
     */
    private void observeUser() {
        viewModel.getUserLiveData().observe(getViewLifecycleOwner(), new Observer<User>() {
            @Override
            public void onChanged(User user) {
                if (user != null) {
                    viewModel.setClinic(user.getDefaultClinic());
                    observeClinicTypes(viewModel.getClinic());
                }
                viewModel.getUserLiveData().removeObserver(this);
            }
        });
    }

    /**
     * DialogFragment.show(transaction, tag) commits the transaction, so the back-stack entry named
     * after PromoCodeBottomSheet is recorded together with the sheet.
     */
    private void showPromoCodeDialog() {
        FragmentTransaction supportFragmentManager = fragmentManager.beginTransaction();
        String fragmentTag = PromoCodeBottomSheet.class.getSimpleName();
        supportFragmentManager.addToBackStack(fragmentTag);
        PromoCodeBottomSheet.newInstance(viewModel.getCheckout()
                        .getPromocodeList())
                .show(supportFragmentManager, null);
    }

    /**
     * Same pattern as the promo sheet, fed with the checkout's schedule.
     */
    private void showDeliveryTimeDialog() {
        FragmentTransaction supportFragmentManager = fragmentManager.beginTransaction();
        String fragmentTag = ScheduleBottomSheet.class.getSimpleName();
        supportFragmentManager.addToBackStack(fragmentTag);
        ScheduleBottomSheet.newInstance(viewModel.getCheckout()
                        .getSchedule())
                .show(supportFragmentManager, null);
    }

    /**
     * Marks the result as shown in CartStore, then adds OrderStatusFragment over frame_layout with
     * status 200 for success and 201 for failure. It goes on the back stack, so Back removes it.
     */
    private void showOrderResult(boolean success) {
        uiState.getOrderResultShown().setValue(true);
        requireActivity().getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.frame_layout,
                        OrderStatusFragment.newInstance(success ? 200 : 201,
                                viewModel.getOrder(),
                                viewModel.getSelectedIndex()))
                .addToBackStack(OrderStatusFragment.class.getSimpleName())
                .commit();
    }

    @Override
    protected String getToolbarTitle() {
        // Also used to restore the title after a failed order or a failed redirect.
        return getString(R.string.order_confirmation);
    }

    /**
     * Seeds the view model's payment methods from the checkout passed in the arguments.
     */
    private void initClinic() {
        viewModel.setPaymentMethods(viewModel.getCheckout()
                .getPaymentMethods());
    }

    /**
     * Checks the clinic, then the card number and expiry, then the payment method; the first
     * missing one shows its alert and stops the check. placeOrder relies on this to dereference
     * the clinic and the selected payment without null checks.
     */
    private boolean validateCheckoutInputs() {
        if (viewModel.getClinic() == null) {
            AlertHelper.showSelectAddressAlert(requireActivity());
            return false;
        }

        if (viewModel.getCardNumber() == null || viewModel.getCardExpiry() == null) {
            AlertHelper.showSelectDateTimeAlert(requireActivity());
            return false;
        }

        if (viewModel.getSelectedPayment() == null) {
            AlertHelper.showSelectPaymentAlert(requireActivity());
            return false;
        }
        return true;
    }

    /**
     * Dispatches actions by code: 2 places the order, 59 applies the String in data as the promo
     * code, 6 runs the status handling unless the last order failed, and 7 re-enables the screen.
     */
    @Override
    public void onAction(int action, Object data) {
        switch (action) {
            case 2:
                placeOrder();
                break;

            case 59:
                // data must be a String for this action, or the cast throws.
                String selectedItem = (String) data;
                binding.editTextNumber.setText(selectedItem);
                viewModel.setPromoCode(selectedItem);
                refreshCheckout(viewModel.getClinic(), selectedItem);
                break;

            case 6:
                if (viewModel.getQuantity() != 201) handleOrderStatus();
                break;

            case 7:
                viewModel.setEnabled(true);
                break;
        }
    }

    public void openFileChooser() {
        try {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            ContentResolver contentResolver = requireContext().getContentResolver();
            ContentValues contentValues = new ContentValues();
            // The current time in milliseconds gives each capture its own display name.
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, String.valueOf(System.currentTimeMillis()));
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            cameraImageUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);

            Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
            contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
            contentSelectionIntent.setType("image/*");

            Intent chooserIntent = Intent.createChooser(contentSelectionIntent, "Image Chooser");
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{takePictureIntent});

            startActivityForResult(chooserIntent, 62);
            // The chooser pauses this fragment, and onPause only rewrites the toolbar title while
            // title sync is enabled, so turning it off keeps the confirmation title in place.
            uiState.getTitleSyncEnabled().setValue(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A plain refresh asks for no instalments and provider type 0.
     */
    private void refreshCheckout(Clinic clinic, String promoCode) {
        fetchCheckout(clinic, promoCode, 0, 0);
    }

    /**
     * Does nothing without a clinic. Otherwise it marks the screen as processing and observes the
     * returned LiveData for the view's lifetime; each call adds a new observer.
     */
    private void fetchCheckout(Clinic clinic, String promoCode, int instalmentsCount, int providerType) {
        if (clinic == null) return;
        viewModel.setProcessing(true);
        viewModel.loadCheckoutOptions(clinic.getId(), promoCode, instalmentsCount, providerType)
                .observe(getViewLifecycleOwner(), new Observer<Resource<Checkout>>() {
                    @Override
                    public void onChanged(Resource<Checkout> checkoutResource) {
                        if (checkoutResource.isSuccess()) {

                            // The promo code counts as accepted when the server sent no promo
                            // error and either none was entered or the server echoed one back.
                            // Example: "SAVE" entered, error null, promocode null, so the else
                            // branch shows invalid_promo_code for "SAVE".
                            if (checkoutResource.getData().getPromocodeError() == null &&
                                    (viewModel.getPromoCode() == null || checkoutResource.getData().getPromocode() != null)) {
                                // An accepted promo code clears the selected payment and resets
                                // the selections. Without a promo code, the earlier choice is
                                // re-checked in the new list instead.
                                if (viewModel.getPromoCode() != null) {
                                    viewModel.selectPaymentMethod(null);
                                    viewModel.resetPaymentSelections(true);
                                } else if (viewModel.getSelectedPayment() != null) {
                                    // Re-check the previously selected method in the refreshed list
                                    Checkout checkout = checkoutResource.getData();
                                    PaymentMethod selectedPayment = viewModel.getSelectedPayment();
                                    List<PaymentMethod> paymentMethods;
                                    // Searches only the list that matches the selected method's
                                    // type; any type other than OFFLINE, ONLINE or INSTALMENTS is
                                    // looked up in the other methods.
                                    switch (selectedPayment.getMethodType()) {
                                        case OFFLINE:
                                            paymentMethods = checkout.getPaymentMethods()
                                                    .getOfflineMethods();
                                            break;

                                        case ONLINE:
                                            paymentMethods = checkout.getPaymentMethods()
                                                    .getOnlineMethods();
                                            break;

                                        case INSTALMENTS:
                                            paymentMethods = checkout.getPaymentMethods()
                                                    .getInstalmentMethods();
                                            break;

                                        default:
                                            paymentMethods = checkout.getPaymentMethods()
                                                    .getOtherMethods();
                                            break;
                                    }

                                    for (PaymentMethod paymentMethod : paymentMethods) {
                                        // A method without a provider type is matched by id, and
                                        // one with a provider type by equal provider type. Only
                                        // the first match is checked.
                                        if (selectedPayment.getProviderType() == null) {
                                            if (paymentMethod.getId() == selectedPayment.getId()) {
                                                paymentMethod.setChecked(true);
                                                break;
                                            }

                                            continue;
                                        }

                                        if (selectedPayment.getProviderType()
                                                .equals(paymentMethod.getProviderType())) {
                                            paymentMethod.setChecked(true);
                                            break;
                                        }
                                    }
                                }

                                // The coupon code is stored only when accepted and set to null
                                // when rejected, so createOrder sends a coupon only after the
                                // server took it.
                                viewModel.setCouponCode(promoCode);
                                binding.inputLayout2.setError(null);
                            } else {
                                binding.inputLayout2.setError(checkoutResource.getData()
                                        .getPromocodeError() != null
                                        ? checkoutResource.getData()
                                        .getPromocodeError()
                                        : getString(R.string.invalid_promo_code, viewModel.getPromoCode()));
                                viewModel.setCouponCode(null);
                            }
                            // The promo binding and the new checkout are applied whether or not
                            // the code was accepted.
                            binding.setPromoCode(checkoutResource.getData()
                                    .getPromocode());
                            viewModel.setCheckout(checkoutResource.getData());
                            viewModel.setProcessing(false);
                        } else {
                            viewModel.setProcessing(false);
                            ErrorDialogs.handleError(requireActivity(), checkoutResource.getError());
                        }
                    }
                });
    }

    /**
     * Used instead of refreshCheckout after a gold user picks an address; it requests the checkout
     * by selected index, service ids and clinic, without a promo code. It observes for the
     * fragment's lifetime and only clears the processing flag.
     */
    private void fetchClinicCheckout(Clinic clinic) {
        CheckoutViewModel checkoutViewModel = viewModel;
        checkoutViewModel.fetchCheckout(
                checkoutViewModel.getSelectedIndex(),
                checkoutViewModel.getSelectedServiceIds(),
                clinic)
                .observe(this, new Observer<Resource<Checkout>>() {
                    @Override
                    public void onChanged(Resource<Checkout> checkoutResource) {
                        if (checkoutResource.isSuccess()) {
                            viewModel.setCheckout(checkoutResource.getData());
                            viewModel.setProcessing(false);
                        } else {
                            viewModel.setProcessing(false);
                            ErrorDialogs.handleError(requireActivity(), checkoutResource.getError());
                        }
                    }
                });
    }


    /**
     * After validation it logs analytics, shows the progress screen when the checkout has an ad,
     * marks the view model as submitting and hides the checkout, then creates the order. The
     * result goes to handleCreateOrderResult.
     */
    private void placeOrder() {
        if (validateCheckoutInputs()) {
            if (viewModel.getSelectedPayment() != null) {
                String paymentMethodName = viewModel.getSelectedPayment()
                        .getName();
                analyticsParams.put("properties", paymentMethodName);
            }
            AnalyticsTracker.trackEvent(activity, AnalyticsEnum.USER_SELECT_PAYMENT_METHOD, analyticsParams);

            String callbackUrl = ApiEndpoints.businessPaymentUrl();
            String cancelUrl = ApiEndpoints.businessPaymentCancelUrl();

            // For an ad checkout, the progress fragment replaces the content while actions are
            // disabled and the title is blank; onCreate has already preloaded the ad image with
            // Glide.
            if (viewModel.getCheckout()
                    .getAd() != null) {
                uiState.getActionsEnabled()
                        .setValue(false);
                uiState.getTitle()
                        .setValue("");
                replaceFragment(R.id.frame_layout, progressFragment);
            }

            viewModel.setSubmitting(true);
            // True only for the five TABBY_* provider types. It decides whether the WebView asks
            // for camera and storage permissions and gets the file-chooser client.
            boolean isTabbyPayment = viewModel.getSelectedPayment()
                    .getProviderType() != null && (viewModel.getSelectedPayment()
                    .getProviderType() == PaymentMethod.ProviderType.TABBY_UAE_6.value || viewModel.getSelectedPayment()
                    .getProviderType() == PaymentMethod.ProviderType.TABBY_UAE_4.value || viewModel.getSelectedPayment()
                    .getProviderType() == PaymentMethod.ProviderType.TABBY_KSA_4.value || viewModel.getSelectedPayment()
                    .getProviderType() == PaymentMethod.ProviderType.TABBY_EGYPT_4.value || viewModel.getSelectedPayment()
                    .getProviderType() == PaymentMethod.ProviderType.TABBY_QATAR.value);
            uiState.getCheckoutShown()
                    .setValue(false);

            // Instalment count from the Wallet's plan, or 0. A method that reports instalments
            // must be a Wallet, or the cast throws.
            int instalmentsCount = viewModel.getSelectedPayment()
                    .hasInstallments()
                    ? ((Wallet) viewModel.getSelectedPayment()).getInstalmentPlan()
                    .getInstalmentsCount()
                    : 0;

            // The provider type is sent as -1 when absent. The currency id comes from the currency
            // LiveData that setupCurrencyDropdown seeds and onCurrencySelected changes.
            viewModel.createOrder(viewModel.getClinic()
                    .getId(), viewModel.getSelectedPayment()
                    .getId(), viewModel.getCouponCode(), viewModel.getCardNumber(), viewModel.getCardExpiry(), viewModel.getSelectedPayment()
                    .getProviderType() != null ? (int) viewModel.getSelectedPayment()
                    .getProviderType() : -1, viewModel.getCheckout()
                    .getZoneId(), cancelUrl, callbackUrl, instalmentsCount, viewModel.getCurrency()
                    .getValue()
                    .getId())
                    .observe(this, resource -> handleCreateOrderResult(isTabbyPayment, resource));
        }
    }

    // 200: order placed, 201: order failed
    private void handleOrderStatus() {
        // Skipped while the request-done flag is set. onPause sets it and onResume clears it, and
        // onResume runs this again when the screen is enabled.
        if (!viewModel.isRequestDone()) {
            // Success: shows progress, stops submitting, stores the cache_order preference and
            // disables the screen. The result fragment appears here only for payments without a
            // provider type or for a Wallet; the others wait for the WebView redirect to be
            // verified.
            if (viewModel.getQuantity() == 200) {
                replaceFragmentWithBackStack(R.id.frame_layout, progressFragment, true);
                viewModel.setSubmitting(false);
                AppPreferences.getInstance(requireActivity()
                                .getApplication())
                        .putBoolean("cache_order", true);
                viewModel.setEnabled(false);
                if (viewModel.getSelectedPayment()
                        .getProviderType() == null || viewModel.getSelectedPayment() instanceof Wallet)
                    showOrderResult(true);
            } else if (viewModel.getQuantity() == 201) {
                // Failure follows the same path with a failed result and without storing the
                // preference.
                replaceFragmentWithBackStack(R.id.frame_layout, progressFragment, true);
                if (viewModel.getSelectedPayment()
                        .getProviderType() == null || viewModel.getSelectedPayment() instanceof Wallet)
                    showOrderResult(false);
                viewModel.setEnabled(false);
                viewModel.setSubmitting(false);
            } else {
                // Any other status, such as 0 after an unsuccessful redirect, just re-enables the
                // screen.
                viewModel.setEnabled(true);
            }
        }
    }

    /**
     * Lists the session currency first and adds the user's currency only if it is non-null with a
     * different id. Example: ids 1 and 2 give two entries, while equal ids give one. The session
     * currency starts as the selection, and its online fees text is shown.
     */
    private void setupCurrencyDropdown() {
        List<Currency> currencies = new ArrayList<>();
        currencies.add(session.getCurrency());
        if (session.getUserCurrency() != null && session.getCurrency().getId() != session.getUserCurrency()
                .getId()) {
            currencies.add(session.getUserCurrency());
        }
        viewModel.getCurrency()
                .setValue(session.getCurrency());
        binding.autoCompleteView.setText(currencies.get(0)
                .getCode());
        binding.text7.setText(currencies.get(0)
                .getOnlinePaymentFeesDesc());
        ArrayAdapter<Currency> adapter = new ArrayAdapter<>(requireContext(), R.layout.dropdown_menu_popup_item, currencies);
        binding.autoCompleteView.setAdapter(adapter);
        // The click handler gets the same list the adapter shows, so the position indexes it
        // directly.
        binding.autoCompleteView.setOnItemClickListener((parent, view, position, id) -> onCurrencySelected(currencies, parent, view, position, id));
    }

    /**
     * On success it clears the payment selections, zeroes the loyalty points, stores the order and
     * sets status 200 before choosing between the WebView flow and a direct result.
     */
    private void handleCreateOrderResult(boolean isTabby, Resource result) {
        if (result.isSuccess()) {
            viewModel.resetPaymentSelections(true);
            viewModel.setLoyaltyPoints(0);
            viewModel.setOrder((Order) result.getData());
            viewModel.setQuantity(200);

            // A provider payment that is not a Wallet continues in the WebView with JavaScript,
            // file access and DOM storage enabled. The client gets this result so it can pass the
            // created order's id to handlePaymentRedirect.
            if (viewModel.getSelectedPayment()
                    .getProviderType() != null && !(viewModel.getSelectedPayment() instanceof Wallet)) {
                viewModel.setProcessing(true);
                binding.webView.setVisibility(View.VISIBLE);
                uiState.getNavigationVisible()
                        .setValue(false);
                webViewState.getWebViewShown()
                        .setValue(true);
                binding.webView.getSettings()
                        .setJavaScriptEnabled(true);
                binding.webView.getSettings()
                        .setAllowFileAccess(true);
                binding.webView.getSettings()
                        .setDomStorageEnabled(true);

                binding.webView.setWebViewClient(new CheckoutWebViewClient(this, result));

                // Permission request code 2; the chrome client forwards the page's file inputs to
                // openFileChooser.
                if (isTabby) {
                    // The Tabby page may ask for images via the file chooser
                    ActivityCompat.requestPermissions(requireActivity(), new String[]{
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                            },
                            2);

                    binding.webView.setWebChromeClient(new CheckoutWebChromeClient(this));
                }

                binding.webView.loadUrl(((Order) result.getData()).getRedirectUrl());
                // With status 200 this shows progress and disables the screen, but holds back the
                // result fragment until the redirect has been verified.
                handleOrderStatus();
            } else if (viewModel.isEnabled()) {
                // For a direct payment the result is handled only while the screen is enabled;
                // otherwise it waits for onResume or action 7.
                uiState.getActionsEnabled()
                        .setValue(true);
                handleOrderStatus();
            }
        } else {
            // Status 201 makes handleOrderStatus show the failed result for direct payments; the
            // actions and the title are restored before the error dialog.
            viewModel.setQuantity(201);
            handleOrderStatus();
            uiState.getActionsEnabled()
                    .setValue(true);
            uiState.getTitle()
                    .setValue(getToolbarTitle());
            ErrorDialogs.handleError(requireActivity(), result.getError());
        }
    }

    private void onCurrencySelected(List<Currency> currencies, AdapterView<?> parent, View view, int position, long id) {
        // Keeps the fees text and the currency sent by createOrder in step with the chosen entry.
        binding.text7.setText(currencies.get(position)
                .getOnlinePaymentFeesDesc());
        viewModel.getCurrency()
                .setValue(currencies.get(position));
    }

    private void onWalletChanged(Boolean refresh) {
        // Reloads without a promo code, using the Wallet's instalment count and provider type, or
        // 0 and 0. Example: a Wallet whose plan has 4 instalments gives fetchCheckout(clinic,
        // null, 4, its provider type). A payment must be selected whenever the flag is true.
        if (refresh) {
            int instalmentsCount = viewModel.getSelectedPayment()
                    .hasInstallments()
                    ? ((Wallet) viewModel.getSelectedPayment()).getInstalmentPlan()
                    .getInstalmentsCount()
                    : 0;
            int providerType = viewModel.getSelectedPayment()
                    .hasInstallments()
                    ? (int) ((Wallet) viewModel.getSelectedPayment()).getProviderType()
                    : 0;
            fetchCheckout(viewModel.getClinic(), null, instalmentsCount, providerType);
        }
    }

    private void onPaymentMethodChanged(PaymentMethod paymentMethod) {
        CheckoutBinding checkoutBinding = binding;
        // Rebinds every binding expression so the views show the new payment method.
        checkoutBinding.invalidateAll();
    }

    private void onPlaceOrderRequested(Boolean activate) {
        // Any emission from the bulk view model's loading LiveData starts an order, whatever its
        // value.
        placeOrder();
    }

    private void onPaymentVerified(Resource resource) {
        showOrderResult(resource.isSuccess());
    }

    /**
     * On error it shows the redirect's data.message parameter, if that is non-empty. Then it hides
     * the WebView and restores the navigation and actions, on both outcomes.
     */
    private void onPaymentRedirectFinished(boolean errorOccurred, Uri request) {
        if (errorOccurred && getActivity() != null) {
            String errorMessage = request.getQueryParameter("data.message");
            if (errorMessage != null && !errorMessage.isEmpty()) {
                DialogUtils.showSimpleDialog(getActivity(), getString(R.string.error), errorMessage);
            }
        }

        webViewState.getWebViewShown()
                .setValue(false);
        uiState.getNavigationVisible()
                .setValue(true);
        uiState.getActionsEnabled()
                .setValue(true);
        binding.webView.setVisibility(View.GONE);

    }

    /**
     * Reads the provider's status parameter: txn_response_code for PAY_MOB, success for VALU,
     * status otherwise. Except for TABBY_* and PAYFORT, the order id is parsed from
     * merchant_order_id or order_id. A missing status or id makes these calls throw, and
     * CheckoutWebViewClient catches that. Returns true when the WebView should not load the URL.
     */
    final boolean handlePaymentRedirect(int type, WebResourceRequest request, int id) {
        Uri uri = request.getUrl();
        boolean returned = false, invalidFollowup;
        String key = type == PaymentMethod.ProviderType.PAY_MOB.value ?
                "txn_response_code" :
                (type == PaymentMethod.ProviderType.VALU.value ? "success" : "status");
        // VALU counts as paid only when its success parameter is exactly "true".
        boolean valuSuccess = type == PaymentMethod.ProviderType.VALU.value && "true".equals(uri.getQueryParameter("success"));
        // A TABBY_* payment has returned when the URL begins with the callback URL that placeOrder
        // sent to createOrder.
        boolean tabbyReturn = (type == PaymentMethod.ProviderType.TABBY_UAE_4.value || type == PaymentMethod.ProviderType.TABBY_KSA_4.value || type == PaymentMethod.ProviderType.TABBY_UAE_6.value || type == PaymentMethod.ProviderType.TABBY_EGYPT_4.value || type == PaymentMethod.ProviderType.TABBY_QATAR.value) && uri.toString()
                .startsWith(ApiEndpoints.businessPaymentUrl());
        String status = uri.getQueryParameter(key);

        // Failure and cancellation are matched without regard to case, while the approval check
        // below needs exactly "APPROVED".
        boolean errorOccurred = uri.getBooleanQueryParameter("error_occured", false) || status.equalsIgnoreCase(
                "FAILED"), cancelRedirect = status.equalsIgnoreCase("CANCELLED");
        Log.i(CheckoutFragment.class.getSimpleName(), uri.getEncodedPath());
        // Tabby and PayFort redirects carry no order id, so the created order's id is kept
        if (type != PaymentMethod.ProviderType.TABBY_UAE_6.value && type != PaymentMethod.ProviderType.TABBY_UAE_4.value && type != PaymentMethod.ProviderType.TABBY_KSA_4.value && type != PaymentMethod.ProviderType.TABBY_EGYPT_4.value && type != PaymentMethod.ProviderType.TABBY_QATAR.value && type != PaymentMethod.ProviderType.PAYFORT.value)
            id = Integer.parseInt(uri.getQueryParameter(type == PaymentMethod.ProviderType.PAY_MOB.value || type == PaymentMethod.ProviderType.VALU.value ?
                    "merchant_order_id" :
                    "order_id"));

        // A paid redirect is verified on the server; onPaymentVerified then shows the result
        // fragment.
        if (tabbyReturn || status.equals("APPROVED") || valuSuccess) {
            String paymentId = null;
            // The payment id comes from payment_id for TABBY_*, from id for PAY_MOB and VALU, and
            // is null for other types.
            if (type == PaymentMethod.ProviderType.TABBY_UAE_6.value || type == PaymentMethod.ProviderType.TABBY_UAE_4.value || type == PaymentMethod.ProviderType.TABBY_KSA_4.value || type == PaymentMethod.ProviderType.TABBY_EGYPT_4.value || type == PaymentMethod.ProviderType.TABBY_QATAR.value)
                paymentId = uri.getQueryParameter("payment_id");
            else if (type == PaymentMethod.ProviderType.PAY_MOB.value || type == PaymentMethod.ProviderType.VALU.value)
                paymentId = uri.getQueryParameter("id");

            viewModel.loadOrderInfo(id, viewModel.getSelectedPayment()
                            .getProviderType(), paymentId)
                    .observe(this, resource -> onPaymentVerified(resource));
            invalidFollowup = false;
        } else {
            // Status 0 makes handleOrderStatus re-enable the screen when it is not paused.
            viewModel.setProcessing(false);
            viewModel.setQuantity(0);
            // The checkout takes an order again (a cancelled payment's cart is still there).
            handleOrderStatus();
            uiState.getTitle()
                    .setValue(getToolbarTitle());
            invalidFollowup = true;
        }

        Runnable runnable = () -> onPaymentRedirectFinished(errorOccurred, uri);

        if (invalidFollowup) {
            // Errors and cancellations close the WebView at once; any other status, such as
            // "PENDING", leaves it visible for 3000 ms. In both cases false lets the WebView load
            // the URL.
            long timeout = errorOccurred || cancelRedirect ? 0 : 3000;
            binding.webView.postDelayed(runnable, timeout);
            returned = false;
        } else {
            // On success the WebView closes at once, and true stops it from loading the callback
            // page.
            runnable.run();
            returned = true;
        }

        return returned;
    }

    @Override
    public boolean hasBackButton() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_checkout;
    }

    /**
     * Fetches the view models, reads the arguments into the view model and registers observers
     * tied to the fragment's lifetime. The arguments must hold a Checkout, or getAd throws.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = ViewModelModule.provideSessionViewModel(requireActivity()
                .getApplication());
        webViewState = ViewModelModule.provideAppStateStore(requireActivity()
                .getApplication());
        viewModel = ViewModelModule.provideCountersViewModel(requireActivity());
        uiState = ViewModelModule.provideCartStore(requireActivity());

        bulkViewModel = ViewModelModule.provideOrdersCenterViewModel(requireActivity());

        StatusBarHelper.setLightStatusBar(requireActivity());

        // Falls back to -1 and null when these keys are absent.
        int selectesBidId = getArguments().getInt("extra_bid_id", -1);
        Checkout checkout = (Checkout) getArguments().getSerializable("extra_checkout");
        ArrayList<Integer> bidProducts = getArguments().getIntegerArrayList("extra_bid_products");

        if (checkout.getAd() != null) {
            Glide.with(this)
                    .load(checkout.getAd()
                            .getImageUrl())
                    .preload();
        }

        viewModel.setProcessing(false);
        viewModel.setSelectedServiceIds(bidProducts);
        viewModel.setSelectedIndex(selectesBidId);
        viewModel.setCheckout(checkout);
        viewModel.setLoading(session.isGold());
        boolean isBulk = getArguments().getBoolean("extra_is_bulk", false);
        // The argument flag only sets the remote-source mode; the isBulk field is set separately
        // from the host activity in onViewCreated.
        viewModel.setUseRemoteSource(isBulk);
        ArrayList<Integer> selectedIds = getArguments().getIntegerArrayList("extra_selected_bulks_ids");
        viewModel.setSelectedProviderIds(selectedIds);

        viewModel.getPaymentMethodLiveData()
                .observe(this, paymentMethod -> onPaymentMethodChanged(paymentMethod));

        // One instance, reused each time placeOrder or handleOrderStatus shows progress.
        progressFragment = ProgressFragment.newInstance();
        setHasOptionsMenu(true);
        bulkViewModel.getLoadingLiveData()
                .observe(this, isLoading -> onPlaceOrderRequested(isLoading));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clears any items already in the menu so this screen shows no options.
        menu.clear();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks this checkout as hidden in CartStore, and the regular checkout's title goes back
        // to the cart title only while title sync is on. The request-done flag then pauses status
        // handling.
        if (isBulk) {
            uiState.getBulkCheckoutShown()
                    .setValue(false);
        } else {
            if (uiState.getTitleSyncEnabled()
                    .getValue()) uiState.getTitle()
                    .setValue(getString(R.string.cart));
            uiState.getCheckoutShown()
                    .setValue(false);
        }
        viewModel.setRequestDone(true);
    }


    @Override
    public void onResume() {
        super.onResume();

        // Marks this checkout as shown again and clears the request-done flag, so a status that
        // arrived while paused is handled here if the screen is enabled.
        if (isBulk) {
            uiState.getBulkCheckoutShown()
                    .setValue(true);
        } else {
            if (uiState.getTitleSyncEnabled()
                    .getValue()) uiState.getTitle()
                    .setValue(getString(R.string.order_confirmation));
            uiState.getCheckoutShown()
                    .setValue(true);
        }

        viewModel.setRequestDone(false);
        if (viewModel.isEnabled()) {
            handleOrderStatus();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Request 22 is the address picker from onClick. It stores the chosen clinic and
                // resolves its icon, then reloads the checkout by clinic for gold users or by
                // plain refresh for others.
                case 22:
                    viewModel.setClinic((Clinic) data.getSerializableExtra("extra_clinic"));
                    observeClinicTypes(viewModel.getClinic());
                    if (session.isGold()) {
                        fetchClinicCheckout(viewModel.getClinic());
                    } else {
                        refreshCheckout(viewModel.getClinic(), null);
                    }
                    break;

                case 62:
                    // URIs from the clip data are collected first, and a data string replaces them
                    // all. Example: three clip items and no data string give three URIs; a data
                    // string gives just that one.
                    List<Uri> selectedImages = new ArrayList<>();

                    if (data != null) {
                        String dataString = data.getDataString();
                        ClipData clipData = data.getClipData();

                        if (clipData != null) {
                            selectedImages.clear();
                            for (int i = 0; i < clipData.getItemCount(); i++) {
                                ClipData.Item item = clipData.getItemAt(i);
                                Uri uri = item.getUri();
                                selectedImages.add(uri);
                            }
                        }

                        if (dataString != null) {
                            selectedImages.clear();
                            selectedImages.add(Uri.parse(dataString));
                        }
                    }

                    Uri[] resultArray = new Uri[selectedImages.size()];
                    int i = 0;
                    for (Uri uri : selectedImages) {
                        resultArray[i++] = uri;
                    }

                    // Nothing picked: fall back to the camera output
                    if (resultArray.length == 0 && cameraImageUri != null) {
                        resultArray = new Uri[]{cameraImageUri};
                    }

                    // WebView needs each file-chooser callback answered once; clearing both fields
                    // lets the next chooser start fresh.
                    if (filePathCallback != null) {
                        filePathCallback.onReceiveValue(resultArray);
                    }
                    filePathCallback = null;
                    cameraImageUri = null;

                    break;

                default:
                    break;
            }
        } else {
            if (requestCode == 62) {
                // A cancelled chooser is answered with an empty array.
                filePathCallback.onReceiveValue(new Uri[]{});
                filePathCallback = null;
                cameraImageUri = null;
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.checkout_btn:
                AnalyticsTracker.trackEvent(activity, AnalyticsEnum.SUBMIT_ORDER, null);
                placeOrder();
                break;

            case R.id.delivery_time_container:
                AnalyticsTracker.trackEvent(activity, AnalyticsEnum.USER_CLICKED_DELIVERY_TIME, null);
                showDeliveryTimeDialog();
                break;

            case R.id.payment_method_container:
                // Adds PaymentMethodFragment with the methods, the coupon, whether the promo is
                // usable (true when there is none or it is valid) and the current currency.
                requireActivity().getSupportFragmentManager()
                        .beginTransaction()
                        .add(R.id.frame_layout,
                                PaymentMethodFragment.newInstance(viewModel.getCheckout()
                                        .getPaymentMethods(), viewModel.getCouponCode(), viewModel.getCheckout()
                                        .getPromocode() == null || viewModel.getCheckout()
                                        .getPromocode()
                                        .isValid(), viewModel.getCurrency()
                                        .getValue()))
                        .addToBackStack(null)
                        .commit();
                break;
            case R.id.button_find_promocode:
                showPromoCodeDialog();
                break;
            case R.id.button_apply_promo_code:
                // Uses whatever is typed in the promo field as the code.
                String selectedItem = binding.editTextNumber.getText()
                        .toString();
                viewModel.setPromoCode(selectedItem);
                refreshCheckout(viewModel.getClinic(), selectedItem);
                break;

            case R.id.address_container:
                AnalyticsTracker.trackEvent(activity, AnalyticsEnum.USER_CLICKED_DELIVERY_ADDRESS, null);
                // Request code 22 is handled in onActivityResult.
                startActivityForResult(ClinicsActivity.createIntentForType(activity, 1), 22);
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Binds the view model and this listener before starting the one-shot user and clinic
        // lookups, the wallet observer, the payment-method seed and the currency dropdown.
        binding = (CheckoutBinding) getBinding();
        binding.setCheckoutModel(viewModel);
        binding.setCurrency(session.getCurrency());
        binding.setClickListener(this);

        observeUser();
        observeWallet();
        initClinic();
        setupCurrencyDropdown();
        isBulk = requireActivity() instanceof BulkActivity;
    }

}
