/*
 * Fetches the brand list for a product from ApiManager on the networkIO executor and returns it as
 * a LiveData of Resource. getBrands returns the LiveData at once, without a value. The ApiManager
 * callback later fills a per-call Resource with either the brand list or the error and posts it.
 * getInstance keeps one shared object whose dependencies are fixed by the first call.
 */
package app.network;

import android.util.Log;

import java.util.ArrayList;

import androidx.lifecycle.MutableLiveData;
import app.api.payload.AppExecutors;
import app.network2.ApiManager;
import me.codeline.library.core.manager.api.ApiCallback;
import me.codeline.toothpick.data.model.brand.BrandsWrapper;
import me.codeline.toothpick.data.model.product.Brand;
import app.result.Resource;

public class BrandNetworkSource {

    private static final String TAG = "j";

    /**
     * Provides the background executor that every brand request is started on.
     */
    private final AppExecutors appExecutors;
    final ApiManager api;

    private static BrandNetworkSource instance;
    private static final Object LOCK = new Object();


    public BrandNetworkSource(ApiManager api, AppExecutors appExecutors) {
        this.appExecutors = appExecutors;
        this.api = api;

    }

    /**
     * After the first call, the api and appExecutors arguments are ignored and the stored object
     * is returned.
     */
    public static BrandNetworkSource getInstance(ApiManager api, AppExecutors appExecutors) {
        Log.d(TAG, "Getting the network data source");

        if (instance == null) {
            synchronized (LOCK) {
                instance = new BrandNetworkSource(api, appExecutors);
                Log.d(TAG, "Made new network data source");
            }
        }

        return instance;
    }

    /**
     * Each call makes its own LiveData and Resource, so observers of one productId never receive
     * results meant for another.
     */
    public MutableLiveData<Resource<ArrayList<Brand>>> getBrands(int productId) {
        final MutableLiveData<Resource<ArrayList<Brand>>> liveData = new MutableLiveData<>();

        final Resource<ArrayList<Brand>> result = new Resource<>();

        appExecutors.networkIO().execute(new Runnable() {
            @Override
            public void run() {
                api.fetchBrands(productId, new ApiCallback<BrandsWrapper>() {
                    @Override
                    public void onError(Exception error) {
                        result.setSuccess(false);
                        result.setError(error);

                        // postValue delivers the result on the main thread even when the callback
                        // runs on a background thread.
                        liveData.postValue(result);
                    }

                    @Override
                    public void onSuccess(BrandsWrapper data) {
                        result.setSuccess(true);
                        result.setData(data.getData());
                        // The brand list is taken out of BrandsWrapper; success is set before the
                        // data, and both are set before the post.
                        liveData.postValue(result);
                    }
                });
            }
        });

        return liveData;
    }

}
