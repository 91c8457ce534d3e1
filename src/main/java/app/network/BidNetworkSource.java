/*
 * Wraps the callback-based ApiManager requests for bids, checkouts, orders and message text in
 * LiveData so that callers can observe the outcome. Each public request method follows the same
 * path: it creates a new MutableLiveData and Resource, and starts the ApiManager call on the
 * networkIO executor. The ApiManager callback then fills the Resource and posts it. The calling
 * thread is never blocked: it gets the LiveData back at once, before any value exists. The only
 * state shared between calls is the static instance and the injected api and executors.
 */
package app.network;

import android.util.Log;

import java.util.ArrayList;

import androidx.lifecycle.MutableLiveData;
import app.api.payload.AppExecutors;
import app.network2.ApiManager;
import me.codeline.library.core.manager.api.ApiCallback;
import me.codeline.toothpick.data.model.bid.Bid;
import me.codeline.toothpick.data.model.bid.BidWrapper;
import me.codeline.toothpick.data.model.bid.BidsWrapper;
import me.codeline.toothpick.data.model.checkout.Checkout;
import me.codeline.toothpick.data.model.checkout.CheckoutWrapper;
import me.codeline.toothpick.data.model.clinic.Clinic;
import me.codeline.toothpick.data.model.message.MessageWrapper;
import me.codeline.toothpick.data.model.order.Order;
import me.codeline.toothpick.data.model.order.OrderWrapper;
import app.result.Resource;

public class BidNetworkSource {

    /**
     * Used only by the log lines in getInstance.
     */
    private static final String TAG = "i";

    /**
     * Supplies the networkIO executor that every request method hands its work to, so that no
     * ApiManager call starts on the caller's thread.
     */
    private final AppExecutors appExecutors;
    /**
     * Package-visible rather than private; it performs each request and reports back through an
     * ApiCallback.
     */
    final ApiManager api;

    /**
     * Shared by every caller of getInstance; it is set on the first call and kept for the life of
     * the process.
     */
    private static BidNetworkSource instance;
    private static final Object LOCK = new Object();


    /**
     * Public, so code that bypasses getInstance gets its own object, separate from the shared one.
     */
    public BidNetworkSource(ApiManager api, AppExecutors appExecutors) {
        this.appExecutors = appExecutors;
        this.api = api;

    }

    /**
     * The arguments are used only while instance is still null; once it is set, later calls return
     * the stored object and ignore whatever api and executors they pass.
     */
    public static BidNetworkSource getInstance(ApiManager api, AppExecutors appExecutors) {
        Log.d(TAG, "Getting the network data source");

        if (instance == null) {
            synchronized (LOCK) {
                instance = new BidNetworkSource(api, appExecutors);
                Log.d(TAG, "Made new network data source");
            }
        }

        return instance;
    }


    /**
     * Returns the LiveData with no value yet; observers receive a Resource only after fetchBid
     * calls back.
     */
    public MutableLiveData<Resource<Bid>> getBid(int bidId) {
        final MutableLiveData<Resource<Bid>> liveData = new MutableLiveData<>();

        // One Resource per call, so concurrent requests never overwrite each other's result.
        final Resource<Bid> result = new Resource<>();

        // The ApiManager call is started from inside the executor task, so the caller returns
        // before the request begins.
        appExecutors.networkIO().execute(new Runnable() {
            @Override
            public void run() {
                api.fetchBid(bidId, new ApiCallback<BidWrapper>() {
                    @Override
                    public void onError(Exception error) {
                        result.setSuccess(false);
                        result.setError(error);

                        // postValue is used because the callback may run off the main thread;
                        // LiveData delivers the value on the main thread. If two posts arrive
                        // before it runs, only the latest is delivered. The data field is left
                        // unset on this path.
                        liveData.postValue(result);
                    }

                    @Override
                    public void onSuccess(BidWrapper data) {
                        result.setSuccess(true);
                        // Unwraps the payload from BidWrapper, so observers see a Bid and not the
                        // wrapper.
                        result.setData(data.getData());
                        liveData.postValue(result);
                    }
                });
            }
        });

        return liveData;
    }

