/*
 * Holds the state of one checkout flow (the fetched Checkout, the chosen clinic and texts, codes,
 * quantity and payment choice) and sends checkout and order requests to one of four repositories.
 * The useRemoteSource flag picks the path. When it is set, checkout options and orders go to the
 * bulk repository with the selected provider ids. Otherwise they go to the order repository with
 * coupon and VAT data, while bid checkouts and bid orders use the bid repository. The payment
 * choice lives in two LiveData values, which clearPaymentSelections can reset, and setters for
 * shown values fire property ids so bound views refresh.
 */
package checkout;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import app.repository.AccountRepository;
import app.repository.BidRepository;
import app.repository.BulkRepository;
import app.repository.OrderRepository;
import app.search2.SearchViewModel;

import me.codeline.toothpick.data.model.checkout.Checkout;
import me.codeline.toothpick.data.model.checkout.PaymentMethod;
import me.codeline.toothpick.data.model.checkout.PaymentMethods;
import me.codeline.toothpick.data.model.checkout.Wallet;
import me.codeline.toothpick.data.model.clinic.Clinic;
import me.codeline.toothpick.data.model.clinic.ClinicType;
import me.codeline.toothpick.data.model.order.Order;
import me.codeline.toothpick.data.model.user.Currency;
import me.codeline.toothpick.data.model.user.User;
import me.codeline.toothpick.data.viewmodel.SingleEventLiveData;
import app.result.Resource;

public class CheckoutViewModel extends SearchViewModel {

    /**
     * checkoutRepo serves createCheckout, createOrder and getOrderResult; clinicCheckoutRepo
     * serves the bid calls; orderRepo serves the bulk calls; clinicRepo serves the clinic types.
     */
    private OrderRepository checkoutRepo;
    private BidRepository clinicCheckoutRepo;
    private BulkRepository orderRepo;
    private AccountRepository clinicRepo;

    /**
     * Set only through setUseRemoteSource and false by default, so loadCheckoutOptions and
     * createOrder use checkoutRepo until it is turned on.
     */
    private boolean useRemoteSource;
    /**
     * Stays -1 until setSelectedIndex is called.
     */
    private int selectedIndex = -1;
    /**
     * Sent with every createBidOrder call, so it must be filled before a bid is ordered;
     * setSelectedServiceIds stores the caller's list itself.
     */
    private ArrayList<Integer> selectedServiceIds;
    /**
     * Sent to the bulk repository by loadCheckoutOptions and createOrder only when useRemoteSource
     * is true.
     */
    private List<Integer> selectedProviderIds;
    private Checkout checkout;
    private Clinic clinic;
    private String clinicAddress;
    private String shippingAddress;
    private boolean isRequestDone;
    private boolean isProcessing;
    private Order order;
    private int quantity = 0;
    private String couponCode;
    private String promoCode;
    private MutableLiveData<Boolean> refreshFlag;
    private String cardNumber = null;
    /**
     * A plain MutableLiveData written by selectPaymentMethod and read by getSelectedPayment.
     * paymentMethodSelection is a separate holder that clearPaymentSelections may reset to null.
     */
    private MutableLiveData<PaymentMethod> selectedPayment;
    private MutableLiveData<PaymentMethod> paymentMethodSelection;
    private String cardExpiry = null;
    /**
     * Starts as a new PaymentMethods rather than null, and setPaymentMethods replaces it whole.
     */
    private PaymentMethods paymentMethods = new PaymentMethods();
    private boolean isEnabled = true;
    private boolean isSubmitting;
    private boolean isLoading;
    /**
     * Final and created with an explicit null value; no method here writes to it, so callers set
     * it through getCurrency.
     */
    private final MutableLiveData<Currency> currencyLiveData;

