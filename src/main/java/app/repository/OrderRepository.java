package app.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import app.api.payload.AppExecutors;
import app.network.OrderRemoteDataSource;
import app.result.Resource;
import me.codeline.toothpick.data.model.checkout.Checkout;
import me.codeline.toothpick.data.model.order.Order;
import me.codeline.toothpick.data.model.suborder.Suborder;

/**
 * Process-wide holder for order calls.
 */
public class OrderRepository {
    // Lock for synchronization
    private static final Object lock = new Object();
    // Order instance
    private static volatile OrderRepository instance;
    // Remote data source
    private final OrderRemoteDataSource api;
    // Thread executor
    private final AppExecutors executors;

    // Private constructor for the OrderRepository class
    private OrderRepository(OrderRemoteDataSource api, AppExecutors executors) {
        // Initialize the data source
        this.api = api;
        // Initialize the thread executor
        this.executors = executors;
    }

    /**
     * The first caller's source is kept; arguments from later calls are ignored.
     */
    public static synchronized OrderRepository getInstance(OrderRemoteDataSource api, AppExecutors executors) {
        // If the instance is null, create a new one
        if (instance == null) {
            // Lock the instance
            synchronized (lock) {
                // Create a new instance
                instance = new OrderRepository(api, executors);
            }
        }
        // Return the instance
        return instance;
    }

    public MutableLiveData<Resource<Order>> getOrder(int orderId) {
        // Return the orders from the remote data source
        return api.getOrder(orderId);
    }

    public LiveData<Resource<ArrayList<Order>>> getOrders(int clinicId, boolean refresh) {
        // Return the orders from the remote data source
        return api.getOrders(clinicId, refresh);
    }

    public LiveData<Resource<ArrayList<Suborder>>> getSuborders(int orderId) {
        // Return the orders from the remote data source
        return api.getSuborders(orderId);
    }

    public LiveData<Resource<Checkout>> createCheckout(int clinicId, String orderNumber, int addressId, int productId) {
        // Return the checkout from the remote data source
        return api.getCheckout(clinicId, orderNumber, addressId, productId);
    }

    /**
     * addressId may be null. Arguments are forwarded in this order, and neighboring String and int
     * parameters compile if swapped.
     */
    public LiveData<Resource<Order>> createOrder(int clinicId, int deliveryId, String name, String phone, String email, Integer addressId, int cityId, String paymentToken, String country, int quantity, int paymentId) {
        // Return the order from the remote data source
        return api.createOrder(clinicId, deliveryId, name, phone, email, addressId, cityId, paymentToken, country, quantity, paymentId);
    }

    /**
     * Calls pay; the result is an untyped Object resource.
     */
    public LiveData<Resource<Object>> getOrderResult(int refId, int paymentId, String notes) {
        // Return the order from the remote data source
        return api.pay(refId, paymentId, notes);
    }

    /**
     * Cancels through getOrderMessage and returns its message.
     */
    public MutableLiveData<Resource<String>> cancelOrder(int orderId) {
        // Return the order from the remote data source
        return api.getOrderMessage(orderId);
    }

    /**
     * Sends the status string along with the order id.
     */
    public MutableLiveData<Resource<String>> updateOrderStatus(int orderId, String status) {
        // Return the order from the remote data source
        return api.getMessage(orderId, status);
    }
}
