/*
 * Runnable behind CommerceRepository.fetchCart that starts the cart request; CartFetchCallback
 * later reads this task's resource and liveData fields, so those fields are the only link between
 * the request and the caller.
 */
package app.network;

import androidx.lifecycle.MutableLiveData;

import me.codeline.toothpick.data.model.cart.CartData;

import app.result.Resource;

class CartFetchTask implements Runnable {

    final CommerceRepository repository;
    final Resource<CartData> resource;
    final MutableLiveData<Resource<CartData>> liveData;

    CartFetchTask(CommerceRepository repository, Resource<CartData> resource,
                  MutableLiveData<Resource<CartData>> liveData) {
        this.repository = repository;
        this.resource = resource;
        this.liveData = liveData;
    }

    @Override
    public void run() {
        repository.api.fetchCart(new CartFetchCallback(this));
    }
}
