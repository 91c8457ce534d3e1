package app.network;

import androidx.lifecycle.t_2;

import data.Resource;

/**
 * Fetches inquiries for one product id on the network thread.
 */
class FetchInquiriesTask implements Runnable {


    final ProductNetworkDataSource dataSource;
    final int id;
    final Resource resource;
    final t_2 liveData;

    FetchInquiriesTask(ProductNetworkDataSource dataSource, int id, Resource resource, t_2 liveData) {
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
