/*
 * Runnable queued by CommerceRepository.fetchCheckout; run starts the checkout summary request,
 * and CheckoutFetchCallback later puts the resulting checkout data or exception into this task's
 * resource and posts it through liveData.
 */
package app.network;

import androidx.lifecycle.MutableLiveData;

import me.codeline.toothpick.data.model.checkout.Checkout;

import app.result.Resource;

class CheckoutFetchTask implements Runnable {

    final CommerceRepository repository;
    final Resource<Checkout> resource;
    final MutableLiveData<Resource<Checkout>> liveData;

    CheckoutFetchTask(CommerceRepository repository, Resource<Checkout> resource,
                      MutableLiveData<Resource<Checkout>> liveData) {
        this.repository = repository;
        this.resource = resource;
        this.liveData = liveData;
    }

    @Override
    public void run() {
        repository.api.fetchCheckoutSummary(new CheckoutFetchCallback(this));
    }
}
