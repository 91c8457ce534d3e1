package app.network;

import androidx.lifecycle.t_2;

import me.codeline.toothpick.data.model.checkout.Checkout;

import common.Resource;

/**
 * Runs on the network executor and requests the checkout summary. CheckoutFetchCallback receives
 * the reply and publishes the result.
 */
class CheckoutFetchTask implements Runnable {

    final CommerceRepository repository;
    final Resource<Checkout> resource;
    final t_2<Resource<Checkout>> liveData;

    CheckoutFetchTask(CommerceRepository repository, Resource<Checkout> resource,
                      t_2<Resource<Checkout>> liveData) {
        this.repository = repository;
        this.resource = resource;
        this.liveData = liveData;
    }

    @Override
    public void run() {
        repository.api.fetchCheckoutSummary(new CheckoutFetchCallback(this));
    }
}
