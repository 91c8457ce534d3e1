/*
 * Loads one page of orders at a time from OrderRepository, filtered to current or past orders by
 * the selected Status, and republishes each page through the orders LiveData and orderCount. Each
 * load posts a loading result, moves the shared observer onto the repository's new LiveData with
 * observeForever, and the observer detaches itself after its first success or error, posting the
 * outcome through postResult. Status doubles as the list of tab items: selectStatus marks one
 * value selected and clears the other. Because enum constants are shared, their selection flags
 * are shared by every instance of this class.
 */
package me.codeline.toothpick.data.viewmodel.order;

import android.content.Context;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.bindings.BindingHelper;
import app.bindings.ItemViewModel;

import app.api.payload.ResultObserver;

import app.repository.OrderRepository;

import me.codeline.toothpick.data.model.order.Order;
import me.codeline.toothpick.data.viewmodel.PagedViewModel;
import app.result.Resource;

public class OrdersFragmentViewModel extends PagedViewModel {

    private MutableLiveData<ArrayList<Order>> orders = new MutableLiveData<>();
    private final List<Status> statuses = Arrays.asList(Status.values());
    private final MutableLiveData<Status> selectedStatus = new MutableLiveData<>(Status.CURRENT);
    private OrderRepository repository;
    private LiveData<Resource<ArrayList<Order>>> results;
    /**
     * -1 until the first successful load, then the size of the latest page alone, not a running
     * total.
     */
    private int orderCount = -1;
    /**
     * Both callbacks detach, so each load delivers at most one result to this observer.
     */
    private ResultObserver<ArrayList<Order>> observer =
            new ResultObserver<ArrayList<Order>>() {
                @Override
                public void onError(Exception e) {
                    postResult(false, e);
                    removeObserver();
                }

                @Override
                public void onSuccess(ArrayList<Order> result) {
                    postResult(false, null);
                    setOrderCount(result.size());
                    orders.postValue(result);
                    removeObserver();
                }
            };

    /**
     * isCurrentOrderFragment picks the list loaded first: the current orders, or else the history.
     */
    public OrdersFragmentViewModel(OrderRepository repository, boolean isCurrentOrderFragment) {
        this.repository = repository;
        // Status is chosen before loadOrders so the very first request already carries the history
        // flag.
        if (!isCurrentOrderFragment) {
            selectStatus(Status.HISTORY);
        }

        loadOrders();
    }

	/**
	 * Returns the repository's LiveData, or, with no repository, an unobserved empty
	 * MutableLiveData that leaves results unchanged.
	 */
	private LiveData<Resource<ArrayList<Order>>> loadOrders() {
        if (repository != null) {
            postResult(true, null);
            // Detaches from the previous LiveData so a late reply for an older page or status
            // cannot reach the observer.
            if (results != null) {
                removeObserver();
            }
            results =
                    repository.getOrders(
                            getPage(), selectedStatus.getValue() == Status.HISTORY);
            addObserver();
            return results;
        } else {
            return new MutableLiveData<>();
        }
    }

    private void addObserver() {
        results.observeForever(observer);
    }

    private void removeObserver() {
        results.removeObserver(observer);
    }

    @Override
    public void nextPage() {
        super.nextPage();
        // Loads with getPage() as super.nextPage leaves it; the orders LiveData is then replaced
        // by the new page, not extended.
        results = loadOrders();
    }

    public MutableLiveData<ArrayList<Order>> getOrders() {
        return orders;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public MutableLiveData<Status> getSelectedStatus() {
        return selectedStatus;
    }

    public List<Status> getStatuses() {
        return statuses;
    }

    public void refresh() {
        reset();
        results = loadOrders();
        addObserver();
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
        notifyPropertyChanged(115);
    }

    /**
     * Changes only the selection and the LiveData value; it does not reload orders. setValue
     * requires the main thread.
     */
    public void selectStatus(Status status) {
        selectedStatus.setValue(status);
        status.setSelected(true);
        for (Status status1 : getStatuses()) {
            if (!status.equals(status1)) {
                status1.setSelected(false);
            }
        }
    }

    /**
     * CURRENT starts selected and HISTORY does not.
     */
    public enum Status implements ItemViewModel {
        CURRENT(true),
        HISTORY(false);

        private ObservableBoolean selectedObservable = new ObservableBoolean();


        Status(boolean state) {

            selectedObservable.set(state);
        }

        @Override
        public String getMessage() {
            return getDisplayName();
        }

        @Override
        public String getLabel(Context context) {
            return BindingHelper.resolveText(this, context);
        }

        /**
         * E.g. HISTORY gives "History".
         */
        public String getDisplayName() {
            String name = name();
            return name.substring(0, 1).toUpperCase() + name.substring(1).toLowerCase();
        }

        public void setSelected(boolean selected) {
            selectedObservable.set(selected);
        }

        @Override
        public ObservableBoolean getLoading() {
            return selectedObservable;
        }


    }
}
