/*
 * Runnable made by CommerceRepository.submitCartProducts; run hands the stored list to the API's
 * updateCart call, whose reply arrives later through CartProductsCallback.
 */
package app.network;

import java.util.ArrayList;

import androidx.lifecycle.MutableLiveData;

import app.result.Resource;

class CartProductsTask implements Runnable {

    final CommerceRepository repository;
    /**
     * Raw ArrayList; the repository supplies an ArrayList of CartProduct and passes on the same
     * reference.
     */
    final ArrayList list;
    final Resource<String> resource;
    final MutableLiveData<Resource<String>> liveData;

    CartProductsTask(CommerceRepository repository, ArrayList list, Resource<String> resource,
                     MutableLiveData<Resource<String>> liveData) {
        this.repository = repository;
        this.list = list;
        this.resource = resource;
        this.liveData = liveData;
    }

    @Override
    public void run() {
        repository.api.updateCart(list, new CartProductsCallback(this));
    }
}
