/*
 * Runs category searches and category product listings off the calling thread, reporting each
 * outcome through its own LiveData. searchCategories and fetchProducts each create an empty
 * Resource and a new LiveData, wrap them with the request arguments in a task, and submit it to
 * the network executor. Each task's run calls the matching ApiManager method with a nested
 * callback that holds the task; the callback writes either the response data or the exception into
 * that task's Resource and posts it. Requests share nothing but the ApiManager and executors, and
 * getInstance keeps one instance built from its first arguments.
 */
package app.network;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import me.codeline.library.core.manager.RequestManager;
import me.codeline.toothpick.data.model.product.Product;
import me.codeline.toothpick.data.model.product.ProductsWrapper;
import me.codeline.toothpick.data.model.search.SearchCategoriesWrapper;
import me.codeline.toothpick.data.model.search.SearchCategory;

import app.network2.ApiManager;

import app.api.payload.AppExecutors;

import app.result.Resource;

public class SearchRemoteSource {
    private static final String TAG = "v";

    /**
     * Set on the first getInstance call; every later call returns this object.
     */
    private static SearchRemoteSource instance = null;

    final ApiManager apiService;

    private final AppExecutors executors;

    private static final Object LOCK = new Object();

    public SearchRemoteSource(ApiManager apiManager, AppExecutors executors) {
        this.executors = executors;
        this.apiService = apiManager;
    }

    /**
     * Arguments passed after the first call are ignored because instance is already set.
     */
    public static SearchRemoteSource getInstance(ApiManager apiManager, AppExecutors executor) {
        Log.d(TAG, "Getting the network data source");
        if (instance == null) {
            synchronized (LOCK) {
                instance = new SearchRemoteSource(apiManager, executor);
                Log.d(TAG, "Made new network data source");
            }
        }
        return instance;
    }

    /**
     * Returns immediately with an empty LiveData; observers get a value only after the search
     * callback posts the Resource.
     */
    public MutableLiveData<Resource<List<SearchCategory>>> searchCategories(String query) {
        MutableLiveData<Resource<List<SearchCategory>>> liveData = new MutableLiveData();
        // Each call gets its own Resource, so results of two overlapping searches never write into
        // the same object.
        Resource resource = new Resource();

        executors.networkIO().execute(new SearchCategoriesTask(query, resource, liveData));

        return liveData;
    }

    /**
     * All four arguments are forwarded unchanged to fetchProductsByCategory; the LiveData is empty
     * until the callback posts.
     */
    public MutableLiveData<Resource<List<Product>>> fetchProducts(int page, int sort, String dir,
                                                           int categoryId) {
        MutableLiveData<Resource<List<Product>>> liveData = new MutableLiveData();
        Resource resource = new Resource();

        // The task carries the request arguments along with the Resource and LiveData it must
        // fill, since run executes later on the executor's thread.
        executors.networkIO().execute(new FetchProductsTask(page, sort, dir, categoryId,
                resource, liveData));

        return liveData;
    }

    class SearchCategoriesTask implements Runnable {
        final String query;
        final MutableLiveData<Resource<List<SearchCategory>>> liveData;
        final Resource resource;

        SearchCategoriesTask(String query,
                             Resource resource,
                             MutableLiveData<Resource<List<SearchCategory>>> liveData) {

            this.query = query;
            this.resource = resource;
            this.liveData = liveData;
        }

        @Override
        public void run() {
            // Passing this task to the callback gives it access to the Resource and LiveData
            // created in searchCategories.
            apiService.searchCategories(query,
                    new SearchCategoriesCallback(this));
        }

        class SearchCategoriesCallback implements RequestManager.Callback<SearchCategoriesWrapper> {

            private final SearchCategoriesTask task;

            SearchCategoriesCallback(SearchCategoriesTask task) {
                this.task = task;
            }

            @Override
            public void onFailure(Exception exception) {
                // On failure the data field is left untouched and only the success flag and
                // exception are set before posting.
                task.resource.setSuccessful(false);
                task.resource.setException(exception);
                // postValue can be called from any thread; observers receive the value on the main
                // thread.
                task.liveData.postValue(task.resource);
            }

            @Override
            public void onSuccess(SearchCategoriesWrapper response) {
                // The unwrapped list from response.getData() is stored into the raw Resource, so
                // its element type is not checked here.
                task.resource.setSuccessful(true);
                task.resource.setData(response.getData());
                task.liveData.postValue(task.resource);
            }
        }
    }

    class FetchProductsTask implements Runnable {
        final int page;
        final int sort;
        final int categoryId;
        final String dir;
        final MutableLiveData<Resource<List<Product>>> liveData;
        final Resource resource;

        FetchProductsTask(int page,
                          int sort,
                          String dir,
                          int categoryId,
                          Resource resource,
                          MutableLiveData<Resource<List<Product>>> liveData) {

            this.page = page;
            this.sort = sort;
            this.dir = dir;
            this.categoryId = categoryId;
            this.resource = resource;
            this.liveData = liveData;
        }

        @Override
        public void run() {
            // sort is an int and dir a String, both passed as given; nothing here checks their
            // ranges or values.
            apiService.fetchProductsByCategory(page, sort, dir, categoryId,
                    new FetchProductsCallback(this));
        }

        class FetchProductsCallback implements RequestManager.Callback<ProductsWrapper> {

            private final FetchProductsTask task;

            FetchProductsCallback(FetchProductsTask task) {
                this.task = task;
            }

            @Override
            public void onFailure(Exception exception) {
                // Same failure path as the search callback: flag false, exception kept, then the
                // Resource is posted.
                task.resource.setSuccessful(false);
                task.resource.setException(exception);
                task.liveData.postValue(task.resource);
            }

            @Override
            public void onSuccess(ProductsWrapper response) {
                // Marks success and stores the product list from the wrapper, then posts it to the
                // LiveData returned by fetchProducts.
                task.resource.setSuccessful(true);
                task.resource.setData(response.getData());
                task.liveData.postValue(task.resource);
            }
        }
    }
}
