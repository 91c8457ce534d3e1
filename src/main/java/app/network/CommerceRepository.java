/*
 * Entry point for checkout, bid and cart network work. Each public method builds an empty Resource
 * and a MutableLiveData, wraps them with this repository in a task, and queues that task on the
 * network executor; the task calls one ApiManager method through the package-visible api field,
 * and a matching callback fills the Resource and posts it. Callers must observe the returned
 * LiveData, because the methods return before the request has finished.
 */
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

import app.result.Resource;

import androidx.lifecycle.MutableLiveData;

/**
 * Repository for checkout, bid and cart calls. Each public method returns a fresh MutableLiveData right away
 * and fills it later from a task run on the network executor.
 */
public class CommerceRepository {
    private final static String TAG = "l";
    private static CommerceRepository instance;
    private static final Object lock = new Object();
    private final AppExecutors appExecutors;
    final ApiManager api;

    /**
     * Public as well as used by getInstance, so code can create further repositories alongside the
     * shared instance.
     */
    public CommerceRepository(ApiManager apiManager, AppExecutors executors) {
        this.appExecutors = executors;
        this.api = apiManager;

    }


    /**
     * Logs on every call. When no instance is stored yet it builds one from the given manager and
     * executors; once one is stored, later calls return it and ignore their arguments.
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
     * Every call creates its own Resource and MutableLiveData, so separate callers never share a result
     * object.
     */
    public MutableLiveData<Resource<Checkout>> fetchCheckout() {
        MutableLiveData<Resource<Checkout>> liveData = new MutableLiveData<>();
        Resource<Checkout> resource = new Resource<>();
        // The task holds this repository so its callback can reach api; the callback writes the
        // Resource once and sends it with postValue, which LiveData delivers to observers on the
        // main thread.
        appExecutors.networkIO().execute(new CheckoutFetchTask(this, resource, liveData));
        return liveData;
    }

    public MutableLiveData<Resource<Bid>> fetchBid() {
        MutableLiveData<Resource<Bid>> liveData = new MutableLiveData<>();
        Resource<Bid> resource = new Resource<>();
        appExecutors.networkIO().execute(new BidFetchTask(this, resource, liveData));
        return liveData;
    }

    public MutableLiveData<Resource<CartData>> fetchCart() {
        MutableLiveData<Resource<CartData>> liveData = new MutableLiveData<>();
        Resource<CartData> resource = new Resource<>();
        appExecutors.networkIO().execute(new CartFetchTask(this, resource, liveData));
        return liveData;
    }

    /**
     * Takes no input; the API's placeBid call gets only a callback, unlike submitBidProducts,
     * which sends a product list.
     */
    public MutableLiveData<Resource<PlaceBidData>> placeBid() {
        MutableLiveData<Resource<PlaceBidData>> liveData = new MutableLiveData<>();
        Resource<PlaceBidData> resource = new Resource<>();
        appExecutors.networkIO().execute(new PlaceBidTask(this, resource, liveData));
        return liveData;
    }

    /**
     * The list is stored in the task as the same reference and read only when the task runs on the
     * executor.
     */
    public MutableLiveData<Resource<String>> submitBidProducts(ArrayList<BidProduct> list) {
        MutableLiveData<Resource<String>> liveData = new MutableLiveData<>();
        Resource<String> resource = new Resource<>();
        appExecutors.networkIO().execute(new BidProductsTask(this, list, resource, liveData));
        return liveData;
    }

    public MutableLiveData<Resource<String>> submitCartProducts(ArrayList<CartProduct> list) {
        MutableLiveData<Resource<String>> liveData = new MutableLiveData<>();
        Resource<String> resource = new Resource<>();
        appExecutors.networkIO().execute(new CartProductsTask(this, list, resource, liveData));
        return liveData;
    }

    /**
     * Sends the JSON array through the API's bulk message call; submitBidArray below differs only
     * in using the batch message call through a BidArrayTask.
     */
    public MutableLiveData<Resource<String>> submitCartArray(JSONArray array) {
        MutableLiveData<Resource<String>> liveData = new MutableLiveData<>();
        Resource<String> resource = new Resource<>();
        appExecutors.networkIO().execute(new CartArrayTask(this, array, resource, liveData));
        return liveData;
    }

    public MutableLiveData<Resource<String>> submitBidArray(JSONArray array) {
        MutableLiveData<Resource<String>> liveData = new MutableLiveData<>();
        Resource<String> resource = new Resource<>();
        appExecutors.networkIO().execute(new BidArrayTask(this, array, resource, liveData));
        return liveData;
    }

}
