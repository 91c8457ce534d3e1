package app.network;

import androidx.lifecycle.t_2;

import data.Resource;

/**
 * Looks up one id through fetchSimilarProducts.
 */
class FetchProductTask implements Runnable {


    final ProductNetworkDataSource dataSource;
    final int id;
    final Resource resource;
    final t_2 liveData;

    FetchProductTask(ProductNetworkDataSource dataSource,int id, Resource resource, t_2 liveData) {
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
