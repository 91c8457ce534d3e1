package app.repository;

import androidx.lifecycle.LiveData;

import app.api.payload.AppExecutors;
import app.network.HomeNetworkDataSource;
import app.result.Resource;
import me.codeline.toothpick.data.model.home.Home;

/**
 * Process-wide holder for home-screen data. TAG uses CartRepository's name, so log tags from here
 * read as that class.
 */
public class HomeRepository {
    // Lock for synchronization
    private static final Object lock = new Object();
    // Home instance
    private static volatile HomeRepository instance;
    // Remote data source
    private final HomeNetworkDataSource api;
    // Thread executor
    private final AppExecutors executors;
    // Class name
    private static final String TAG = CartRepository.class.getSimpleName();

    // Private constructor for the HomeRepository class
    private HomeRepository(HomeNetworkDataSource api, AppExecutors executors) {
        // Initialize the data source
        this.api = api;
        // Initialize the thread executor
        this.executors = executors;
    }

    /**
     * The first call's source is kept for all later callers.
     */
    public static synchronized HomeRepository getInstance(HomeNetworkDataSource api, AppExecutors executors) {
        // If the instance is null, create a new one
        if (instance == null) {
            // Lock the instance
            synchronized (lock) {
                // Create a new instance
                instance = new HomeRepository(api, executors);
            }
        }
        // Return the instance
        return instance;
    }

    // Public method to get the home data
    public LiveData<Resource<Home>> getHome(boolean early) {
        // Return the home from the remote data source
        return api.getHome(early);
    }
}