    public CheckoutViewModel(
            AccountRepository clinicRepo, OrderRepository checkoutRepo,
            BidRepository clinicCheckoutRepo, BulkRepository orderRepo) {
        // The AccountRepository goes to the superclass as well as into clinicRepo.
        super(clinicRepo);

        selectedServiceIds = new ArrayList<>();
        selectedProviderIds = new ArrayList<>();
        selectedPayment = new MutableLiveData<>();
        // Both event holders are SingleEventLiveData instances held in MutableLiveData fields.
        paymentMethodSelection = new SingleEventLiveData<>();
        refreshFlag = new SingleEventLiveData<>();
        currencyLiveData = new MutableLiveData<>(null);

        this.checkoutRepo = checkoutRepo;
        this.clinicCheckoutRepo = clinicCheckoutRepo;
        this.clinicRepo = clinicRepo;
        this.orderRepo = orderRepo;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public ArrayList<Integer> getSelectedServiceIds() {
        return selectedServiceIds;
    }

    public Checkout getCheckout() {
        return checkout;
    }

    public Clinic getClinic() {
        return clinic;
    }

    public String getClinicAddress() {
        return clinicAddress;
    }

    /**
     * Passes straight through to the account repository.
     */
    public LiveData<List<ClinicType>> getClinicTypes2() {
        return clinicRepo.getClinicTypes();
    }
    public MutableLiveData<Currency> getCurrency() {
        return currencyLiveData;
    }
    public String getShippingAddress() {
        return shippingAddress;
    }

    public Order getOrder() {
        return order;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public MutableLiveData<Boolean> getRefreshFlag() {
        return refreshFlag;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public PaymentMethod getSelectedPayment() {
        // Null until selectPaymentMethod has been called.
        return selectedPayment.getValue();
    }

    public MutableLiveData<PaymentMethod> getPaymentMethodLiveData() {
        return selectedPayment;
    }

    public String getCardExpiry() {
        return cardExpiry;
    }

    public MutableLiveData<PaymentMethod> getPaymentMethodSelection() {
        return paymentMethodSelection;
    }

    /**
     * The same selection as getPaymentMethodSelection; the instalment sheet posts the method of
     * the plan picked there.
     */
    public MutableLiveData<PaymentMethod> getSelectedPaymentMethod() {
        return paymentMethodSelection;
    }

    /**
     * The payment method of the order, as the summary shows it.
     */
    public PaymentMethod getPaymentMethod() {
        return getSelectedPayment();
    }

    /**
     * The icon of the clinic's type (kept with setClinicAddress).
     */
    public String getImageUrl() {
        return clinicAddress;
    }

    /**
     * The chosen delivery day and time (kept with setShippingAddress).
     */
    public String getDeliveryTime() {
        return shippingAddress;
    }

    public boolean isRequestDone() {
        return isRequestDone;
    }

    public boolean isProcessing() {
        return isProcessing;
    }

    public void setRequestDone(boolean requestDone) {
        isRequestDone = requestDone;
    }

    public void setSubmitting(boolean submitting) {
        isSubmitting = submitting;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public LiveData<Resource<Checkout>> fetchCheckout(
            int cartId, ArrayList<Integer> ids, Clinic clinic) {
        // With no bid repository, this returns a new LiveData that holds no value.
        if (clinicCheckoutRepo != null)
            return clinicCheckoutRepo.createClinicCheckout(cartId, ids, clinic);
        return new MutableLiveData<>();
    }

    /**
     * Orders the bid's selected products (the service ids the bid checkout was fetched for).
     */
    public LiveData<Resource<Order>> createBidOrder(int bidId, int clinicId, int paymentId, String scheduleDay, String scheduleTime) {
        // Takes the product ids from selectedServiceIds rather than from a parameter, so
        // setSelectedServiceIds must run first.
        return clinicCheckoutRepo.createBidOrder(bidId, selectedServiceIds, clinicId, paymentId, scheduleDay, scheduleTime);
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setSelectedServiceIds(ArrayList<Integer> selectedServiceIds) {
        this.selectedServiceIds = selectedServiceIds;
    }

    public void setUseRemoteSource(boolean useRemoteSource) {
        this.useRemoteSource = useRemoteSource;
    }

    public void setLoyaltyPoints(int points) {
        // getUser must currently hold a non-null user, or the next line throws. The points are
        // written as the user's cart count and then saved through updateUser.
        User user = getUser().getValue();
        user.setCartCount(points);
        updateUser(user);
    }

    public void setCheckout(Checkout checkout) {
        this.checkout = checkout;
        // Each of these setters fires its own fixed property id after storing the value, so views
        // bound to it re-read it.
        notifyPropertyChanged(34);
    }

    public void setClinic(Clinic clinic) {
        this.clinic = clinic;
        notifyPropertyChanged(37);
    }

    public void setClinicAddress(String clinicAddress) {
        this.clinicAddress = clinicAddress;
        notifyPropertyChanged(39);
    }

    public void setShippingAddress(String shippingAddress) {
        this.shippingAddress = shippingAddress;
        notifyPropertyChanged(48);
    }

    public void setLoading(boolean loading) {
        // Unlike setProcessing, this fires no property change.
        isLoading = loading;
    }

    @Override
    public boolean isLoading() {
        return isLoading;
    }

    public void setProcessing(boolean processing) {
        isProcessing = processing;
        notifyPropertyChanged(97);
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
        notifyPropertyChanged(109);
    }

    public void setPaymentMethods(PaymentMethods paymentMethods) {
        this.paymentMethods = paymentMethods;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public void setSelectedProviderIds(List<Integer> selectedProviderIds) {
        this.selectedProviderIds = selectedProviderIds;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void selectPaymentMethod(PaymentMethod method) {
        selectedPayment.setValue(method);
    }

    public void setCardExpiry(String cardExpiry) {
        this.cardExpiry = cardExpiry;
    }

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    public LiveData<Resource<Checkout>> loadCheckoutOptions(
            int clinicId, String couponCode, int vat, int vatSettings) {
        // couponCode, vat and vatSettings reach only the checkoutRepo path. For example, with
        // useRemoteSource true and orderRepo null, the checkoutRepo branch is skipped and an empty
        // LiveData is returned.
        if (useRemoteSource) {
            if (orderRepo != null)
                return orderRepo.createBulkCheckout(clinicId, selectedProviderIds);
        } else if (checkoutRepo != null)
            return checkoutRepo.createCheckout(clinicId, couponCode, vat, vatSettings);
        return new MutableLiveData<>();
    }

    public LiveData<Resource<Order>> createOrder(
            int clinicId, int addressId, String couponCode,
            String phone, String note, Integer tax, int vatSettings, String paymentName,
            String paymentLogo, int paymentId, int paymentsTemplateId) {

        if (useRemoteSource) {
            if (orderRepo != null) {
                // The remote path drops couponCode and paymentId. It hands phone to the parameter
                // createOrderRemote calls lang and passes paymentsTemplateId in its last slot.
                return createOrderRemote(selectedProviderIds, clinicId, addressId, phone, note,
                        tax, vatSettings, paymentName, paymentLogo, paymentsTemplateId);
            }
        } else if (checkoutRepo != null) {
            return checkoutRepo.createOrder(clinicId, addressId, couponCode, phone, note,
                    tax, vatSettings, paymentName, paymentLogo, paymentId, paymentsTemplateId);
        }
        // Reached when the repository for the chosen path is null; the returned LiveData holds no
        // value.
        return new MutableLiveData<>();
    }

    public LiveData<Resource<Order>> createOrderRemote(
             List<Integer> providers, int clinicId, int addressId,
            String lang, String note, Integer tax, int vatSettings, String paymentName,
            String paymentLogo, int paymentId) {
        // Needs orderRepo to be non-null; createOrder checks this before calling, so direct
        // callers must do the same.
        return orderRepo.createOrder(providers, clinicId, addressId,
                lang, note, tax, vatSettings, paymentName, paymentLogo, paymentId);
    }

    public LiveData<Resource<Object>> loadOrderInfo(int orderId, int orderType, String payGateId) {
        // Uses checkoutRepo whatever useRemoteSource is.
        return checkoutRepo.getOrderResult(orderId, orderType, payGateId);
    }

    /**
     * Unticks every offline, online and instalment method, and every wallet except exclude, whose
     * state is left as it is. The shared selection is then cleared when forced is true, or when
     * exclude has no instalments and a selection is present. For example, a wallet with
     * instalments passed with forced false keeps the current selection.
     */
    public void clearPaymentSelections(PaymentMethod exclude, boolean forced) {
        for (PaymentMethod method : paymentMethods.getOffline()) {
            method.setChecked(false);
        }
        for (PaymentMethod method : paymentMethods.getOnline()) {
            method.setChecked(false);
        }
        for (PaymentMethod method : paymentMethods.getInstallments()) {
            method.setChecked(false);
        }
        // Wallets are compared to exclude with equals, and the ones that differ also lose their
        // selected instalment.
        for (Wallet method : paymentMethods.getWallets()) {
            if (!method.equals(exclude)) {
                method.setChecked(false);
                method.setSelectedInstallment(null);
            }
        }
        // When forced is true, the right-hand side that reads exclude is not evaluated.
        if (forced || (!exclude.hasInstallments() && paymentMethodSelection.getValue() != null))
            paymentMethodSelection.setValue(null);
    }

    public void resetPaymentSelections(boolean forced) {
        // Since no wallet equals null, every wallet is cleared; with forced true, the check on
        // exclude is skipped.
        clearPaymentSelections(null, forced);
    }

}
