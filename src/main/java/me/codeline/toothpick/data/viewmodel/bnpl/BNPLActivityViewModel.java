/*
 * Lists a user's payments in pages and can download them as a file, filtered by a status chip, a
 * date filter with optional start and end dates, and a keyword. loadPayments and loadDocument each
 * swap in a new repository LiveData and attach their own callback with observeForever. Each
 * callback detaches after its first success or error, publishing to paymentsData with resultCount,
 * or to documentData. Both requests read the selected FilterStatus, whose selected flags live on
 * the enum constants and are therefore shared by every instance. Changing a filter fetches
 * nothing; the new value is sent with the next request.
 */
package me.codeline.toothpick.data.viewmodel.bnpl;

import android.content.Context;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.api.payload.ResultObserver;
import app.bindings.BindingHelper;
import app.bindings.ItemViewModel;
import app.result.Resource;
import app.repository.BnplRepository;

import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.bnpl.Payment;
import me.codeline.toothpick.data.model.bnpl.PaymentProvider;
import me.codeline.toothpick.data.viewmodel.PagedViewModel;

public class BNPLActivityViewModel extends PagedViewModel {

    /**
     * Each constant pairs the type code sent to the repository with a string resource: ALL sends 0
     * and DATE_RANGE sends 4.
     */
    public enum Date implements Serializable {
        ALL(0, R.string.all),
        DATE_RANGE(4, R.string.date_range);

        private final int label;
        private final int type;

        Date(int type, int label) {
            this.type = type;
            this.label = label;
        }

        public int getType() {
            return type;
        }
    }

    private BnplRepository repository;

    private LiveData<Resource<ArrayList<Payment>>> paymentsSource;
    private LiveData<Resource<Payment>> paymentSource;
    private LiveData<Resource<byte[]>> documentSource;

    private final MutableLiveData<ArrayList<Payment>> paymentsData = new MutableLiveData<>();
    private final MutableLiveData<Payment> paymentData = new MutableLiveData<>();
    private final MutableLiveData<byte[]> documentData = new MutableLiveData<>();
    private final MutableLiveData<PaymentProvider> providerData = new MutableLiveData<>(null);
    private int resultCount = -1;
    private MutableLiveData<Date> dateFilter;
    private MutableLiveData<String> keywordData;

    private String startDate;
    private String endDate;
    private MutableLiveData<Boolean> loadingData;
    private String keyword;
    private int userId;
    private int pageSize;
    /**
     * Arrays.asList over values() gives a fixed-size list that holds the shared enum constants
     * themselves.
     */
    private final List<FilterStatus> filterStatuses = Arrays.asList(FilterStatus.values());
    private MutableLiveData<FilterStatus> selectedFilter;


    public BNPLActivityViewModel(BnplRepository repository) {
        this.repository = repository;
        this.dateFilter = new MutableLiveData<>(Date.ALL);
        this.keywordData = new MutableLiveData<>();
        this.loadingData = new MutableLiveData<>(false);
        // CURRENT starts selected and the shared enum flags are reset to match; selectFilter must
        // keep the two in step.
        this.selectedFilter = new MutableLiveData<>(FilterStatus.CURRENT);
        for (FilterStatus status : filterStatuses) {
            status.setSelected(status == FilterStatus.CURRENT);
        }
    }

    /**
     * Reads documentSource when detaching, so that field must still be the source this callback
     * was attached to. loadDocument replaces it only after detaching.
     */
    private ResultObserver<byte[]> documentCallback = new ResultObserver<byte[]>() {
        @Override
        public void onError(Exception exception) {
            postResult(false, exception);
            documentSource.removeObserver(documentCallback);
        }

        @Override
        public void onSuccess(byte[] data) {
            postResult(false, null);
            documentData.postValue(data);
            documentSource.removeObserver(documentCallback);
        }
    };

    private void observeDocument() {
        documentSource.observeForever(documentCallback);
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
            paymentSource.removeObserver(paymentCallback);
        }

