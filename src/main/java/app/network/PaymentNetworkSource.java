/*
 * Turns six payment requests on ApiManager into LiveData results: fetch one payment, fetch a page
 * of payments, download invoice bytes, create, update, and send a message. Each public method
 * creates a new MutableLiveData and Resource, submits a lambda to the network-IO executor that
 * calls a private helper, and returns the LiveData at once. The helper calls the API with a
 * callback that keeps that Resource and LiveData. Every callback sets the success flag, stores
 * either the error or the unwrapped payload, and posts the same Resource object. Creation goes
 * through the static createPaymentFor, which forwards to submitPayment on the instance it is
 * given.
 */
package app.network;

import android.util.Log;

import java.util.ArrayList;

import androidx.lifecycle.MutableLiveData;

import app.api.payload.AppExecutors;
import app.network2.ApiManager;
import app.result.Resource;
import me.codeline.library.core.manager.RequestManager.ResponseCallback;
import me.codeline.toothpick.data.model.bnpl.Payment;
import me.codeline.toothpick.data.model.bnpl.PaymentWrapper;
import me.codeline.toothpick.data.model.bnpl.PaymentsWrapper;
import me.codeline.toothpick.data.model.message.MessageWrapper;

public class PaymentNetworkSource {
    private static final String TAG = "h";

    private static PaymentNetworkSource instance;
    private static final Object lock = new Object();

    private final ApiManager api;
    private final AppExecutors executors;

    public PaymentNetworkSource(ApiManager api, AppExecutors executors) {
        this.executors = executors;
        this.api = api;
    }

    /**
     * The instance is built only while the static field is null; later calls return the stored
     * instance, and their arguments are not used.
     */
    public static PaymentNetworkSource getInstance(ApiManager api, AppExecutors executors) {
        Log.d(TAG, "Getting the network data source");
        if (instance == null) {
            synchronized (lock) {
                instance = new PaymentNetworkSource(api, executors);
                Log.d(TAG, "Made new network data source");
            }
        }
        return instance;
    }

    //***************get payment block start*********************

    private void fetchPayment(int id, Resource resource, MutableLiveData liveData) {
        // Runs on the executor thread that getPayment submitted to; the new callback is bound to
        // this request's resource and liveData, so parallel requests do not share results.
        api.fetchPaymentDetails(id, new PaymentCallback(this, resource, liveData));
    }

    public MutableLiveData<Resource<Payment>> getPayment(int id) {
        MutableLiveData<Resource<Payment>> liveData = new MutableLiveData<>();
        Resource<Payment> resource = new Resource<>();
        // The lambda captures id and the two new objects; the LiveData stays empty until the
        // callback posts, so observers must allow for the delay.
        executors.networkIO().execute(() -> fetchPayment(id, resource, liveData));

        return liveData;
    }

    /**
     * onSuccess unwraps PaymentWrapper through getData, so observers of getPayment receive a
     * Payment rather than the wrapper.
     */
    class PaymentCallback implements ResponseCallback<PaymentWrapper> {
        final PaymentNetworkSource source;
        final Resource resource;
        final MutableLiveData liveData;

        PaymentCallback(PaymentNetworkSource source, Resource resource, MutableLiveData liveData) {
            this.source = source;
            this.resource = resource;
            this.liveData = liveData;
        }

        @Override
        public void onFailure(Exception e) {
            resource.setSuccess(false);
            resource.setError(e);
            // The data field is not touched on failure, so observers should check the success flag
            // before reading data.
            liveData.postValue(resource);
        }

        @Override
        public void onSuccess(PaymentWrapper data) {
            resource.setSuccess(true);
            resource.setData(data.getData());
            liveData.postValue(resource);
        }

    }
    //***************get payment block end**********************

    //***************get payments block start*******************

    private void fetchPayments(int page, int pageSize, int status, int sort, String direction, String startDate, String endDate, Resource resource, MutableLiveData liveData) {
        // All seven query values are forwarded unchanged and in the same order; nothing here
        // checks page, pageSize or the date strings.
        api.fetchPayments(page, pageSize, status, sort, direction, startDate, endDate, new PaymentsCallback(this, resource, liveData));
    }

    public MutableLiveData<Resource<ArrayList<Payment>>> getPayments(int page, int pageSize, int status, int sort, String direction, String startDate, String endDate) {
        MutableLiveData<Resource<ArrayList<Payment>>> liveData = new MutableLiveData<>();
        Resource<ArrayList<Payment>> resource = new Resource<>();
        // Each call gets its own LiveData, so two pages requested one after another arrive on
        // separate LiveData objects and never overwrite each other.
        executors.networkIO().execute(() -> fetchPayments(page, pageSize, status, sort, direction, startDate, endDate, resource, liveData));

        return liveData;
    }

