/*
 * Loads the suborders of one order through OrderRepository and exposes them as LiveData, reporting
 * progress through the inherited postResult and setRefreshing. Each load drops the previous
 * repository LiveData, observes a new one forever and detaches on the first result. onCleared
 * detaches as well, so no observer outlives the view model.
 */
package app.order.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import app.api.payload.ResultObserver;
import app.repository.OrderRepository;
import app.result.Resource;

import me.codeline.toothpick.data.model.order.Order;
import me.codeline.toothpick.data.model.suborder.Suborder;
import me.codeline.toothpick.data.viewmodel.PagedViewModel;

/**
 * The suborders of one order (one per supplier), loaded when the view model is built and again on
 * reload.
 */
public class SuborderViewModel extends PagedViewModel {

    private final OrderRepository repository;
    private final int orderId;
    private Order order;
    /**
     * The repository LiveData of the current load, replaced on each reload.
     */
    private LiveData<Resource<ArrayList<Suborder>>> subordersSource;
    /**
     * The list the screen observes. It is set only on success, so after an error it keeps the
     * previous list.
     */
    private final MutableLiveData<ArrayList<Suborder>> suborders = new MutableLiveData<>();

    public SuborderViewModel(OrderRepository repository, int orderId) {
        this.repository = repository;
        this.orderId = orderId;
        loadSuborders();
    }

    private void loadSuborders() {
        // Detaches from the previous source, so a late result from an older load is not delivered
        // after a reload.
        if (subordersSource != null) {
            subordersSource.removeObserver(subordersObserver);
        }
        // Posts true with no error before the request starts; each outcome below posts false.
        postResult(true, null);
        subordersSource = repository.getSuborders(orderId);
        subordersSource.observeForever(subordersObserver);
    }

    /**
     * Detaches after the first result, so each load is delivered once.
     */
    private final ResultObserver<ArrayList<Suborder>> subordersObserver = new ResultObserver<ArrayList<Suborder>>() {
        @Override
        public void onSuccess(ArrayList<Suborder> data) {
            subordersSource.removeObserver(this);
            setRefreshing(false);
            postResult(false, null);
            // A null payload becomes an empty list, so observers never receive null after a
            // success.
            suborders.setValue(data != null ? data : new ArrayList<>());
        }

        @Override
        public void onError(Exception e) {
            subordersSource.removeObserver(this);
            setRefreshing(false);
            // The suborders value is left unchanged, so the last loaded list stays available.
            postResult(false, e);
        }
    };

    public LiveData<ArrayList<Suborder>> getSuborders() {
        return suborders;
    }

    public void reload() {
        // The true set here is cleared by setRefreshing(false) on both success and error.
        setRefreshing(true);
        loadSuborders();
    }

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    @Override
    protected void onCleared() {
        // Detaches from any pending load, so a result that arrives after the view model is cleared
        // is not handled.
        if (subordersSource != null) {
            subordersSource.removeObserver(subordersObserver);
        }
    }
}
