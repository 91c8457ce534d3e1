/*
 * Runnable queued by getToggleMessage that sends an id and the enabled flag to the remote
 * updateCartItem call; ToggleCallback fills this task's Resource with the outcome and posts it.
 */
package app.network;

import androidx.lifecycle.MutableLiveData;

import app.result.Resource;

class ToggleTask implements Runnable {


    final ProductNetworkDataSource dataSource;
    final int id;
    final boolean enabled;
    final Resource resource;
    final MutableLiveData liveData;

    ToggleTask(ProductNetworkDataSource dataSource, int id, boolean enabled, Resource resource, MutableLiveData liveData) {
        this.dataSource = dataSource;
        this.id = id;
        this.enabled = enabled;
        this.resource = resource;
        this.liveData = liveData;
    }

    @Override
    public void run() {
        dataSource.remoteSource.updateCartItem(id, enabled, new ToggleCallback(this));
    }
}
