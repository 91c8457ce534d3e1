package app.repository;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;

import app.api.payload.AppExecutors;
import app.network.ClinicNetworkDataSource;
import app.result.Resource;
import me.codeline.toothpick.data.model.clinic.Clinic;

/**
 * Process-wide holder for clinic calls.
 */
public class ClinicRepository {
    // Lock for synchronization
    private static final Object lock = new Object();
    // Clinic instance
    private static volatile ClinicRepository instance;
    // Remote data source
    private final ClinicNetworkDataSource api;
    // Thread executor
    private final AppExecutors executors;

    // Private constructor for the ClinicRepository class
    private ClinicRepository(ClinicNetworkDataSource api, AppExecutors executors) {
        // Initialize the data source
        this.api = api;
        // Initialize the thread executor
        this.executors = executors;
    }

    /**
     * The first caller's source is kept; later arguments are ignored.
     */
    public static synchronized ClinicRepository getInstance(ClinicNetworkDataSource api, AppExecutors executors) {
        // If the instance is null, create a new one
        if (instance == null) {
            // Lock the instance
            synchronized (lock) {
                // Create a new instance
                instance = new ClinicRepository(api, executors);
            }
        }
        // Return the instance
        return instance;
    }

    public LiveData<Resource<ArrayList<Clinic>>> getClinics(int clinicId) {
        // Return the clinic from the remote data source
        return api.getClinics(clinicId);
    }

    /**
     * Coordinates are passed as doubles in latitude, longitude order. Swapping them still
     * compiles.
     */
    public LiveData<Resource<Clinic>> createClinic(int clinicId, String name, String address, String phone, String clinicCode, String email, String website, int clinicStatus, double latitude, double longitude) {
        // Return the clinic from the remote data source
        return api.getClinic(clinicId, name, address, phone, clinicCode, email, website, clinicStatus, latitude, longitude);
    }

    public LiveData<Resource<String>> getClinicMessage(int clinicId) {
        // Return the message from the remote data source
        return api.getMessage(clinicId);
    }

    /**
     * Returns the result of getNotice, not a token call.
     */
    public LiveData<Resource<String>> getClinicToken(int clinicId) {
        // Return the result from the remote data source
        return api.getNotice(clinicId);
    }
}
