/*
 * Holds the app's category data. fetchCategories queues a CategoriesFetchTask on the network
 * executor and returns a per-call LiveData of the Resource; on success the callback also posts the
 * same list to the shared categories field, which getCategories exposes read-only to any observer
 * across fetches.
 */
package app.network;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import me.codeline.toothpick.data.model.category.Category;

import app.network2.ApiManager;

import app.api.payload.AppExecutors;

import app.result.Resource;

public class CategoryRepository {
    private static CategoryRepository instance;
    private static final Object lock = new Object();
    private final AppExecutors appExecutors;
    final ApiManager api;
    /**
     * Has no value until a fetch succeeds; failed fetches leave it unchanged, since only onSuccess
     * posts to it.
     */
    final MutableLiveData<List<Category>> categories;

    private CategoryRepository(ApiManager apiManager, AppExecutors executors) {
        this.appExecutors = executors;
        this.api = apiManager;
        this.categories = new MutableLiveData<>();
    }


    public static CategoryRepository getInstance(ApiManager manager,
            AppExecutors executors) {
        if (instance == null) {
            synchronized (lock) {
                instance = new CategoryRepository(manager, executors);
            }
        }
        return instance;
    }

    public MutableLiveData<Resource<List<Category>>> fetchCategories() {
        MutableLiveData<Resource<List<Category>>> liveData = new MutableLiveData<>();
        Resource<List<Category>> resource = new Resource<>();
        appExecutors.networkIO().execute(new CategoriesFetchTask(this, resource, liveData));
        return liveData;
    }

    public LiveData<List<Category>> getCategories() {
        return this.categories;
    }
}
