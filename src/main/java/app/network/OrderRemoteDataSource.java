package app.network;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import app.network2.ApiManager;
import app.result.Resource;
import app.api.payload.AppExecutors;
import me.codeline.library.core.manager.RequestManager;
import me.codeline.toothpick.data.model.PaymentWrapper;
import me.codeline.toothpick.data.model.checkout.Checkout;
import me.codeline.toothpick.data.model.checkout.CheckoutWrapper;
import me.codeline.toothpick.data.model.message.MessageWrapper;
import me.codeline.toothpick.data.model.order.Order;
import me.codeline.toothpick.data.model.order.OrderWrapper;
import me.codeline.toothpick.data.model.order.OrdersWrapper;
import me.codeline.toothpick.data.model.suborder.Suborder;
import me.codeline.toothpick.data.model.suborder.SubordersWrapper;

public class OrderRemoteDataSource {

    /**
     * Log tag used only by the two Log.d calls in getInstance.
     */
    private static final String TAG = "s";
    /**
     * Client that every method here calls to make its request; each call hands it a
     * RequestManager.Callback, and the result is reported back through that callback.
     */
    final ApiManager api;
    /**
     * Supplies the networkIO() executor that every request is started from, so no call to api runs
     * on the caller's thread.
     */
    private final AppExecutors executor;
    // For Singleton instantiation
    private static final Object LOCK = new Object();
    /**
     * Instance shared through getInstance; it stays null until the first call to getInstance.
     */
    private static OrderRemoteDataSource instance;

    /**
     * The constructor is public, so callers can also build separate instances that getInstance
     * does not track.
     */
    public OrderRemoteDataSource(ApiManager api, AppExecutors executor) {
        this.executor = executor;
        this.api = api;
    }

    /**
     * Builds the shared instance from pipet and executors on the first call, when instance is
     * null. Once instance is set, later calls return that same object and their arguments are not
     * used, so a different ApiManager or AppExecutors passed later has no effect.
     */
    public static OrderRemoteDataSource getInstance(ApiManager pipet, AppExecutors executors) {
        Log.d(TAG, "Getting the network data source");
        if (instance == null) {
            // Creation runs while holding the LOCK monitor, which exists only for this block.
            synchronized (LOCK) {
                instance = new OrderRemoteDataSource(pipet, executors);
                Log.d(TAG, "Made new network data source");
            }
        }
        return instance;
    }

    /**
     * Returns the LiveData at once, before the request runs, so observers see no value until
     * fetchOrder reports back. Each call makes its own LiveData and Resource, so two calls for the
     * same orderId never share a result object.
     */
    public MutableLiveData<Resource<Order>> getOrder(int orderId) {
        final MutableLiveData<Resource<Order>> liveData = new MutableLiveData<>();
        final Resource<Order> resource = new Resource<>();

        // The request is started on the networkIO() executor, so the caller, typically the main
        // thread, returns without waiting.
        executor.networkIO().execute(new Runnable() {
            @Override
            public void run() {
                api.fetchOrder(orderId, new RequestManager.Callback<OrderWrapper>() {
                    @Override
                    public void onError(Exception e) {
                        // On failure, success is false and the exception is stored; the data field
                        // is not set here, so it keeps whatever a new Resource starts with.
                        resource.setSuccess(false);
                        resource.setException(e);
                        // postValue can be called from any thread and delivers the value on the
                        // main thread, so this works whichever thread the callback runs on. Each
                        // callback posts the Resource once.
                        liveData.postValue(resource);
                    }

                    @Override
                    public void onSuccess(OrderWrapper response) {
                        resource.setSuccess(true);
                        // The unwrapped Order from the response is what observers read; the
                        // wrapper itself is not posted.
                        resource.setData(response.getData());
                        liveData.postValue(resource);
                    }
                });
            }

        });

        return liveData;
    }

