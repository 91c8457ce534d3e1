/*
 * Turns API requests for orders, refunds, payments and wallets into LiveData results. Each getter
 * creates a Resource and a MutableLiveData, wraps them with its arguments in a matching task, and
 * submits that task to executors.networkIO(). The task calls the matching ApiManager method with a
 * callback that keeps a reference to the task. The callback sets fields on that Resource and
 * publishes it with postValue, which may be called from any thread, so neither the executor nor
 * the API thread needs the main thread.
 */
package app.network;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import app.api.payload.AppExecutors;
import app.result.Resource;
import me.codeline.toothpick.data.model.wallet.ContactPaymentItem;
import app.network2.ApiManager;

import me.codeline.toothpick.data.model.order.ContactOrder;
import me.codeline.toothpick.data.model.order.ContactPayment;
import me.codeline.toothpick.data.model.order.Order;
import me.codeline.toothpick.data.model.wallet.ContactPaymentDetails;
import me.codeline.toothpick.data.model.wallet.Wallets;

/**
 * Each getter hands back a fresh MutableLiveData right away and fills it later from a network IO thread, once
 * the request ends.
 */
public class NetworkDataSource2 {
    private static final String TAG = "z";

    // For Singleton instantiation
    private static final Object LOCK = new Object();
    private static NetworkDataSource2 instance;
    /**
     * Package-private so the task classes in this package can call the API through dataSource.api.
     */
    final ApiManager api;
    private final AppExecutors executors;

    public NetworkDataSource2(ApiManager api, AppExecutors executors) {
        this.executors = executors;
        this.api = api;
    }

    /**
     * Returns the shared instance. Once it exists, later calls return it and ignore their api and
     * executors arguments. The public constructor still allows separate instances outside this
     * method.
     */
    public static NetworkDataSource2 getInstance(ApiManager api, AppExecutors executors) {
        Log.d(TAG, "Getting the network data source");
        if (instance == null) {
            synchronized (LOCK) {
                instance = new NetworkDataSource2(api, executors);
                Log.d(TAG, "Made new network data source");
            }
        }
        return instance;
    }

    /**
     * Each call gets its own Resource and MutableLiveData, so concurrent requests never share state. The
     * returned MutableLiveData gets one value, on success or failure.
     */
    public MutableLiveData<Resource<ContactOrder>> getContactOrder(int id) {
        MutableLiveData<Resource<ContactOrder>> liveData = new MutableLiveData<Resource<ContactOrder>>();
        Resource<ContactOrder> resource = new Resource<>();

        executors.networkIO().execute(new FetchContactOrderTask(this, id, resource, liveData));
        return liveData;
    }

    /**
     * page and pageSize go straight to ApiManager.fetchOrdersPage through FetchOrdersTask. The
     * returned LiveData carries the Resource for this call only, so each page needs its own
     * observer.
     */
    public MutableLiveData<Resource<ArrayList<Order>>> getOrders(int page, int pageSize) {
        MutableLiveData<Resource<ArrayList<Order>>> liveData = new MutableLiveData<Resource<ArrayList<Order>>>();
        Resource<ArrayList<Order>> resource = new Resource<>();

        executors.networkIO().execute(new FetchOrdersTask(this, page, pageSize, resource, liveData));
        return liveData;
    }

    public MutableLiveData<Resource<ArrayList<ContactPaymentItem>>> getRefunds(int page, int pageSize) {
        MutableLiveData<Resource<ArrayList<ContactPaymentItem>>> liveData = new MutableLiveData<Resource<ArrayList<ContactPaymentItem>>>();
        Resource<ArrayList<ContactPaymentItem>> resource = new Resource<>();

        executors.networkIO().execute(new FetchRefundsTask(this, page, pageSize, resource, liveData));
        return liveData;
    }

    /**
     * Works like getContactOrder, but for the payment details lookup. The method returns before
     * the request runs, so the LiveData stays empty until the callback posts.
     */
    public MutableLiveData<Resource<ContactPaymentDetails>> getContactPaymentDetails(int id) {
        MutableLiveData<Resource<ContactPaymentDetails>> liveData = new MutableLiveData<Resource<ContactPaymentDetails>>();
        Resource<ContactPaymentDetails> resource = new Resource<>();

        executors.networkIO().execute(new FetchContactPaymentDetailsTask(this, id, resource, liveData));
        return liveData;
    }

    /**
     * Takes no arguments; each call starts a new wallets request rather than reusing an earlier
     * result.
     */
    public MutableLiveData<Resource<Wallets>> getWallets() {
        MutableLiveData<Resource<Wallets>> liveData = new MutableLiveData<>();
        Resource<Wallets> resource = new Resource<>();

        executors.networkIO().execute(new FetchWalletsTask(this, resource, liveData));
        return liveData;
    }

    public MutableLiveData<Resource<ContactPayment>> getContactPayment(int id) {
        MutableLiveData<Resource<ContactPayment>> liveData = new MutableLiveData<>();
        Resource<ContactPayment> resource = new Resource<>();

        executors.networkIO().execute(new FetchContactPaymentTask(this, id, resource, liveData));
        return liveData;
    }

}
