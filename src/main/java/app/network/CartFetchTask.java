package app.network;

import androidx.lifecycle.t_2;

import me.codeline.toothpick.data.model.cart.CartData;

import common.Resource;

/**
 * Runs on the network executor and starts the cart request. The result is delivered through
 * CartFetchCallback.
 */
class CartFetchTask implements Runnable {

    final CommerceRepository repository;
    final Resource<CartData> resource;
    final t_2<Resource<CartData>> liveData;

    CartFetchTask(CommerceRepository repository, Resource<CartData> resource,
                  t_2<Resource<CartData>> liveData) {
        this.repository = repository;
        this.resource = resource;
        this.liveData = liveData;
    }

    @Override
    public void run() {
        repository.api.fetchCart(new CartFetchCallback(this));
    }
}
