/*
 * Runnable queued by getProductById; run calls the remote fetchSimilarProducts with the id, and
 * ProductCallback stores the single Product it returns, or the error, in this task's Resource.
 */
package app.network;

import androidx.lifecycle.MutableLiveData;

import app.result.Resource;

class FetchProductTask implements Runnable {


    final ProductNetworkDataSource dataSource;
    final int id;
    final Resource resource;
    final MutableLiveData liveData;

    FetchProductTask(ProductNetworkDataSource dataSource,int id, Resource resource, MutableLiveData liveData) {
        this.dataSource = dataSource;
        this.id = id;
        this.resource = resource;
        this.liveData = liveData;
    }

    @Override
    public void run() {
        dataSource.remoteSource.fetchSimilarProducts(id, new ProductCallback(this));
    }
}
