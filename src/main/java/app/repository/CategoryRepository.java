package app.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.List;

import app.api.payload.AppExecutors;
import app.dao.CategoryDao;
import app.result.Resource;
import me.codeline.toothpick.data.model.category.Category;

/**
 * Category holder that mirrors every remote category list into the local cache.
 */
public class CategoryRepository {
    // Lock for synchronization
    private static final Object lock = new Object();
    // Category instance
    private static CategoryRepository instance;
    // Remote data source
    private final app.network.CategoryRepository remote;
    // Local data source
    private final CategoryDao cache;
    // Thread executor
    private final AppExecutors executors;
    // Boolean to check if the app is initialized
    private boolean initialized = false;

    // Private constructor for the CategoryRepository class
    private CategoryRepository(CategoryDao cache, app.network.CategoryRepository remote, AppExecutors executors) {
        // Initialize the data source
        this.cache = cache;
        this.remote = remote;
        this.executors = executors;
        // Starts a permanent observer in the constructor, so caching runs for the life of the
        // process. It is never removed, so a single instance must be kept.
        observeCategories();
    }

    // Synchronized method to get the instance
    public static synchronized CategoryRepository getInstance(CategoryDao stationsDao, app.network.CategoryRepository stationNetworkDataSource, AppExecutors executors) {
        // If the instance is null, create a new one
        if (instance == null) {
            // Lock the instance
            synchronized (lock) {
                // Creating the instance also subscribes to the remote category stream.
                instance = new CategoryRepository(stationsDao, stationNetworkDataSource, executors);
            }
        }
        // Return the instance
        return instance;
    }

    // Method to observe the category
    private void observeCategories() {
        // Observe the category
        remote.getCategories().observeForever(
                // Cache each received category list
                new Observer<List<Category>>() {
                    // Each emitted list replaces the cache in full.
                    @Override
                    public void onChanged(List<Category> categories) {
                        // Run on the thread executor
                        executors.diskIO().execute(new Runnable() {
                            // Runs on the disk executor to keep database work off the main thread.
                            // Clear then insert leaves the cache briefly empty between the two
                            // calls.
                            @Override
                            public void run() {
                                // Clear the cached category
                                cache.clear();
                                // Insert the category
                                cache.insert(categories);
                            }
                        });
                    }
                }
        );
    }

    // Public method to get the category
    public MutableLiveData<Resource<List<Category>>> getCategories() {
        // Return the category from the remote data source
        return remote.fetchCategories();
    }
}
