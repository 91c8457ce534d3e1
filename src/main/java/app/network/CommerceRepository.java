package app.network;

import android.util.Log;

import java.util.ArrayList;

import me.codeline.toothpick.data.model.bid.Bid;
import me.codeline.toothpick.data.model.bid.BidProduct;
import me.codeline.toothpick.data.model.bid.PlaceBidData;
import me.codeline.toothpick.data.model.cart.CartData;
import me.codeline.toothpick.data.model.cart.CartProduct;
import me.codeline.toothpick.data.model.checkout.Checkout;

import org.json.JSONArray;

import app.network2.ApiManager;

import app.api.payload.AppExecutors;

import common.Resource;

import androidx.lifecycle.t_2;

/**
 * Repository for checkout, bid and cart calls. Each public method returns a fresh t_2 right away
 * and fills it later from a task run on the network executor.
 */
public class CommerceRepository {
    private final static String TAG = "l";
    private static CommerceRepository instance;
    private static final Object lock = new Object();
    private final AppExecutors appExecutors;
    final ApiManager api;

    public CommerceRepository(ApiManager apiManager, AppExecutors executors) {
        this.appExecutors = executors;
        this.api = apiManager;

    }


    /**
     * Returns the shared instance. The null check is outside the lock and is not repeated inside
     * it, so two threads arriving together can each build an instance, and the later one replaces
     * the earlier. Arguments only matter on the first call that builds it.
     */
    public static CommerceRepository getInstance(ApiManager manager,
            AppExecutors executors) {
        Log.d(TAG, "Getting the network data source");
        if (instance == null) {
            synchronized (lock) {
                instance = new CommerceRepository(manager, executors);
                Log.d(TAG, "Made new network data source");
            }
        }
        return instance;
    }

    /**
     * Every call creates its own Resource and t_2, so separate callers never share a result
     * object.
     */
    public t_2<Resource<Checkout>> fetchCheckout() {
        t_2<Resource<Checkout>> liveData = new t_2<>();
        Resource<Checkout> resource = new Resource<>();
        appExecutors.networkIO().execute(new CheckoutFetchTask(this, resource, liveData));
        return liveData;
    }

    public t_2<Resource<Bid>> fetchBid() {
        t_2<Resource<Bid>> liveData = new t_2<>();
        Resource<Bid> resource = new Resource<>();
        appExecutors.networkIO().execute(new BidFetchTask(this, resource, liveData));
        return liveData;
    }

    public t_2<Resource<CartData>> fetchCart() {
        t_2<Resource<CartData>> liveData = new t_2<>();
        Resource<CartData> resource = new Resource<>();
        appExecutors.networkIO().execute(new CartFetchTask(this, resource, liveData));
        return liveData;
    }

    public t_2<Resource<PlaceBidData>> placeBid() {
        t_2<Resource<PlaceBidData>> liveData = new t_2<>();
        Resource<PlaceBidData> resource = new Resource<>();
        appExecutors.networkIO().execute(new PlaceBidTask(this, resource, liveData));
        return liveData;
    }

    /**
     * The list is handed to the task as is, with no copy, so changes made to it before the request
     * reads it are seen by the request.
     */
    public t_2<Resource<String>> submitBidProducts(ArrayList<BidProduct> list) {
        t_2<Resource<String>> liveData = new t_2<>();
        Resource<String> resource = new Resource<>();
        appExecutors.networkIO().execute(new BidProductsTask(this, list, resource, liveData));
        return liveData;
    }

    public t_2<Resource<String>> submitCartProducts(ArrayList<CartProduct> list) {
        t_2<Resource<String>> liveData = new t_2<>();
        Resource<String> resource = new Resource<>();
        appExecutors.networkIO().execute(new CartProductsTask(this, list, resource, liveData));
        return liveData;
    }

    /**
     * The array is passed by reference to the background task, and its contents are read when the
     * task runs, not when this is called.
     */
    public t_2<Resource<String>> submitCartArray(JSONArray array) {
        t_2<Resource<String>> liveData = new t_2<>();
        Resource<String> resource = new Resource<>();
        appExecutors.networkIO().execute(new CartArrayTask(this, array, resource, liveData));
        return liveData;
    }

    public t_2<Resource<String>> submitBidArray(JSONArray array) {
        t_2<Resource<String>> liveData = new t_2<>();
        Resource<String> resource = new Resource<>();
        appExecutors.networkIO().execute(new BidArrayTask(this, array, resource, liveData));
        return liveData;
    }

}
