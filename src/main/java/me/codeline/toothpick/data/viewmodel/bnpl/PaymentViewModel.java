/*
 * Backs the payment screens for one user: a paged payment list, a single payment, creating or
 * refunding a payment, and a payment note. Each request swaps in a new repository LiveData and
 * attaches a matching callback with observeForever. The callback detaches after its first success
 * or error, publishing into paymentsData, paymentData, refundData or noteData. Nothing loads at
 * construction, so a screen starts with reload, loadPayment or another load method. Form values
 * such as reference, page, filter, amount, offset and page size are set through setters and read
 * when loadPaymentDetail runs.
 */
package me.codeline.toothpick.data.viewmodel.bnpl;

import androidx.databinding.Bindable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.api.payload.ResultObserver;
import app.result.Resource;
import app.repository.BnplRepository;

import me.codeline.toothpick.data.model.bnpl.Payment;
import me.codeline.toothpick.data.model.bnpl.Payment.ChipStatus;
import me.codeline.toothpick.data.model.bnpl.PaymentProvider;
import me.codeline.toothpick.data.model.user.Currency;
import me.codeline.toothpick.data.viewmodel.PagedViewModel;

public class PaymentViewModel extends PagedViewModel {

    private final BnplRepository repository;

    private LiveData<Resource<Payment>> paymentSource;

    private LiveData<Resource<Payment>> paymentDetailSource;

    private LiveData<Resource<String>> noteSource;

    private LiveData<Resource<ArrayList<Payment>>> paymentsSource;
    private final MutableLiveData<ArrayList<Payment>> paymentsData = new MutableLiveData<>();
    private final MutableLiveData<Payment> paymentData = new MutableLiveData<>();
    private final MutableLiveData<Payment> refundData = new MutableLiveData<>();
    private final MutableLiveData<String> noteData = new MutableLiveData<>();


    private final MutableLiveData<PaymentProvider> providerData = new MutableLiveData<>(null);
    private final MutableLiveData<Currency> currencyData = new MutableLiveData<>(null);
    private int resultCount = -1;
    private String query;


    private double amount;
    private String keyword;

    private String startDate;
    private String endDate;
    /**
     * Starts at -1 and is changed only by setPage. loadPaymentDetail sends it and getPageNumber
     * returns it, while list paging uses the parent's getPage instead.
     */
    private int page = -1;
    private String filter;
    private int userId;

    private String reference;

    /**
     * Only the full-refund and partial-refund chips are offered, and full refund is selected at
     * the start.
     */
    private final List<ChipStatus> chipStatuses = Arrays.asList(ChipStatus.FULL_REFUND, ChipStatus.PARTIAL_REFUND);
    private ChipStatus selectedChip = ChipStatus.FULL_REFUND;
    private boolean enabledFilters;
    private boolean visibleFilters;
    private String sortBy;
    private String sortOrder;
    /**
     * No date filter is set on this screen's lists, so reload and nextPage ask for all dates.
     */
    private BNPLActivityViewModel.Date dateFilter = BNPLActivityViewModel.Date.ALL;
    private int pageSize;
    private int offset;
    private String status;
    private boolean compact;

    private boolean expanded;


    /**
     * The filters start visible and enabled, and userId stays fixed for the life of the view
     * model.
     */
    public PaymentViewModel(BnplRepository repository, int userId) {
        this.repository = repository;
        this.visibleFilters = true;
        this.enabledFilters = true;
        this.userId = userId;
    }

    private ResultObserver<ArrayList<Payment>> paymentsCallback = new ResultObserver<ArrayList<Payment>>() {
        @Override
        public void onError(Exception exception) {
            postResult(false, exception);
            removePaymentsObserver();
        }

        @Override
        public void onSuccess(ArrayList<Payment> payments) {
            postResult(false, null);
            setResultCount(payments.size());
            paymentsData.postValue(payments);
            removePaymentsObserver();
        }
    };