    class PaymentsCallback implements ResponseCallback<PaymentsWrapper> {
        final PaymentNetworkSource source;
        final Resource resource;
        final MutableLiveData liveData;

        PaymentsCallback(PaymentNetworkSource source, Resource resource, MutableLiveData liveData) {
            this.source = source;
            this.resource = resource;
            this.liveData = liveData;
        }

                @Override
                public void onFailure(Exception e) {
                    resource.setSuccess(false);
                    resource.setError(e);
                    liveData.postValue(resource);
                }

        @Override
        public void onSuccess(PaymentsWrapper data) {
            resource.setSuccess(true);
            // getData must return an ArrayList at runtime; otherwise the cast throws inside the
            // callback and the LiveData never receives a value.
            resource.setData((ArrayList<Payment>) data.getData());
            liveData.postValue(resource);
        }

    }
    //***************get payments block end********************

    //***************get payment bytes block start*******************

    private void fetchPaymentBytes(int id, int page, int pageSize, int status, String direction, String startDate, String endDate, Resource resource, MutableLiveData liveData) {
        // downloadInvoice gets the payment id plus the list filters used by getPayments except
        // sort; the callback is typed to byte[], so the payload is stored as given, with no
        // wrapper to unwrap.
        api.downloadInvoice(id, page, pageSize, status, direction, startDate, endDate, new PaymentBytesCallback(this, resource, liveData));
    }

    public MutableLiveData<Resource<byte[]>> getPaymentBytes(int id, int page, int pageSize, int status, String direction, String startDate, String endDate) {
        MutableLiveData<Resource<byte[]>> liveData = new MutableLiveData<>();
        Resource<byte[]> resource = new Resource<>();
        executors.networkIO().execute(() -> fetchPaymentBytes(id, page, pageSize, status, direction, startDate, endDate, resource, liveData));

        return liveData;
    }

    /**
     * Unlike the other callbacks, onSuccess stores the byte array directly as the Resource data.
     */
    class PaymentBytesCallback implements ResponseCallback<byte[]> {
        final PaymentNetworkSource source;
        final Resource resource;
        final MutableLiveData liveData;

        PaymentBytesCallback(PaymentNetworkSource source, Resource resource, MutableLiveData liveData) {
            this.source = source;
            this.resource = resource;
            this.liveData = liveData;
        }

        @Override
        public void onFailure(Exception e) {
            resource.setSuccess(false);
            resource.setError(e);
            liveData.postValue(resource);
        }

        @Override
        public void onSuccess(byte[] data) {
            resource.setSuccess(true);
            resource.setData(data);
            liveData.postValue(resource);
        }

    }
    //***************get payment bytes block end********************

    //*****************payment create block start*****************

    private void submitPayment(String source, int move, String itemNumber, String itemName, String itemDescription, String recipientEmail, int useExistingAddress, int zoneId, double amount, int portion, int rate, Resource resource, MutableLiveData liveData) {
        // Arguments are forwarded in the order createPayment receives them; amount is a double,
        // while portion and rate are ints.
        api.createPayment(source, move, itemNumber, itemName, itemDescription, recipientEmail, useExistingAddress, zoneId, amount, portion, rate, new PaymentCreateCallback(this, resource, liveData));
    }

    /**
     * This static method does not use the executor and runs on the thread that calls it. A caller
     * that uses it directly must supply the Resource and LiveData itself and observe that LiveData
     * for the result.
     */
    public static void createPaymentFor(PaymentNetworkSource userNetworkSource, String source, int move, String itemNumber, String itemName, String itemDescription, String recipientEmail, int useExistingAddress, int zoneId, double amount, int portion, int rate, Resource resource, MutableLiveData liveData) {
        userNetworkSource.submitPayment(source, move, itemNumber, itemName, itemDescription, recipientEmail, useExistingAddress, zoneId, amount, portion, rate, resource, liveData);
    }

    class PaymentCreateCallback implements ResponseCallback<PaymentWrapper> {
        final PaymentNetworkSource source;
        final Resource resource;
        final MutableLiveData liveData;

        PaymentCreateCallback(PaymentNetworkSource source, Resource resource, MutableLiveData liveData) {
            this.source = source;
            this.resource = resource;
            this.liveData = liveData;
        }

