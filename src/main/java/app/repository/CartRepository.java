package app.repository;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;

import app.api.payload.AppExecutors;
import app.network.CommerceRepository;
import app.result.Resource;
import me.codeline.toothpick.data.model.bid.Bid;
import me.codeline.toothpick.data.model.bid.BidProduct;
import me.codeline.toothpick.data.model.bid.PlaceBidData;
import me.codeline.toothpick.data.model.cart.CartData;
import me.codeline.toothpick.data.model.cart.CartProduct;
import me.codeline.toothpick.data.model.checkout.Checkout;

import org.json.JSONArray;

/**
 * Process-wide holder for cart and bid-basket calls. The method names here differ from the network
 * calls they use, so check the target before reusing one.
 */
public class CartRepository {
    // Lock for synchronization
    private static final Object lock = new Object();
    // Cart instance
    private static volatile CartRepository instance;
    // Remote data source
    private final CommerceRepository api;
    // Thread executor
    private final AppExecutors executors;

    // Private constructor for the CartRepository class
    private CartRepository(CommerceRepository api, AppExecutors executors) {
        // Initialize the data source
        this.api = api;
        // Kept but unused in this class.
        this.executors = executors;
    }

    /**
     * The first caller's dependencies win; the instance is not rebuilt.
     */
    public static synchronized CartRepository getInstance(CommerceRepository api, AppExecutors executors) {
        // If the instance is null, create a new one
        if (instance == null) {
            // Lock the instance
            synchronized (lock) {
                // Create a new instance
                instance = new CartRepository(api, executors);
            }
        }
        // Return the instance
        return instance;
    }

    public LiveData<Resource<Checkout>> getCheckout() {
        // Return the cart from the remote data source
        return api.fetchCheckout();
    }

    /**
     * Sends the cart array to submitCartArray.
     */
    public LiveData<Resource<String>> validateCart(JSONArray jsonArray){
        // Return the cart from the remote data source
        return api.submitCartArray(jsonArray);
    }

    /**
     * Sends the array to submitBidArray, not the cart endpoint.
     */
    public LiveData<Resource<String>> updateCart(JSONArray jsonArray){
        // Return the cart from the remote data source
        return api.submitBidArray(jsonArray);
    }

    /**
     * Returns a Bid from fetchBid despite the name.
     */
    public LiveData<Resource<Bid>> getCart() {
        // Return the cart from the remote data source
        return api.fetchBid();
    }

    /**
     * Returns CartData from fetchCart.
     */
    public LiveData<Resource<CartData>> getBidPlacement(){
        // Return the cart from the remote data source
        return api.fetchCart();
    }

    public LiveData<Resource<PlaceBidData>> placeBids(){
        // Return the cart from the remote data source
        return api.placeBid();
    }

    public LiveData<Resource<String>> placeBid(ArrayList<BidProduct> bidProducts) {
        // Return the cart from the remote data source
        return api.submitBidProducts(bidProducts);
    }

    public LiveData<Resource<String>> addToCart(ArrayList<CartProduct> cartProducts){
        // Return the cart from the remote data source
        return api.submitCartProducts(cartProducts);
    }
}
