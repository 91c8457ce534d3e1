/*
 * Carries one contact order lookup onto the network executor; run() passes the id to the API with
 * a FetchContactOrderCallback built on this task, which reads resource and liveData from these
 * fields to post the result.
 */
package app.network;

import androidx.lifecycle.MutableLiveData;

import app.result.Resource;

import me.codeline.toothpick.data.model.order.ContactOrder;

class FetchContactOrderTask implements Runnable {

    final NetworkDataSource2 dataSource;
    final int id;
    final Resource<ContactOrder> resource;
    final MutableLiveData<Resource<ContactOrder>> liveData;

    FetchContactOrderTask(NetworkDataSource2 dataSource, int id, Resource<ContactOrder> resource, MutableLiveData<Resource<ContactOrder>> liveData) {
        this.dataSource = dataSource;
        this.id = id;
        this.resource = resource;
        this.liveData = liveData;
    }

    @Override
    public void run() {
        dataSource.api.fetchContactOrder(id, new FetchContactOrderCallback(this));
    }
}
