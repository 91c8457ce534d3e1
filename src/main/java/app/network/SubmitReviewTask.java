/*
 * Runnable queued by getSubmitMessage; run calls the remote updateAddress with id, address and
 * otherId in that order, and SubmitReviewCallback publishes the String reply or the exception
 * through this task's resource and liveData.
 */
package app.network;

import androidx.lifecycle.MutableLiveData;

import app.result.Resource;

class SubmitReviewTask implements Runnable {


    final ProductNetworkDataSource dataSource;
    final int id;
    final String address;
    final int otherId;
    final Resource resource;
    final MutableLiveData liveData;


    SubmitReviewTask(ProductNetworkDataSource dataSource, int id, String address, int otherId, Resource resource, MutableLiveData liveData) {
        this.dataSource = dataSource;
        this.id = id;
        this.address = address;
        this.otherId = otherId;
        this.resource = resource;
        this.liveData = liveData;
    }

    @Override
    public void run() {
        dataSource.remoteSource.updateAddress(id, address, otherId, new SubmitReviewCallback(this));
    }
}
