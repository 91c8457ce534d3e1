/*
 * Runnable queued by getProduct that calls the remote fetchProduct with two ids;
 * ProductByIdCallback reads this task's resource and liveData to publish the returned Product or
 * the failure to observers.
 */
package app.network;

import androidx.lifecycle.MutableLiveData;

import app.result.Resource;

class FetchProductByIdTask implements Runnable {


    final ProductNetworkDataSource dataSource;
    final int id;
    final int otherId;
    final Resource resource;
    final MutableLiveData liveData;

    FetchProductByIdTask(ProductNetworkDataSource dataSource, int id, int otherId, Resource resource, MutableLiveData liveData) {
        this.dataSource = dataSource;
        this.id = id;
        this.otherId = otherId;
        this.resource = resource;
        this.liveData = liveData;
    }

    @Override
    public void run() {
        dataSource.remoteSource.fetchProduct(id, otherId, new ProductByIdCallback(this));
    }
}
