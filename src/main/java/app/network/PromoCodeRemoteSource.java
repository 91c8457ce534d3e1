/*
 * Runs a promo-code request off the calling thread and reports its outcome through LiveData.
 * fetchPromoCodes creates an empty Resource and a fresh LiveData, wraps both with its arguments in
 * a FetchPromoCodesTask, and submits that task to the network executor. The task calls
 * ApiManager.fetchPromoCode with a nested callback that holds the task, fills the same Resource
 * with either the response data or the exception, and posts it. The returned LiveData holds no
 * value until one of the callback methods runs.
 */
package app.network;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import me.codeline.library.core.manager.RequestManager;
import me.codeline.toothpick.data.model.promocode.PromoCode;
import me.codeline.toothpick.data.model.promocode.PromoCodeWrapper;

import app.network2.ApiManager;

import app.api.payload.AppExecutors;

import app.result.Resource;

public class PromoCodeRemoteSource {
    private static final String TAG = "u";

    /**
     * Set by the first getInstance call and returned unchanged by later calls.
     */
    private static PromoCodeRemoteSource instance = null;

    final ApiManager apiService;

    private final AppExecutors executors;

    private static final Object LOCK = new Object();

    public PromoCodeRemoteSource(ApiManager apiManager, AppExecutors executors) {
        this.executors = executors;
        this.apiService = apiManager;
    }

    /**
     * Only the first call's apiManager and executor are used; once instance is non-null, both
     * arguments are ignored.
     */
    public static PromoCodeRemoteSource getInstance(ApiManager apiManager, AppExecutors executor) {
        Log.d(TAG, "Getting the network data source");
        if (instance == null) {
            synchronized (LOCK) {
                instance = new PromoCodeRemoteSource(apiManager, executor);
                Log.d(TAG, "Made new network data source");
            }
        }
        return instance;
    }

    /**
     * Returns at once, before any request is made; id and b go through unchanged as the id and
     * refresh arguments of fetchPromoCode.
     */
    public MutableLiveData<Resource<ArrayList<PromoCode>>> fetchPromoCodes(int id, boolean b) {
        MutableLiveData<Resource<ArrayList<PromoCode>>> liveData = new MutableLiveData();
        // Raw Resource, so its data type is unchecked here; what observers receive as the list is
        // whatever response.getData() returns in onSuccess.
        Resource resource = new Resource();

        executors.networkIO().execute(new PromoCodeRemoteSource.FetchPromoCodesTask(id, b, resource , liveData));

        return liveData;
    }

    class FetchPromoCodesTask implements Runnable {
        final int id;
        final Resource resource;
        final boolean refresh;
        final MutableLiveData<Resource<ArrayList<PromoCode>>> liveData;

        FetchPromoCodesTask(int id,
                            boolean refresh,
                           Resource resource
                , MutableLiveData<Resource<ArrayList<PromoCode>>> liveData) {

            this.id = id;
            this.refresh = refresh;
            this.resource = resource;
            this.liveData = liveData;
        }

        @Override
        public void run() {
            // The callback holds this task so it can reach the Resource and LiveData that
            // fetchPromoCodes returned to its caller.
            apiService.fetchPromoCode(id, refresh, new FetchPromoCodesCallback(this));
        }

        class FetchPromoCodesCallback implements RequestManager.Callback<PromoCodeWrapper> {

            private final FetchPromoCodesTask task;

            FetchPromoCodesCallback(FetchPromoCodesTask task) {
                this.task = task;
            }

            @Override
            public void onFailure(Exception exception) {
                // Marks the shared Resource failed and stores the exception so observers can read
                // both from the posted value.
                task.resource.setSuccessful(false);
                task.resource.setException(exception);
                // postValue may be called from a background thread; LiveData hands the value to
                // observers on the main thread.
                task.liveData.postValue(task.resource);
            }

            @Override
            public void onSuccess(PromoCodeWrapper response) {
                task.resource.setSuccessful(true);
                task.resource.setData(response.getData());
                task.liveData.postValue(task.resource);
            }
        }
    }
}
