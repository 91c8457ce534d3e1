package app.network;

import androidx.lifecycle.MutableLiveData;

import app.result.Resource;

import me.codeline.toothpick.data.model.wallet.ContactPaymentDetails;

/**
 * One-shot runnable for payment details of the given id. The MutableLiveData stored here is the one the data
 * source already returned to its caller.
 */
class FetchContactPaymentDetailsTask implements Runnable {

    final NetworkDataSource2 dataSource;
    final int id;
    final Resource<ContactPaymentDetails> resource;
    final MutableLiveData<Resource<ContactPaymentDetails>> liveData;

    FetchContactPaymentDetailsTask(NetworkDataSource2 dataSource, int id, Resource<ContactPaymentDetails> resource, MutableLiveData<Resource<ContactPaymentDetails>> liveData) {
        this.dataSource = dataSource;
        this.id = id;
        this.resource = resource;
        this.liveData = liveData;
    }

    @Override
    public void run() {
        dataSource.api.fetchContactPaymentDetails(id, new FetchContactPaymentDetailsCallback(this));
    }
}