    /**
     * Follows the same pattern as getOrder; status and completed are passed to fetchOrders
     * unchanged and in that order.
     */
    public MutableLiveData<Resource<ArrayList<Order>>> getOrders(int status, boolean completed) {
        final MutableLiveData<Resource<ArrayList<Order>>> liveData = new MutableLiveData<>();
        final Resource<ArrayList<Order>> resource = new Resource<>();

        executor.networkIO().execute(new Runnable() {
            @Override
            public void run() {
                api.fetchOrders(status, completed, new RequestManager.Callback<OrdersWrapper>() {
                    @Override
                    public void onError(Exception e) {
                        resource.setSuccess(false);
                        resource.setException(e);
                        liveData.postValue(resource);
                    }

                    @Override
                    public void onSuccess(OrdersWrapper response) {
                        resource.setSuccess(true);
                        // The cast needs getData to return an ArrayList at runtime. Any other List
                        // type would throw ClassCastException inside onSuccess, and no Resource
                        // would be posted.
                        resource.setData((ArrayList<Order>) response.getData());
                        liveData.postValue(resource);
                    }
                });
            }

        });

        return liveData;
    }

    /**
     * Loads the suborders of one order through fetchSuborders and posts them as a list, using the
     * same LiveData and Resource pattern as getOrder.
     */
    public MutableLiveData<Resource<ArrayList<Suborder>>> getSuborders(int orderId) {
        final MutableLiveData<Resource<ArrayList<Suborder>>> liveData = new MutableLiveData<>();
        final Resource<ArrayList<Suborder>> resource = new Resource<>();

        executor.networkIO().execute(new Runnable() {
            @Override
            public void run() {
                api.fetchSuborders(orderId, new RequestManager.Callback<SubordersWrapper>() {
                    @Override
                    public void onError(Exception e) {
                        resource.setSuccess(false);
                        resource.setException(e);
                        liveData.postValue(resource);
                    }

                    @Override
                    public void onSuccess(SubordersWrapper response) {
                        resource.setSuccess(true);
                        // The same runtime requirement applies as in getOrders: getData must
                        // return an ArrayList, or the cast throws before postValue runs.
                        resource.setData((ArrayList<Suborder>) response.getData());
                        liveData.postValue(resource);
                    }
                });
            }

        });

        return liveData;
    }

    /**
     * Gets its String by passing orderId to fetchProductDetails and reading the data of the
     * MessageWrapper response.
     */
    public MutableLiveData<Resource<String>> getOrderMessage(int orderId) {
        final MutableLiveData<Resource<String>> liveData = new MutableLiveData<>();
        final Resource<String> resource = new Resource<>();

        executor.networkIO().execute(new Runnable() {
            @Override
            public void run() {
                api.fetchProductDetails(orderId, new RequestManager.Callback<MessageWrapper>() {
                    @Override
                    public void onError(Exception e) {
                        resource.setSuccess(false);
                        resource.setException(e);
                        liveData.postValue(resource);
                    }

                    @Override
                    public void onSuccess(MessageWrapper response) {
                        resource.setSuccess(true);
                        resource.setData(response.getData());
                        liveData.postValue(resource);
                    }
                });
            }

        });

        return liveData;
    }

    /**
     * Forwards info, verInfo, customerId and buttonId to fetchCheckout unchanged and in the same
     * order. The posted Checkout is the data inside the CheckoutWrapper.
     */
    public MutableLiveData<Resource<Checkout>> getCheckout(int info,
                                                           String verInfo,
                                                           int customerId,
                                                           int buttonId) {
        final MutableLiveData<Resource<Checkout>> liveData = new MutableLiveData<>();
        final Resource<Checkout> resource = new Resource<>();

        executor.networkIO().execute(new Runnable() {
            @Override
            public void run() {
                api.fetchCheckout(info,
                        verInfo,
                        customerId,
                        buttonId,
                        new RequestManager.Callback<CheckoutWrapper>() {
                            @Override
                            public void onError(Exception e) {
                                resource.setSuccess(false);
                                resource.setException(e);
                                liveData.postValue(resource);
                            }

                            @Override
                            public void onSuccess(CheckoutWrapper response) {
                                resource.setSuccess(true);
                                resource.setData(response.getData());
                                liveData.postValue(resource);
                            }
                        });
            }

        });

        return liveData;
    }

