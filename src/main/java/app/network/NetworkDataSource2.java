package app.network;

import android.util.Log;

import androidx.lifecycle.t_2;

import java.util.ArrayList;

import app.api.payload.AppExecutors;
import app.data.Resource;
import app.model.ContactPaymentItem;
import app.network2.ApiManager;

import me.codeline.toothpick.data.model.order.ContactOrder;
import me.codeline.toothpick.data.model.order.ContactPayment;
import me.codeline.toothpick.data.model.order.Order;
import me.codeline.toothpick.data.model.wallet.ContactPaymentDetails;
import me.codeline.toothpick.data.model.wallet.Wallets;

/**
 * Each getter hands back a fresh t_2 right away and fills it later from a network IO thread, once
 * the request ends.
 */
public class NetworkDataSource2 {
    private static final String TAG = "z";

    // For Singleton instantiation
    private static final Object LOCK = new Object();
    private static NetworkDataSource2 instance;
    final ApiManager api;
    private final AppExecutors executors;

    public NetworkDataSource2(ApiManager api, AppExecutors executors) {
        this.executors = executors;
        this.api = api;
    }

    /**
     * The null check runs outside the lock and is not repeated inside, so two racing first callers
     * can each build an instance. Arguments passed after the first successful call are ignored.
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
     * Each call gets its own Resource and t_2, so concurrent requests never share state. The
     * returned t_2 gets one value, on success or failure.
     */
    public t_2<Resource<ContactOrder>> getContactOrder(int id) {
        t_2<Resource<ContactOrder>> liveData = new t_2<Resource<ContactOrder>>();
        Resource<ContactOrder> resource = new Resource<>();

        executors.networkIO().execute(new FetchContactOrderTask(this, id, resource, liveData));
        return liveData;
    }

    /**
     * page and pageSize go unchanged to ApiManager.fetchOrdersPage; no range check is made here.
     */
    public t_2<Resource<ArrayList<Order>>> getOrders(int page, int pageSize) {
        t_2<Resource<ArrayList<Order>>> liveData = new t_2<Resource<ArrayList<Order>>>();
        Resource<ArrayList<Order>> resource = new Resource<>();

        executors.networkIO().execute(new FetchOrdersTask(this, page, pageSize, resource, liveData));
        return liveData;
    }

    /**
     * Same page handling as getOrders, but the result comes through fetchRefunds as
     * ContactPaymentItem entries.
     */
    public t_2<Resource<ArrayList<ContactPaymentItem>>> getRefunds(int page, int pageSize) {
        t_2<Resource<ArrayList<ContactPaymentItem>>> liveData = new t_2<Resource<ArrayList<ContactPaymentItem>>>();
        Resource<ArrayList<ContactPaymentItem>> resource = new Resource<>();

        executors.networkIO().execute(new FetchRefundsTask(this, page, pageSize, resource, liveData));
        return liveData;
    }

    public t_2<Resource<ContactPaymentDetails>> getContactPaymentDetails(int id) {
        t_2<Resource<ContactPaymentDetails>> liveData = new t_2<Resource<ContactPaymentDetails>>();
        Resource<ContactPaymentDetails> resource = new Resource<>();

        executors.networkIO().execute(new FetchContactPaymentDetailsTask(this, id, resource, liveData));
        return liveData;
    }

    /**
     * Takes no arguments; one request per call, so repeated calls send repeated requests.
     */
    public t_2<Resource<Wallets>> getWallets() {
        t_2<Resource<Wallets>> liveData = new t_2<>();
        Resource<Wallets> resource = new Resource<>();

        executors.networkIO().execute(new FetchWalletsTask(this, resource, liveData));
        return liveData;
    }

    public t_2<Resource<ContactPayment>> getContactPayment(int id) {
        t_2<Resource<ContactPayment>> liveData = new t_2<>();
        Resource<ContactPayment> resource = new Resource<>();

        executors.networkIO().execute(new FetchContactPaymentTask(this, id, resource, liveData));
        return liveData;
    }

}
