/*
 * Fetches the home model in the background and delivers it through a LiveData that is returned at
 * once. getHome builds a new MutableLiveData and a blank Resource and queues a HomeFetchTask on
 * networkIO. The task calls fetchHome with the landing flag, and its callback fills and posts that
 * Resource. The constructor is private, so getInstance is the only way to get an instance.
 */
package app.network;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import me.codeline.library.core.manager.RequestManager;
import me.codeline.toothpick.data.model.category.Category;
import me.codeline.toothpick.data.model.home.Home;
import me.codeline.toothpick.data.model.home.HomeWrapper;

import app.network2.ApiManager;

import app.api.payload.AppExecutors;

import app.result.Resource;

public class HomeNetworkDataSource {

    private static HomeNetworkDataSource instance;
    private static final String TAG = CategoryRepository.class.getSimpleName();
    private static final Object LOCK = new Object(); // 객체 생성

    final ApiManager apiService;
    private final MutableLiveData<List<Category>> categoriesLiveData;
    private final AppExecutors executors;

    private HomeNetworkDataSource(ApiManager apiService, AppExecutors executors) {
        this.executors = executors;
        this.apiService = apiService;
        categoriesLiveData = new MutableLiveData<>();
    }

    /**
     * The first call builds the instance from its arguments. Every later call returns that object
     * and ignores its arguments.
     */
    public static HomeNetworkDataSource getInstance(ApiManager apiService, AppExecutors executors) {
        if (instance == null) {
            synchronized (LOCK) {
                instance = new HomeNetworkDataSource(apiService, executors);
            }
        }
        return instance;
    }

    /**
     * The landing flag is passed unchanged to fetchHome. Each call makes its own LiveData, which
     * receives at most one Resource.
     */
    public MutableLiveData<Resource<Home>> getHome(boolean landing) {
        MutableLiveData<Resource<Home>> data = new MutableLiveData<>();
        Resource resource = new Resource();
        executors.networkIO().execute(new HomeFetchTask(landing, resource, data));
        return data;
    }

    class HomeFetchTask implements Runnable {

        final Resource resource;
        final MutableLiveData liveData;
        final HomeNetworkDataSource dataSource;
        final boolean landing;

        HomeFetchTask(boolean landing, Resource resource, MutableLiveData liveData) {
            this.dataSource = HomeNetworkDataSource.this;
            this.landing = landing;
            this.resource = resource;
            this.liveData = liveData;
        }

        @Override
        public void run() {
            HomeFetchCallback callback = new HomeFetchCallback();
            // Only starts the request. run returns at once, and the result is posted later by the
            // callback.
            dataSource.apiService.fetchHome(landing, callback);
        }

        class HomeFetchCallback implements RequestManager.ResponseCallback<HomeWrapper> {
            final HomeFetchTask task;

            HomeFetchCallback() {
                this.task = HomeFetchTask.this;
            }

            @Override
            public void onSuccess(HomeWrapper response) {
                // On success the success flag is set and the Home is stored. A response whose data
                // is not a Home throws on the cast.
                task.resource.setSuccess(true);
                task.resource.setData((Home) response.getData());
                // postValue delivers the Resource on the main thread, so this callback may run on
                // any thread.
                task.liveData.postValue(task.resource);
            }

            @Override
            public void onFailure(Exception e) {
                // On failure, setData is not called, so observers find the outcome in the error
                // set here.
                task.resource.setLoading(false);
                task.resource.setError(e);
                task.liveData.postValue(task.resource);
            }
        }
    }
}
