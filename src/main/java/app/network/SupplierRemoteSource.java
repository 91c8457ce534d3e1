/*
 * Fetches suppliers off the calling thread and reports the outcome through LiveData.
 * fetchSuppliers creates an empty Resource and a new LiveData, packs them with id and name into a
 * FetchSuppliersTask, and submits it to the network executor. The task calls
 * ApiManager.fetchSuppliers with a nested callback that holds the task, fills that Resource with
 * the response data or the exception, and posts it. getInstance keeps one shared instance built
 * from its first arguments.
 */
package app.network;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import me.codeline.library.core.manager.RequestManager;
import me.codeline.toothpick.data.model.supplier.Supplier;
import me.codeline.toothpick.data.model.supplier.SuppliersWrapper;

import app.network2.ApiManager;

import app.api.payload.AppExecutors;

import app.result.Resource;

public class SupplierRemoteSource {
    private static final String TAG = "w";

    /**
     * Created by the first getInstance call and reused afterwards.
     */
    private static SupplierRemoteSource instance = null;

    final ApiManager apiService;

    private final AppExecutors executors;

    private static final Object LOCK = new Object();

    public SupplierRemoteSource(ApiManager apiManager, AppExecutors executors) {
        this.executors = executors;
        this.apiService = apiManager;
    }

    /**
     * Once instance exists, the apiManager and executor passed here are not used.
     */
    public static SupplierRemoteSource getInstance(ApiManager apiManager, AppExecutors executor) {
        Log.d(TAG, "Getting the network data source");
        if (instance == null) {
            synchronized (LOCK) {
                instance = new SupplierRemoteSource(apiManager, executor);
                Log.d(TAG, "Made new network data source");
            }
        }
        return instance;
    }

    /**
     * Returns before the request runs; id and name are handed to ApiManager.fetchSuppliers
     * unchanged.
     */
    public MutableLiveData<Resource<ArrayList<Supplier>>> fetchSuppliers(int id, String name) {
        MutableLiveData<Resource<ArrayList<Supplier>>> liveData = new MutableLiveData();
        Resource resource = new Resource();

        // The task owns this call's Resource and LiveData, so each fetch reports into its own
        // pair.
        executors.networkIO().execute(new FetchSuppliersTask(id, name, resource , liveData));

        return liveData;
    }

    class FetchSuppliersTask implements Runnable {
        final int id;
        final Resource resource;
        final String name;
        final MutableLiveData<Resource<ArrayList<Supplier>>> liveData;

        FetchSuppliersTask(int id,
                           String name,
                           Resource resource
                , MutableLiveData<Resource<ArrayList<Supplier>>> liveData) {

            this.id = id;
            this.name = name;
            this.resource = resource;
            this.liveData = liveData;
        }

        @Override
        public void run() {
            // The callback keeps a reference to this task to reach the Resource and LiveData set
            // up in fetchSuppliers.
            apiService.fetchSuppliers(id, name, new FetchSuppliersCallback(this));
        }

        class FetchSuppliersCallback implements RequestManager.Callback<SuppliersWrapper> {

            private final FetchSuppliersTask task;

            FetchSuppliersCallback(FetchSuppliersTask task) {
                this.task = task;
            }

            @Override
            public void onFailure(Exception exception) {
                // Records failure and the exception, then posts so observers learn the request
                // ended without data.
                task.resource.setSuccessful(false);
                task.resource.setException(exception);
                task.liveData.postValue(task.resource);
            }

            @Override
            public void onSuccess(SuppliersWrapper response) {
                // Stores the supplier list unwrapped from the response and posts the Resource with
                // the success flag set.
                task.resource.setSuccessful(true);
                task.resource.setData(response.getData());
                task.liveData.postValue(task.resource);
            }
        }
    }
}