    private ResultObserver<Payment> paymentCallback = new ResultObserver<Payment>() {
        @Override
        public void onError(Exception exception) {
            postResult(false, exception);
            removePaymentObserver();
        }

        @Override
        public void onSuccess(Payment payment) {
            postResult(false, null);
            paymentData.postValue(payment);
            removePaymentObserver();
        }
    };

    /**
     * Serves both loadPaymentDetail and refundPayment, which share paymentDetailSource. Starting
     * one therefore detaches the other's pending result, and both publish into refundData.
     */
    private ResultObserver<Payment> detailCallback = new ResultObserver<Payment>() {
        @Override
        public void onError(Exception exception) {
            postResult(false, exception);
            paymentDetailSource.removeObserver(detailCallback);
        }

        @Override
        public void onSuccess(Payment payment) {
            postResult(false, null);
            refundData.postValue(payment);
            paymentDetailSource.removeObserver(detailCallback);
        }
    };


    private ResultObserver<String> noteCallback = new ResultObserver<String>() {
        @Override
        public void onError(Exception exception) {
            postResult(false, exception);
            noteSource.removeObserver(noteCallback);
        }

        @Override
        public void onSuccess(String text) {
            postResult(false, null);
            noteData.postValue(text);
            noteSource.removeObserver(noteCallback);
        }
    };

    private void observeNote() {
        noteSource.observeForever(noteCallback);
    }

    private void observePayment() {
        paymentSource.observeForever(paymentCallback);
    }

    private void observePayments() {
        paymentsSource.observeForever(paymentsCallback);
    }


    private void observePaymentDetail() {
        paymentDetailSource.observeForever(detailCallback);
    }


    private void removePaymentsObserver() {
        paymentsSource.removeObserver(paymentsCallback);
    }

    private void removePaymentObserver() {
        paymentSource.removeObserver(paymentCallback);
    }


    /**
     * providerData and currencyData start out null and must be set before this call, because their
     * ids are read directly. The other form fields are sent as they stand: Java defaults if never
     * set, and -1 for page.
     */
    public LiveData<Resource<Payment>> loadPaymentDetail() {
        if (repository != null) {
            postResult(true, null);
            if (paymentDetailSource != null) paymentDetailSource.removeObserver(detailCallback);
            paymentDetailSource = repository.createPayment(reference, page, filter, sortBy, status, sortOrder, providerData.getValue().getProviderId(),pageSize, amount,offset, currencyData.getValue().getId());
            observePaymentDetail();
            return paymentDetailSource;
        } else {
            return new MutableLiveData<>();
        }
    }

    /**
     * The id, note and amount go straight to the repository, and the outcome arrives in refundData
     * through detailCallback.
     */
    public LiveData<Resource<Payment>> refundPayment(int id, String note, double amount) {
        if (repository != null) {
            postResult(true, null);
            if (paymentDetailSource != null) paymentDetailSource.removeObserver(detailCallback);
            paymentDetailSource = repository.makePayment(id, note, amount);
            observePaymentDetail();
            return paymentDetailSource;
        } else {
            return new MutableLiveData<>();
        }
    }

    @Bindable
    public MutableLiveData<Currency> getCurrencyData() {
        return currencyData;
    }

    @Bindable
    public String getQuery() {
        return query;
    }

    @Bindable
    public MutableLiveData<String> getNoteData() {
        return noteData;
    }

    public String getReference() {
        return reference;
    }

    @Bindable
    public int getPageNumber() {
        return page;
    }

    public String getFilter() {
        return filter;
    }

    public MutableLiveData<Payment> getPaymentData() {
        return paymentData;
    }

    @Bindable
    public MutableLiveData<PaymentProvider> getProviderData() {
        return providerData;
    }

    @Bindable
    public ChipStatus getSelectedChip() {
        return selectedChip;
    }

    @Bindable
    public List<ChipStatus> getChipStatuses() {
        return chipStatuses;
    }


    @Bindable
    public MutableLiveData<Payment> getRefundData() {
        return refundData;
    }

