/*
 * Runs bulk-order requests through ApiManager on the networkIO executor: message text, checkout
 * for chosen items, the bulk list, and placing an order. Each method returns a fresh
 * MutableLiveData straight away. The ApiManager callback fills a per-call Resource with success
 * and data, or failure and the error, and posts it. The callers' values pass to ApiManager
 * unchanged. getInstance holds one shared object whose api and executors come from its first call.
 */
package app.network;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.MutableLiveData;
import app.api.payload.AppExecutors;
import app.network2.ApiManager;
import me.codeline.library.core.manager.api.ApiCallback;
import me.codeline.toothpick.data.model.bulk.Bulk;
import me.codeline.toothpick.data.model.bulk.BulkWrapper;
import me.codeline.toothpick.data.model.checkout.Checkout;
import me.codeline.toothpick.data.model.checkout.CheckoutWrapper;
import me.codeline.toothpick.data.model.message.MessageWrapper;
import me.codeline.toothpick.data.model.order.Order;
import me.codeline.toothpick.data.model.order.OrderWrapper;
import app.result.Resource;

public class BulkOrderNetworkSource {

    private static final String TAG = "k";

    private final AppExecutors appExecutors;
    final ApiManager api;

    /**
     * Static and shared; once set, every later getInstance call returns it.
     */
    private static BulkOrderNetworkSource instance;
    private static final Object LOCK = new Object();


    public BulkOrderNetworkSource(ApiManager api, AppExecutors appExecutors) {
        this.appExecutors = appExecutors;
        this.api = api;
    }

    /**
     * The arguments matter only on the call that creates the instance; later arguments are
     * ignored.
     */
    public static BulkOrderNetworkSource getInstance(ApiManager api, AppExecutors appExecutors) {
        Log.d(TAG, "Getting the network data source");

        if (instance == null) {
            synchronized (LOCK) {
                instance = new BulkOrderNetworkSource(api, appExecutors);
                Log.d(TAG, "Made new network data source");
            }
        }

        return instance;
    }

    /**
     * Unlike the single-id message lookups, this takes both an orderId and a messageId and
     * forwards both to fetchMessageFeed.
     */
    public MutableLiveData<Resource<String>> getMessage(int orderId, int messageId) {
        final MutableLiveData<Resource<String>> liveData = new MutableLiveData<>();

        final Resource<String> result = new Resource<>();

        appExecutors.networkIO().execute(new Runnable() {
            @Override
            public void run() {
                api.fetchMessageFeed(orderId, messageId, new ApiCallback<MessageWrapper>() {
                    @Override
                    public void onError(Exception error) {
                        result.setSuccess(false);
                        result.setError(error);
                        // Posting from the callback lets it run on any thread; observers get the
                        // value on the main thread.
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

    /**
     * Accepts any List of item ids and passes it on as given; the bulkId selects the bulk whose
     * items are checked out.
     */
    public MutableLiveData<Resource<Checkout>> getCheckout(int bulkId, List<Integer> itemIds) {
        final MutableLiveData<Resource<Checkout>> liveData = new MutableLiveData<>();

        final Resource<Checkout> result = new Resource<>();

        appExecutors.networkIO().execute(new Runnable() {
            @Override
            public void run() {
                api.fetchCheckoutItems(bulkId, itemIds, new ApiCallback<CheckoutWrapper>() {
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
     * force is passed to fetchBulkOrders unchanged; any caching it controls lives in ApiManager.
     */
    public MutableLiveData<Resource<ArrayList<Bulk>>> getBulks(boolean force) {
        final MutableLiveData<Resource<ArrayList<Bulk>>> liveData = new MutableLiveData<>();

        final Resource<ArrayList<Bulk>> result = new Resource<>();

        appExecutors.networkIO().execute(new Runnable() {
            @Override
            public void run() {
                api.fetchBulkOrders(force, new ApiCallback<BulkWrapper>() {
                    @Override
                    public void onError(Exception error) {
                        result.setSuccess(false);
                        result.setError(error);

                        liveData.postValue(result);
                    }

                    @Override
                    public void onSuccess(BulkWrapper data) {
                        result.setSuccess(true);
                        result.setData(data.getData());
                        // Stores the list unwrapped from BulkWrapper, which is what observers of
                        // getBulks receive.
                        liveData.postValue(result);
                    }
                });
            }
        });

        return liveData;
    }

    /**
     * Despite its name, this places an order through placeOrderWithItems rather than reading one.
     * couponId is a boxed Integer, so a null passes straight through; paymentId and ref are
     * strings forwarded as they are.
     */
    public MutableLiveData<Resource<Order>> getOrder(
            List<Integer> items,
            int bulkId,
            int areaId,
            String deliveryDay,
            String deliveryTime,
            Integer couponId,
            int addressId,
            String paymentId,
            String ref,
            int notifyId) {

        final MutableLiveData<Resource<Order>> liveData = new MutableLiveData<>();

        final Resource<Order> result = new Resource<>();

        appExecutors.networkIO().execute(new Runnable() {
            @Override
            public void run() {
                // The arguments are passed in a different order from the method's parameters, with
                // items first, then bulkId and areaId, so changing either signature means matching
                // them up by hand.
                api.placeOrderWithItems(items, bulkId, areaId,
                        deliveryDay,
                        deliveryTime,
                        couponId,
                        addressId,
                        paymentId,
                        ref,
                        notifyId,
                        new ApiCallback<OrderWrapper>() {
                    @Override
                    public void onError(Exception error) {
                        result.setSuccess(false);
                        result.setError(error);

                        liveData.postValue(result);
                    }

                    @Override
                    public void onSuccess(OrderWrapper data) {
                        result.setSuccess(true);
                        // The created Order is taken from OrderWrapper and posted in the same
                        // Resource that the error path would have used.
                        result.setData(data.getData());
                        liveData.postValue(result);
                    }
                });
            }
        });

        return liveData;
    }

}
