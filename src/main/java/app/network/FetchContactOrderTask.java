package app.network;

import androidx.lifecycle.t_2;

import app.data.Resource;

import me.codeline.toothpick.data.model.order.ContactOrder;

/**
 * One-shot runnable for a single contact order by id. The callback it creates reads resource and
 * liveData straight from these fields.
 */
class FetchContactOrderTask implements Runnable {

    final NetworkDataSource2 dataSource;
    final int id;
    final Resource<ContactOrder> resource;
    final t_2<Resource<ContactOrder>> liveData;

    FetchContactOrderTask(NetworkDataSource2 dataSource, int id, Resource<ContactOrder> resource, t_2<Resource<ContactOrder>> liveData) {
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
