package me.codeline.toothpick.data.viewmodel.notification;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.repository.NotificationRepository;

import app.api.payload.ResultObserver;

import me.codeline.toothpick.data.model.notification.Notification;
import me.codeline.toothpick.data.viewmodel.PagedViewModel;
import app.result.Resource;

/**
 * Pages notifications for the selected status and publishes each loaded page to the notifications
 * LiveData.
 */
public class NotificationViewModel extends PagedViewModel {

    private LiveData<Resource<ArrayList<Notification>>> results;
    private MutableLiveData<ArrayList<Notification>> notifications = new MutableLiveData<>();
    private boolean loading = false;
    /**
     * The first page of the selected status came back empty.
     */
    private boolean empty;
    private final List<Notification.Status> statuses = Arrays.asList(Notification.Status.UNREAD, Notification.Status.READ);
    private Notification.Status selectedStatus = Notification.Status.UNREAD;
    private ResultObserver<ArrayList<Notification>> observer;
    private NotificationRepository repository;

    /**
     * The observer is built before loading, because the constructor's load attaches it right away.
     */
    NotificationViewModel(NotificationRepository repository) {
        // The observer detaches itself after one result, so each request delivers once.
        this.observer = new ResultObserver<ArrayList<Notification>>() {
            @Override
            public void onError(Exception e) {
                postResult(false, e);
                removeObserver();
            }

            @Override
            public void onSuccess(ArrayList<Notification> result) {
                if (getPage() == 1) {
                    empty = result == null || result.isEmpty();
                    notifyPropertyChanged(58);
                }
                postResult(false, null);
                notifications.postValue(result);
                removeObserver();
            }
        };

        this.repository = repository;

        // The first load happens on construction, with the UNREAD status by default.
        loadNotifications(selectedStatus.getValue());
    }

    private void removeObserver() {
        results.removeObserver(observer);
    }

    private void addObserver() {
        results.observeForever(observer);
    }


    @Override
    public void nextPage() {
        super.nextPage();
        // loadNotifications already attaches the observer, so this adds it a second time to the
        // same results.
        results = loadNotifications(selectedStatus.getValue());
        addObserver();
    }

    /**
     * With no repository this returns an empty LiveData and leaves results untouched, so later
     * observer calls use the previous value.
     */
    public LiveData<Resource<ArrayList<Notification>>> loadNotifications(int filter) {
        if (repository != null) {
            postResult(true, null);
            if (results != null) {
                removeObserver();
            }
            results = repository.getNotifications(getPage(), filter);
            addObserver();
            return results;
        } else {
            return new MutableLiveData<>();
        }
    }

    public MutableLiveData<ArrayList<Notification>> getNotifications() {
        return notifications;
    }

    public Notification.Status getSelectedStatus() {
        return selectedStatus;
    }

    public List<Notification.Status> getStatuses() {
        return statuses;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isEmpty() {
        return empty;
    }

    public void refresh() {
        reset();
        results = loadNotifications(selectedStatus.getValue());
        addObserver();
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public MutableLiveData<Resource<String>> getNotificationTitle(int id) {
        if (repository != null) {
            return repository.getNotificationMessage(id);
        } else {
            return new MutableLiveData<>();
        }

    }


	public enum Action {
        ORDER("order"),
        ORDER_CANCELLED("order_cancelled"),
        PROBLEM("problem"),
        ALERT_ON("alert_on"),
        SUPPLIER_MESSAGE("supplier_message"),
        PRODUCT_REQUEST("ProductRequest"),
        EXPORT("Export"),
        EDIT_CART_PRODUCT_PRICE("SalesCartProduct"),
        PRODUCT_STOCK("ProductStock"),
        QUOTE_REQUEST_PRODUCT("QuoteRequestProduct"),
        PRODUCT_DETAILS("product_details"),
        PATIENT_PAYMENT("patient_payment"),
        CONTACT_WALLET("contact_wallet"),
        TOOTHPICK_WALLET("toothpick_wallet"),
        PROMO_CODE("promo_code"),
        PURCHASED_TICKET("purchased_ticket");

        private final String value;

        Action(String value) {
            this.value = value;
        }

        /**
         * Returns null when no value matches; matching is case-sensitive, e.g. "export" does not
         * match EXPORT.
         */
        public static Action fromValue(String text) {
            for (Action b : Action.values()) {
                if (b.getValue().equals(text)) {
                    return b;
                }
            }
            return null;
        }

        public String getValue() {
            return value;
        }
    }

    public MutableLiveData<Resource<String>> getEmptyMessage() {
        if (repository != null) {
            return repository.markNotificationsRead();
        } else {
            return new MutableLiveData<>();
        }

    }

    /**
     * Status selection flags are on shared enum constants, so they change for every holder of
     * them; this does not reload.
     */
    public void selectStatus(Notification.Status status) {
        selectedStatus = status;
        status.setSelected(true);
        for (Notification.Status filter : getStatuses()) {
            if (!status.equals(filter)) {
                filter.setSelected(false);
            }
        }
    }
}