        @Override
        public void onSuccess(Payment payment) {
            postResult(false, null);
            paymentData.postValue(payment);
            paymentSource.removeObserver(paymentCallback);
        }
    };



    private void observePayments() {
        paymentsSource.observeForever(paymentsCallback);
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    private void removePaymentsObserver() {
        paymentsSource.removeObserver(paymentsCallback);
    }


    public MutableLiveData<byte[]> getDocumentData() {
        return documentData;
    }

    public MutableLiveData<ArrayList<Payment>> getPaymentsData() {
        return paymentsData;
    }

    @Bindable
    public int getResultCount() {
        return resultCount;
    }

    @Bindable
    public LiveData<Boolean> getLoadingState() {
        return loadingData;
    }

    @Bindable
    public MutableLiveData<String> getKeywordData() {
        return keywordData;
    }

    public List<FilterStatus> getFilterStatuses() {
        return filterStatuses;
    }

    /**
     * Unboxes loadingData's value, which starts false and is only ever set from a primitive, so it
     * is never null here.
     */
    public boolean isLoading() {
        return loadingData.getValue();
    }


    /**
     * The keyword sent comes from keywordData, not from the keyword field that setKeyword changes.
     * The date type comes from the dateFilter LiveData, which starts as ALL.
     */
    public void reload() {
        reset();
        paymentsSource = loadPayments(dateFilter.getValue(), startDate, endDate, keywordData.getValue());
        observePayments();
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setKeyword(String q){
        keyword = q;
    }

    public void setStartDate(String sd){
        startDate =sd;
    }
    public void setEndDate(String ed){
        endDate = ed;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setResultCount(int resultCount) {
        this.resultCount = resultCount;
        notifyPropertyChanged(115);
    }


    public void setLoading(boolean loading) {
        loadingData.setValue(loading);
    }

    /**
     * Must run on the main thread because it uses setValue. It marks the chosen constant selected
     * and clears the others, so choosing HISTORY leaves only HISTORY's flag true. No request is
     * made here; the new type is sent on the next reload, nextPage or loadDocument.
     */
    public void selectFilter(FilterStatus chipStatus) {
        selectedFilter.setValue(chipStatus);
        chipStatus.setSelected(true);
        List<FilterStatus> chipStatuses = getFilterStatuses();
        for (FilterStatus status : chipStatuses) {
            if (!chipStatus.equals(status)) {
                status.setSelected(false);
            }
        }
    }


    @Override
    public void nextPage() {
        super.nextPage();
        paymentsSource = loadPayments(dateFilter.getValue(), startDate, endDate, keywordData.getValue());
    }

    /**
     * userId is 0 until setUserId is called. The status type comes from selectedFilter and the
     * date type from the argument, so CURRENT with ALL sends 1 and 0.
     */
    public LiveData<Resource<ArrayList<Payment>>> loadPayments(Date dateFilter, String startDate, String endDate, String keyword) {
        if (repository != null) {
            postResult(true, null);
            // Detaching first stops a late result for an older page from reaching
            // paymentsCallback.
            if (paymentsSource != null) {
                removePaymentsObserver();
            }
            paymentsSource = repository.getPayments(getPage(), userId, selectedFilter.getValue().type, dateFilter.getType(), startDate, endDate, keyword);
            observePayments();
            return paymentsSource;
        } else {
            return new MutableLiveData<>();
        }
    }

    public LiveData<Resource<byte[]>> loadDocument(Date dateFilter, String startDate, String endDate, String keyword ) {
        if (repository != null) {
            postResult(true, null);
            if (documentSource != null) {
                documentSource.removeObserver(documentCallback);
            }
            // Sends the same filters as loadPayments but in a different argument order, with the
            // date type first and the page second.
            documentSource = repository.getPaymentFile(dateFilter.getType(), getPage(), userId, selectedFilter.getValue().type, startDate, endDate, keyword);
            observeDocument();
            return documentSource;
        } else {
            return new MutableLiveData<>();
        }
    }

    public int getUserId() {
        return userId;
    }

    @Bindable
    public String getKeyword() {
        return keyword;
    }

    public MutableLiveData<Date> getDateFilter() {
        return dateFilter;
    }

    /**
     * Each constant carries the status type sent to the repository and an observable selected
     * flag; CURRENT starts selected.
     */
    public enum FilterStatus implements ItemViewModel {
        CURRENT(1, true), HISTORY(2), ACCOUNTING(3);


        private final int type;
        private ObservableBoolean selectedObservable = new ObservableBoolean();

        FilterStatus(int type) {
            this(type, false);
        }

        @Override
        public String getLabel(Context context) {
            return BindingHelper.resolveText(this, context);
        }


        public String getDisplayName() {
            String name = name();
            // Converts the constant name to title case, so HISTORY becomes "History".
            return name.substring(0, 1).toUpperCase() + name.substring(1).toLowerCase();
        }

        FilterStatus(int type, boolean selected) {
            this.type = type;
            selectedObservable.set(selected);
        }

        /**
         * The interface's loading observable carries this chip's selected flag.
         */
        @Override
        public ObservableBoolean getLoading() {
            return selectedObservable;
        }

        @Override
        public String getMessage() {
            return getDisplayName();
        }


        public void setSelected(boolean selected) {
            selectedObservable.set(selected);

        }
    }
}
