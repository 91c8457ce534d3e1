package app.repository;

import androidx.lifecycle.LiveData;

import java.util.List;

import app.api.payload.AppExecutors;
import app.network.SearchRemoteSource;
import app.result.Resource;
import me.codeline.toothpick.data.model.product.Product;
import me.codeline.toothpick.data.model.search.SearchCategory;

/**
 * Process-wide holder for search calls.
 */
public class SearchRepository {
    // Lock for synchronization
    private static final Object lock = new Object();
    // Search instance
    private static volatile SearchRepository instance;
    // Remote data source
    private final SearchRemoteSource api;
    // Thread executor
    private final AppExecutors executors;

    // Private constructor for the SearchRepository class
    private SearchRepository(SearchRemoteSource api, AppExecutors executors) {
        // Initialize the data source
        this.api = api;
        // Initialize the thread executor
        this.executors = executors;
    }

    /**
     * The instance is fixed after the first call.
     */
    public static synchronized SearchRepository getInstance(SearchRemoteSource api, AppExecutors executors) {
        // If the instance is null, create a new one
        if (instance == null) {
            // Lock the instance
            synchronized (lock) {
                // Create a new instance
                instance = new SearchRepository(api, executors);
            }
        }
        // Return the instance
        return instance;
    }

    /**
     * The search text is forwarded without trimming or an empty check.
     */
    public LiveData<Resource<List<SearchCategory>>> getSearchCategories(final String search) {
        return api.searchCategories(search);
    }

    public LiveData<Resource<List<Product>>> searchProducts(int categoryId, int clinicId, final String search, int page) {
        // The page number passes through as given, with no bounds check here.
        return api.fetchProducts(categoryId, clinicId,search, page);
    }
}
