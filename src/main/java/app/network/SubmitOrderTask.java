/*
 * Runnable queued by submitOrder that passes the order list to the remote addProductsToCart call;
 * OrderMessageCallback then stores the String reply or the error in this task's Resource and posts
 * it.
 */
package app.network;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.result.Resource;

class SubmitOrderTask implements Runnable {


    final ProductNetworkDataSource dataSource;
    final List orders;
    final Resource resource;
    final MutableLiveData liveData;

    SubmitOrderTask(ProductNetworkDataSource dataSource, List orders, Resource resource, MutableLiveData liveData) {
        this.dataSource = dataSource;
        this.orders = orders;
        this.resource = resource;
        this.liveData = liveData;
    }

    @Override
    public void run() {
        dataSource.remoteSource.addProductsToCart(orders, new OrderMessageCallback(this));
    }
}
