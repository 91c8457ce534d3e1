/*
 * Runnable queued by getInquiries that asks the remote source for inquiries with a single id;
 * InquiriesCallback then stores the list or the error in this task's Resource and posts it.
 */
package app.network;

import androidx.lifecycle.MutableLiveData;

import app.result.Resource;

class FetchInquiriesTask implements Runnable {


    final ProductNetworkDataSource dataSource;
    final int id;
    final Resource resource;
    final MutableLiveData liveData;

    FetchInquiriesTask(ProductNetworkDataSource dataSource, int id, Resource resource, MutableLiveData liveData) {
        this.dataSource = dataSource;
        this.id = id;
        this.resource = resource;
        this.liveData = liveData;
    }

    @Override
    public void run() {
        dataSource.remoteSource.fetchInquiries(id, new InquiriesCallback(this));
    }
}