        @Override
        public void onFailure(Exception e) {
            resource.setSuccess(false);
            resource.setError(e);
            liveData.postValue(resource);
        }

        @Override
        public void onSuccess(PaymentWrapper data) {
            resource.setSuccess(true);
            // The created Payment comes from the wrapper's getData and replaces the data field on
            // the Resource that createPayment returned to its caller.
            resource.setData(data.getData());
            liveData.postValue(resource);
        }

    }
    public MutableLiveData<Resource<Payment>> createPayment(String source, int move, String itemNumber, String itemName, String itemDescription, String recipientEmail, int useExistingAddress, int zoneId, double amount, int portion, int rate) {
        MutableLiveData<Resource<Payment>> liveData = new MutableLiveData<>();
        Resource<Payment> resource = new Resource<>();
        // The lambda passes this instance to the static helper, so the request runs on the
        // network-IO executor and reports to the LiveData returned below.
        executors.networkIO().execute(() -> createPaymentFor(this, source, move, itemNumber, itemName, itemDescription, recipientEmail, useExistingAddress, zoneId, amount, portion, rate, resource, liveData));

        return liveData;
    }
    // *****************payment create block end****************

    //*****************payment update block start*****************

    private void submitPaymentUpdate(int id, String instructions, double amount, Resource resource, MutableLiveData liveData) {
        // Only id, instructions and amount are sent; PaymentUpdateCallback unwraps the returned
        // PaymentWrapper the same way as a fetch.
        api.updatePayment(id, instructions, amount, new PaymentUpdateCallback(this, resource, liveData));
    }

    /**
     * Handles the update response exactly as PaymentCallback handles a fetch: success stores the
     * unwrapped Payment, failure stores the exception, and both post the same Resource.
     */
    class PaymentUpdateCallback implements ResponseCallback<PaymentWrapper> {
        final PaymentNetworkSource source;
        final Resource resource;
        final MutableLiveData liveData;

        PaymentUpdateCallback(PaymentNetworkSource source, Resource resource, MutableLiveData liveData) {
            this.source = source;
            this.resource = resource;
            this.liveData = liveData;
        }

        @Override
        public void onFailure(Exception e) {
            resource.setSuccess(false);
            resource.setError(e);
            liveData.postValue(resource);
        }

        @Override
        public void onSuccess(PaymentWrapper data) {
            resource.setSuccess(true);
            resource.setData(data.getData());
            liveData.postValue(resource);
        }

    }

    public MutableLiveData<Resource<Payment>> updatePayment(int id, String instructions, double amount) {
        MutableLiveData<Resource<Payment>> liveData = new MutableLiveData<>();
        Resource<Payment> resource = new Resource<>();
        executors.networkIO().execute(() -> submitPaymentUpdate(id, instructions, amount, resource, liveData));

        return liveData;
    }
    // ****************payment update block end****************

    //*****************send payment message block start*****************

    private void submitMessage(int id, String username, Resource resource, MutableLiveData liveData) {
        // id and username are forwarded unchanged; the answer arrives as a MessageWrapper that
        // MessageCallback unwraps.
        api.sendMessage(id, username, new MessageCallback(this, resource, liveData));
    }

    class MessageCallback implements ResponseCallback<MessageWrapper> {
        final PaymentNetworkSource source;
        final Resource resource;
        final MutableLiveData liveData;

        MessageCallback(PaymentNetworkSource source, Resource resource, MutableLiveData liveData) {
            this.source = source;
            this.resource = resource;
            this.liveData = liveData;
        }

        @Override
        public void onFailure(Exception e) {
            resource.setSuccess(false);
            resource.setError(e);
            liveData.postValue(resource);
        }

        @Override
        public void onSuccess(MessageWrapper data) {
            resource.setSuccess(true);
            resource.setData(data.getData());
            // The resource field is a raw type, so whatever getData returns is stored unchecked;
            // sendMessage declares Resource<String>, so observers reading the data as a String
            // depend on getData returning one.
            liveData.postValue(resource);
        }

    }

    public MutableLiveData<Resource<String>> sendMessage(int id, String username) {
        MutableLiveData<Resource<String>> liveData = new MutableLiveData<>();
        Resource<String> resource = new Resource<>();
        // As with the other operations, the returned LiveData receives exactly the Resource object
        // created on the line above once the callback runs.
        executors.networkIO().execute(() -> submitMessage(id, username, resource, liveData));

        return liveData;
    }
    // ****************payment send message block end****************

}
