/*
 * Runnable that getCancelMessage hands to the network executor; run passes both ids to the remote
 * fetchNotificationFeed call, and a CancelCallback later fills this task's Resource and posts it
 * to its LiveData.
 */
package app.network;

import androidx.lifecycle.MutableLiveData;

import app.result.Resource;

class CancelTask implements Runnable {


    final ProductNetworkDataSource dataSource;
    final int id;
    final int otherId;
    final Resource resource;
    final MutableLiveData liveData;

    CancelTask(ProductNetworkDataSource dataSource, int id, int otherId, Resource resource, MutableLiveData liveData) {
        this.dataSource = dataSource;
        this.id = id;
        this.otherId = otherId;
        this.resource = resource;
        this.liveData = liveData;
    }

    @Override
    public void run() {
        dataSource.remoteSource.fetchNotificationFeed(id, otherId, new CancelCallback(this));
    }
}