    @Bindable
    public boolean isEnabledFilters() {
        return enabledFilters;
    }

    @Bindable
    public boolean isVisibleFilters() {
        return visibleFilters;
    }

    /**
     * The payment form's submit button follows the enabled flag (binding field 25).
     */
    public boolean canSubmit() {
        return enabledFilters;
    }

    /**
     * The payment form's inputs follow the visible flag (binding field 59).
     */
    public boolean isFormEnabled() {
        return visibleFilters;
    }

    /**
     * The provider picked in the payment form.
     */
    public MutableLiveData<PaymentProvider> getSelectedProvider() {
        return getProviderData();
    }

    public boolean isCompact() {
        return compact;
    }
    public boolean isExpanded(){
        return expanded;
    }


    /**
     * The list request is rebuilt from this object's own keyword and date strings, with the date
     * filter always ALL.
     */
    public void reload() {
        reset();
        paymentsSource = loadPayments(dateFilter, startDate, endDate, keyword);
        observePayments();
    }


    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }


    public void setEnabledFilters(boolean enabledFilters) {
        this.enabledFilters = enabledFilters;
        notifyPropertyChanged(25);
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setVisibleFilters(boolean visibleFilters) {
        this.visibleFilters = visibleFilters;
        notifyPropertyChanged(59);
    }

    public void setCompact(boolean compact) {
        this.compact = compact;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }


    @Bindable
    public int getResultCount() {
        return resultCount;
    }

    /**
     * Holds -1 until the first list request succeeds, and after that the size of the latest page.
     */
    public void setResultCount(int resultCount) {
        this.resultCount = resultCount;
        notifyPropertyChanged(115);
    }

    /**
     * Stores the chosen chip, then marks it selected and clears every other offered chip. The
     * selected flags live on the ChipStatus values, not in this view model.
     */
    public void selectChip(ChipStatus chipStatus) {
        this.selectedChip = chipStatus;
        notifyPropertyChanged(157);
        chipStatus.setSelected(true);
        List<ChipStatus> chipStatuses = getChipStatuses();
        for (ChipStatus status: chipStatuses ){
            if (!chipStatus.equals(status)){
                status.setSelected(false);
            }
        }
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public void nextPage() {
        super.nextPage();
        paymentsSource = loadPayments(dateFilter, startDate, endDate, keyword);
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    /**
     * Detaching an earlier payment source first keeps its late result from reaching paymentData.
     */
    public LiveData<Resource<Payment>> loadPayment(int paymentId) {
        if (repository != null) {
            postResult(true, null);
            if (paymentSource != null) removePaymentObserver();
            paymentSource = repository.getPayment(paymentId);
            observePayment();
            return paymentSource;
        } else {
            return new MutableLiveData<>();
        }
    }

    public LiveData<Resource<ArrayList<Payment>>> loadPayments(BNPLActivityViewModel.Date dateFilter, String startDate, String endDate, String keyword) {
        if (repository != null) {
            postResult(true, null);
            if (paymentsSource != null) removePaymentsObserver();
            // Unlike BNPLActivityViewModel.loadPayments, this sends pageSize and no status type;
            // with ALL, the date type sent is 0.
            paymentsSource = repository.getPayments(getPage(),pageSize, userId, dateFilter.getType(), startDate, endDate, keyword);
            observePayments();
            return paymentsSource;
        } else {
            return new MutableLiveData<>();
        }
    }

    /**
     * The query is stored after the request starts. getQuery is bindable, but no change
     * notification is sent for it. The text arrives in noteData through noteCallback.
     */
    public LiveData<Resource<String>> loadPaymentNote(int paymentId, String q) {
        if (repository != null) {
            postResult(true, null);
            if (noteSource != null) noteSource.removeObserver(noteCallback);
            noteSource = repository.getPaymentToken(paymentId, q);
            observeNote();
            this.query = q;
            return noteSource;
        } else {
            return new MutableLiveData<>();
        }
    }

}
