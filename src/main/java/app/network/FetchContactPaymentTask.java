package app.network;

import androidx.lifecycle.t_2;

import app.data.Resource;

import me.codeline.toothpick.data.model.order.ContactPayment;

/**
 * Runs on the network executor and fetches one contact payment by id. FetchContactPaymentCallback
 * completes the t_2 given by the data source.
 */
class FetchContactPaymentTask implements Runnable {

    final NetworkDataSource2 dataSource;
    final int id;
    final Resource<ContactPayment> resource;
    final t_2<Resource<ContactPayment>> liveData;

    FetchContactPaymentTask(NetworkDataSource2 dataSource, int id, Resource<ContactPayment> resource, t_2<Resource<ContactPayment>> liveData) {
        this.dataSource = dataSource;
        this.id = id;
        this.resource = resource;
        this.liveData = liveData;
    }

    @Override
    public void run() {
        dataSource.api.fetchContactPayment(id, new FetchContactPaymentCallback(this));
    }
}
