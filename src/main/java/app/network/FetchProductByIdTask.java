package app.network;

import androidx.lifecycle.t_2;

import data.Resource;

/**
 * Calls fetchProduct with both ids, in the order the caller gave them.
 */
class FetchProductByIdTask implements Runnable {


    final ProductNetworkDataSource dataSource;
    final int id;
    final int otherId;
    final Resource resource;
    final t_2 liveData;

    FetchProductByIdTask(ProductNetworkDataSource dataSource, int id, int otherId, Resource resource, t_2 liveData) {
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