    /**
     * refresh is passed to fetchBids unchanged; what it does is decided by ApiManager, not here.
     */
    public MutableLiveData<Resource<ArrayList<Bid>>> getBids(int orderId, boolean refresh) {
        final MutableLiveData<Resource<ArrayList<Bid>>> liveData = new MutableLiveData<>();

        final Resource<ArrayList<Bid>> result = new Resource<>();

        appExecutors.networkIO().execute(new Runnable() {
            @Override
            public void run() {
                api.fetchBids(orderId, refresh, new ApiCallback<BidsWrapper>() {
                    @Override
                    public void onError(Exception error) {
                        result.setSuccess(false);
                        result.setError(error);

                        liveData.postValue(result);
                    }

                    @Override
                    public void onSuccess(BidsWrapper data) {
                        result.setSuccess(true);
                        // Stores the list from the wrapper as it comes, with no copying or
                        // filtering.
                        result.setData(data.getData());
                        liveData.postValue(result);
                    }
                });
            }
        });

        return liveData;
    }

    /**
     * itemIds are forwarded as given; an empty list is not checked for here.
     */
    public MutableLiveData<Resource<Checkout>> getCheckout(int bidId, ArrayList<Integer> itemIds) {
        final MutableLiveData<Resource<Checkout>> liveData = new MutableLiveData<>();

        final Resource<Checkout> result = new Resource<>();

        appExecutors.networkIO().execute(new Runnable() {
            @Override
            public void run() {
                api.fetchCheckoutForItems(bidId, itemIds, new ApiCallback<CheckoutWrapper>() {
                    @Override
                    public void onError(Exception error) {
                        result.setSuccess(false);
                        result.setError(error);

                        liveData.postValue(result);
                    }

                    @Override
                    public void onSuccess(CheckoutWrapper data) {
                        result.setSuccess(true);
                        result.setData(data.getData());
                        liveData.postValue(result);
                    }
                });
            }
        });

        return liveData;
    }

    /**
     * Same flow as getCheckout, except that the clinic is also passed through to
     * fetchClinicCheckout.
     */
    public MutableLiveData<Resource<Checkout>> getClinicCheckout(int bidId, ArrayList<Integer> itemIds, Clinic clinic) {
        final MutableLiveData<Resource<Checkout>> liveData = new MutableLiveData<>();

        final Resource<Checkout> result = new Resource<>();

        appExecutors.networkIO().execute(new Runnable() {
            @Override
            public void run() {
                api.fetchClinicCheckout(bidId, itemIds, clinic, new ApiCallback<CheckoutWrapper>() {
                    @Override
                    public void onError(Exception error) {
                        result.setSuccess(false);
                        result.setError(error);

                        liveData.postValue(result);
                    }

                    @Override
                    public void onSuccess(CheckoutWrapper data) {
                        result.setSuccess(true);
                        result.setData(data.getData());
                        liveData.postValue(result);
                    }
                });
            }
        });

        return liveData;
    }

    /**
     * Same flow as getCheckout: orders the bid's chosen products.
     */
    public MutableLiveData<Resource<Order>> createOrder(int bidId, ArrayList<Integer> itemIds, int clinicId, int paymentId, String scheduleDay, String scheduleTime) {
        // scheduleDay and scheduleTime are forwarded to placeBidOrder as raw strings; this class
        // does no format or null checking.
        final MutableLiveData<Resource<Order>> liveData = new MutableLiveData<>();

        final Resource<Order> result = new Resource<>();

        appExecutors.networkIO().execute(new Runnable() {
            @Override
            public void run() {
                api.placeBidOrder(bidId, itemIds, clinicId, paymentId, scheduleDay, scheduleTime, new ApiCallback<OrderWrapper>() {
                    @Override
                    public void onError(Exception error) {
                        result.setSuccess(false);
                        result.setError(error);

                        liveData.postValue(result);
                    }

                    @Override
                    public void onSuccess(OrderWrapper data) {
                        result.setSuccess(true);
                        result.setData(data.getData());
                        liveData.postValue(result);
                    }
                });
            }
        });

        return liveData;
    }

    /**
     * Yields the String payload of MessageWrapper rather than the wrapper itself.
     */
    public MutableLiveData<Resource<String>> getMessage(int messageId) {
        final MutableLiveData<Resource<String>> liveData = new MutableLiveData<>();

        final Resource<String> result = new Resource<>();

        appExecutors.networkIO().execute(new Runnable() {
            @Override
            public void run() {
                api.fetchMessageDetail(messageId, new ApiCallback<MessageWrapper>() {
                    @Override
                    public void onError(Exception error) {
                        result.setSuccess(false);
                        result.setError(error);
                        liveData.postValue(result);
                    }

                    @Override
                    public void onSuccess(MessageWrapper data) {
                        result.setSuccess(true);
                        result.setData(data.getData());
                        liveData.postValue(result);
                    }
                });
            }
        });

        return liveData;
    }

}
