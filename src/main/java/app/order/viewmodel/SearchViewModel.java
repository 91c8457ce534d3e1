package app.order.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.repository.OrderRepository;
import app.result.Resource;

import me.codeline.toothpick.data.model.order.Order;
import me.codeline.toothpick.data.viewmodel.BaseResultViewModel;

/**
 * Only setSubmitted notifies bound views, with field id 97.
 */
public class SearchViewModel extends BaseResultViewModel {
    private OrderRepository repository;
    private Order order;
    /**
     * Stays -1 until setSelectedIndex is called.
     */
    private int selectedIndex = -1;
    private boolean submitted;

    public SearchViewModel(OrderRepository repository){
        this.repository = repository;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public boolean isSubmitted() {
        return submitted;
    }

    public Order getOrder() {
        return order;
    }

    public MutableLiveData<Resource<String>> loadName(int code, String name){
        // Passes code and name to the repository's updateOrderStatus.
        return repository.updateOrderStatus(code, name);
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setSubmitted(boolean submitted) {
        this.submitted = submitted;
        notifyPropertyChanged(97);
    }

    public void setOrder(Order order) {
        this.order = order;
    }


}
