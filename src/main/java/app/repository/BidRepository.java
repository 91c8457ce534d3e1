package app.repository;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;

import app.api.payload.AppExecutors;
import app.network.BidNetworkSource;
import app.result.Resource;
import me.codeline.toothpick.data.model.bid.Bid;
import me.codeline.toothpick.data.model.checkout.Checkout;
import me.codeline.toothpick.data.model.clinic.Clinic;
import me.codeline.toothpick.data.model.order.Order;

/**
 * Process-wide holder for bid calls, forwarded to the bid network source.
 */
public class BidRepository {
    // Lock for synchronization
    private static final Object lock = new Object();
    // Bid instance
    private static volatile BidRepository instance;
    // Remote data source
    private final BidNetworkSource api;
    // Thread executor
    private final AppExecutors executors;
    // Class name
    private static final String TAG = CartRepository.class.getSimpleName();

    // Private constructor for the BidRepository class
    private BidRepository(BidNetworkSource api, AppExecutors executors) {
        // Initialize the data source
        this.api = api;
        // Kept but not used by any method shown.
        this.executors = executors;
    }

    /**
     * Only the first caller's source and executors are used; later calls get that same instance.
     */
    public static synchronized BidRepository getInstance(BidNetworkSource api, AppExecutors executors) {
        // If the instance is null, create a new one
        if (instance == null) {
            // Lock the instance
            synchronized (lock) {
                // Create a new instance
                instance = new BidRepository(api, executors);
            }
        }
        // Return the instance
        return instance;
    }

    public LiveData<Resource<Bid>> getBid(int bidId) {
        // Return the bid from the remote data source
        return api.getBid(bidId);
    }

    /**
     * The refresh flag is passed through; what it does is up to the network source.
     */
    public LiveData<Resource<ArrayList<Bid>>> getBids(int clinicId, boolean refresh) {
        // Return the bids from the remote data source
        return api.getBids(clinicId, refresh);
    }

    /**
     * Builds a checkout for the given bid ids at one clinic.
     */
    public LiveData<Resource<Checkout>> createBidCheckout(int clinicId, ArrayList<Integer> bidIds) {
        // Return the checkout from the remote data source
        return api.getCheckout(clinicId, bidIds);
    }

    /**
     * Same as createBidCheckout, plus the Clinic object passed through.
     */
    public LiveData<Resource<Checkout>> createClinicCheckout(int clinicId, ArrayList<Integer> bidIds, Clinic clinic) {
        // Return the checkout from the remote data source
        return api.getClinicCheckout(clinicId, bidIds, clinic);
    }

    /**
     * Orders the bid's chosen products.
     */
    public LiveData<Resource<Order>> createBidOrder(int bidId, ArrayList<Integer> bidIds, int clinicId, int paymentId, String scheduleDay, String scheduleTime) {
        return api.createOrder(bidId, bidIds, clinicId, paymentId, scheduleDay, scheduleTime);
    }

    /**
     * Fetches a message string for the clinic.
     */
    public LiveData<Resource<String>> getBidMessage(int clinicId) {
        // Return the message from the remote data source
        return api.getMessage(clinicId);
    }
}
