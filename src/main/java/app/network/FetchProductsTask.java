/*
 * Runnable queued by getProducts that passes productId to the remote fetchProducts call;
 * ProductsCallback later fills this task's Resource with the product list or the error and posts
 * it to liveData.
 */
package app.network;

import androidx.lifecycle.MutableLiveData;

import app.result.Resource;

class FetchProductsTask implements Runnable {

    final ProductNetworkDataSource dataSource;
    final int productId;
    final Resource resource;
    final MutableLiveData liveData;

    FetchProductsTask(ProductNetworkDataSource dataSource, int productId, Resource resource, MutableLiveData liveData){
        this.productId = productId;
        this.resource = resource;
        this.liveData = liveData;
        this.dataSource = dataSource;
    }
    @Override
    public void run() {
        dataSource.remoteSource.fetchProducts(productId, new ProductsCallback(this));
    }
}
