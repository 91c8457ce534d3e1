/*
 * Backs an order detail screen by passing calls through to two repositories and holding screen
 * state. getClinicTypes, loadOrder and loadLabel each return the repository's LiveData as is, and
 * the view model keeps no copy of the results. The order and the updating flag are plain fields
 * that the screen sets and reads back, without notifying bound views.
 */
package app.order.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.repository.AccountRepository;
import app.repository.OrderRepository;
import app.result.Resource;

import me.codeline.toothpick.data.model.clinic.ClinicType;
import me.codeline.toothpick.data.model.order.Order;
import me.codeline.toothpick.data.viewmodel.BaseResultViewModel;

public class ProductDetailViewModel extends BaseResultViewModel {
    private OrderRepository repository;
    private AccountRepository clinicRepository;
    private Order order;
    private boolean updating;
    private String label;

    public ProductDetailViewModel(OrderRepository repository, AccountRepository clinicRepository) {
        this.repository = repository;
        this.clinicRepository = clinicRepository;
    }

    public LiveData<List<ClinicType>> getClinicTypes() {
        return clinicRepository.getClinicTypes();
    }

    public MutableLiveData<Resource<Order>> loadOrder(int orderId){
        return repository.getOrder(orderId);
    }

    public Order getOrder() {
        return order;
    }

    public boolean isUpdating() {
        return updating;
    }

    /**
     * Hands the code to repository.cancelOrder and returns its LiveData.
     */
    public MutableLiveData<Resource<String>> loadLabel(int code){
        return repository.cancelOrder(code);
    }

    /**
     * Unlike the other setters, this one notifies bound views, using property id 39.
     */
    public void setLabel(String label) {
        this.label = label;
        notifyPropertyChanged(39);
    }

    public void setUpdating(boolean updating) {
        this.updating = updating;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

}
