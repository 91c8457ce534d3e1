package app.repository;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;

import app.api.payload.AppExecutors;
import app.network.BulkOrderNetworkSource;
import app.result.Resource;
import me.codeline.toothpick.data.model.bulk.Bulk;
import me.codeline.toothpick.data.model.checkout.Checkout;
import me.codeline.toothpick.data.model.order.Order;

/**
 * Process-wide holder for bulk-order calls.
 */
public class BulkRepository {
    // Lock for synchronization
    private static final Object lock = new Object();
    // Bulk instance
    private static volatile BulkRepository instance;
    // Remote data source
    private final BulkOrderNetworkSource api;
    // Thread executor
    private final AppExecutors executors;

    // Private constructor for the BulkRepository class
    private BulkRepository(BulkOrderNetworkSource api, AppExecutors executors) {
        // Initialize the data source
        this.api = api;
        // Initialize the thread executor
        this.executors = executors;
    }

    /**
     * Created on first call; later arguments have no effect.
     */
    public static synchronized BulkRepository getInstance(BulkOrderNetworkSource api, AppExecutors executors) {
        // If the instance is null, create a new one
        if (instance == null) {
            // Lock the instance
            synchronized (lock) {
                // Create a new instance
                instance = new BulkRepository(api, executors);
            }
        }
        // Return the instance
        return instance;
    }

    public LiveData<Resource<String>> getBulkMessage(int clinicId, int bulkId) {
        // Return the message from the remote data source
        return api.getMessage(clinicId, bulkId);
    }

    /**
     * bulkId and bulkIds are forwarded as separate arguments, in this order.
     */
    public LiveData<Resource<Checkout>> createBulkCheckout(int bulkId, List<Integer> bulkIds){
        // Return the checkout from the remote data source
        return api.getCheckout(bulkId, bulkIds);
    }

    /**
     * The refresh flag is forwarded unchanged to the network source.
     */
    public LiveData<Resource<ArrayList<Bulk>>> getBulks(boolean refresh){
        // Return the bulks from the remote data source
        return api.getBulks(refresh);
    }

    /**
     * addressId is an Integer, so null can be passed through; the other ids are plain ints.
     */
    public LiveData<Resource<Order>> createOrder(List<Integer> bulkIds, int clinicId, int deliveryId, String name, String phone, Integer addressId, int cityId, String email, String paymentToken, int paymentId){
        // Return the order from the remote data source
        return api.getOrder(bulkIds, clinicId, deliveryId, name, phone, addressId, cityId, email, paymentToken, paymentId);
    }
}
