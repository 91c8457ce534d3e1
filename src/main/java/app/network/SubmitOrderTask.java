package app.network;

import androidx.lifecycle.t_2;

import java.util.List;

import data.Resource;

/**
 * Holds the order list until the network thread sends it to addProductsToCart.
 */
class SubmitOrderTask implements Runnable {


    final ProductNetworkDataSource dataSource;
    final List orders;
    final Resource resource;
    final t_2 liveData;

    SubmitOrderTask(ProductNetworkDataSource dataSource, List orders, Resource resource, t_2 liveData) {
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
