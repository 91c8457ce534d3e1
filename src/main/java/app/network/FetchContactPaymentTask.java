package app.network;

import androidx.lifecycle.MutableLiveData;

import app.result.Resource;

import me.codeline.toothpick.data.model.order.ContactPayment;

/**
 * Runs on the network executor and fetches one contact payment by id. FetchContactPaymentCallback
 * completes the MutableLiveData given by the data source.
 */
class FetchContactPaymentTask implements Runnable {

    final NetworkDataSource2 dataSource;
    final int id;
    final Resource<ContactPayment> resource;
    final MutableLiveData<Resource<ContactPayment>> liveData;

    FetchContactPaymentTask(NetworkDataSource2 dataSource, int id, Resource<ContactPayment> resource, MutableLiveData<Resource<ContactPayment>> liveData) {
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