    /**
     * Places an order through placeOrder with all eleven arguments and posts the Order returned in
     * the response. postalCode is a boxed Integer, so unlike the int parameters it can carry null
     * through to placeOrder.
     */
    public MutableLiveData<Resource<Order>> createOrder(int tax,
                                                        int methodId,
                                                        String verInfo,
                                                        String houseInfo,
                                                        String lastRepeats,
                                                        Integer postalCode,
                                                        int answerType,
                                                        String capturedIntervals,
                                                        String p,
                                                        int meters,
                                                        int amount) {
        final MutableLiveData<Resource<Order>> liveData = new MutableLiveData<>();
        final Resource<Order> resource = new Resource<>();

        executor.networkIO().execute(new Runnable() {
            @Override
            public void run() {
                // The argument order must match placeOrder exactly. Five of the values are Strings
                // (verInfo, houseInfo, lastRepeats, capturedIntervals, p), and several are ints,
                // so swapping two of the same type still compiles but sends the wrong values.
                api.placeOrder(tax,
                        methodId,
                        verInfo,
                        houseInfo,
                        lastRepeats,
                        postalCode,
                        answerType,
                        capturedIntervals,
                        p,
                        meters,
                        amount,
                        new RequestManager.Callback<OrderWrapper>() {
                            @Override
                            public void onError(Exception e) {
                                resource.setSuccess(false);
                                resource.setException(e);
                                liveData.postValue(resource);
                            }

                            @Override
                            public void onSuccess(OrderWrapper response) {
                                resource.setSuccess(true);
                                resource.setData(response.getData());
                                liveData.postValue(resource);
                            }
                        });
            }

        });

        return liveData;
    }

    /**
     * Sends orderId, methodId and capturedIntervals to fetchPayment. The result is typed as
     * Object, so callers must cast whatever PaymentWrapper.getData returns before using it.
     */
    public MutableLiveData<Resource<Object>> pay(int orderId,
                                                 int methodId,
                                                 String capturedIntervals) {
        final MutableLiveData<Resource<Object>> liveData = new MutableLiveData<>();
        final Resource<Object> resource = new Resource<>();

        executor.networkIO().execute(new Runnable() {
            @Override
            public void run() {
                api.fetchPayment(orderId,
                        methodId,
                        capturedIntervals,
                        new RequestManager.Callback<PaymentWrapper>() {
                            @Override
                            public void onError(Exception e) {
                                resource.setSuccess(false);
                                resource.setException(e);
                                liveData.postValue(resource);
                            }

                            @Override
                            public void onSuccess(PaymentWrapper response) {
                                // Success reflects only that the callback reached onSuccess; the
                                // payment data is not inspected here.
                                resource.setSuccess(true);
                                resource.setData(response.getData());
                                liveData.postValue(resource);
                            }
                        });
            }

        });

        return liveData;
    }

    /**
     * Gets its String by passing id and freqType to updateOrderStatus and posting the data of the
     * MessageWrapper response.
     */
    public MutableLiveData<Resource<String>> getMessage(int id,
                                                        String freqType) {
        final MutableLiveData<Resource<String>> liveData = new MutableLiveData<>();
        final Resource<String> resource = new Resource<>();

        executor.networkIO().execute(new Runnable() {
            @Override
            public void run() {
                api.updateOrderStatus(id, freqType, new RequestManager.Callback<MessageWrapper>() {
                    @Override
                    public void onError(Exception e) {
                        resource.setSuccess(false);
                        resource.setException(e);
                        liveData.postValue(resource);
                    }

                    @Override
                    public void onSuccess(MessageWrapper response) {
                        resource.setSuccess(true);
                        resource.setData(response.getData());
                        // As in the other methods, the same Resource object created for this call
                        // is filled in and posted once. Observers therefore receive either data
                        // with success true, or an exception with success false.
                        liveData.postValue(resource);
                    }
                });
            }

        });

        return liveData;
    }
}
