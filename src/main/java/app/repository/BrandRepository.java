package app.repository;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;

import app.api.payload.AppExecutors;
import app.network.BrandNetworkSource;
import app.result.Resource;
import me.codeline.toothpick.data.model.product.Brand;

/**
 * Process-wide holder for brand lookups.
 */
public class BrandRepository {
    // Lock for synchronization
    private static final Object lock = new Object();
    // Brand instance
    private static volatile BrandRepository instance;
    // Remote data source
    private final BrandNetworkSource api;
    // Thread executor
    private final AppExecutors executors;

    // Private constructor for the BrandRepository class
    private BrandRepository(BrandNetworkSource api, AppExecutors executors) {
        // Initialize the data source
        this.api = api;
        // Initialize the thread executor
        this.executors = executors;
    }

    /**
     * The instance is created once; arguments from later calls are ignored.
     */
    public static synchronized BrandRepository getInstance(BrandNetworkSource api, AppExecutors executors) {
        // If the instance is null, create a new one
        if (instance == null) {
            // Lock the instance
            synchronized (lock) {
                // Create a new instance
                instance = new BrandRepository(api, executors);
            }
        }
        // Return the instance
        return instance;
    }

    // Public method to get the brand
    public LiveData<Resource<ArrayList<Brand>>> getBrands(int brandId) {
        // Return the brand from the remote data source
        return api.getBrands(brandId);
    }
}
