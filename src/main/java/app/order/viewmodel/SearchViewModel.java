package app.order.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.repository.OrderRepository;
import app.result.Resource;

import me.codeline.toothpick.data.model.order.Order;
import me.codeline.toothpick.data.viewmodel.BaseResultViewModel;

/**
 * The report form of an order: the reason picked from the list, and sending the report. Only
 * setLoading notifies bound views, with field id 97.
 */
public class SearchViewModel extends BaseResultViewModel {
    private OrderRepository repository;
    private Order order;
    /**
     * Stays -1 until setSelectedPosition is called.
     */
    private int selectedIndex = -1;
    private boolean submitted;

    public SearchViewModel(OrderRepository repository){
        this.repository = repository;
    }

    public int getSelectedPosition() {
        return selectedIndex;
    }

    public boolean isLoading() {
        return submitted;
    }

    public Order getOrder() {
        return order;
    }

    /**
     * Reports the order with the given text.
     */
    public MutableLiveData<Resource<String>> submitReport(int code, String name){
        // Passes code and name to the repository's updateOrderStatus.
        return repository.updateOrderStatus(code, name);
    }

    public void setSelectedPosition(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setLoading(boolean submitted) {
        this.submitted = submitted;
        notifyPropertyChanged(97);
    }

    public void setOrder(Order order) {
        this.order = order;
    }


}
