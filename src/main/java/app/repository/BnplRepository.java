package app.repository;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;

import app.network.PaymentNetworkSource;
import app.result.Resource;
import me.codeline.toothpick.data.model.bnpl.Payment;

/**
 * Process-wide holder for payment calls, all forwarded to the payment network source.
 */
public class BnplRepository {
    // Lock for synchronization
    private static final Object lock = new Object();
    // BNPL instance
    private static volatile BnplRepository instance;
    // Remote data source
    private final PaymentNetworkSource api;

    // Private constructor for the BnplRepository class
    private BnplRepository(PaymentNetworkSource api) {
        // Initialize the data source
        this.api = api;
    }

    /**
     * The first call's source is kept for the life of the process; later arguments are ignored.
     */
    public static synchronized BnplRepository getInstance(PaymentNetworkSource api) {
        // If the instance is null, create a new one
        if (instance == null) {
            // Lock the instance
            synchronized (lock) {
                // Create a new instance
                instance = new BnplRepository(api);
            }
        }
        // Return the instance
        return instance;
    }

    public LiveData<Resource<Payment>> getPayment(int paymentId){
        // Return the payment from the remote data source
        return api.getPayment(paymentId);
    }

    public LiveData<Resource<ArrayList<Payment>>> getPayments(int clinicId, int page, int perPage, int statusCode, String startDate, String endDate, String search) {
        // Return the payments from the remote data source
        return api.getPayments(clinicId, page, perPage, statusCode, startDate, endDate, search);
    }

    /**
     * Same filters as getPayments, but the result is raw bytes, such as an exported file.
     */
    public LiveData<Resource<byte[]>> getPaymentFile(int clinicId, int page, int perPage, int statusCode, String startDate, String endDate, String search) {
        // Return the payments file from the remote data source
        return api.getPaymentBytes(clinicId, page, perPage, statusCode, startDate, endDate, search);
    }

    /**
     * Forwards to sendMessage; the page and token are passed on unchanged.
     */
    public LiveData<Resource<String>> getPaymentToken(int page, String token) {
        // Return the payment token from the remote data source
        return api.sendMessage(page, token);
    }

    /**
     * Arguments are forwarded in this exact order; many share a type, so swapped values still
     * compile.
     */
    public LiveData<Resource<Payment>> createPayment(String patient, int patientId, String patientEmail, String patientPhone, String patientAddress, String state, int clinicId, int orderId, double amount, int installmentCount,  int processorId) {
        // Return the payment from the remote data source
        return api.createPayment(patient, patientId, patientEmail, patientPhone, patientAddress, state, clinicId, orderId, amount, installmentCount, processorId);
    }

    /**
     * Goes to updatePayment with the payment id, reference and amount.
     */
    public LiveData<Resource<Payment>> makePayment(int paymentId, String reference, double amount){
        // Return the payment from the remote data source
        return api.updatePayment(paymentId,  reference,  amount);
    }
}
