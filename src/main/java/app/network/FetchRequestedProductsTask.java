/*
 * Runnable queued by getRequestedProducts that calls the remote fetchRequestedProducts with two
 * ids; RequestedProductsCallback holds this task and uses its resource and liveData to publish the
 * resulting list or the exception.
 */
package app.network;

import androidx.lifecycle.MutableLiveData;

import app.result.Resource;

class FetchRequestedProductsTask implements Runnable {


    final ProductNetworkDataSource dataSource;
    final int id;
    final int otherId;
    final Resource resource;
    final MutableLiveData liveData;

    FetchRequestedProductsTask(ProductNetworkDataSource dataSource, int id, int otherId, Resource resource, MutableLiveData liveData) {
        this.dataSource = dataSource;
        this.id = id;
        this.otherId = otherId;
        this.resource = resource;
        this.liveData = liveData;
    }

    @Override
    public void run() {
        dataSource.remoteSource.fetchRequestedProducts(id, otherId, new RequestedProductsCallback(this));
    }
}
