package app.network;

import androidx.lifecycle.t_2;

import java.util.ArrayList;

import app.data.Resource;
import app.model.ContactPaymentItem;

/**
 * Holds the paging arguments for a refunds request; run() only passes them on, and
 * FetchRefundsCallback completes the t_2 stored here.
 */
class FetchRefundsTask implements Runnable {

    final NetworkDataSource2 dataSource;
    final int page;
    final int pageSize;
    final Resource<ArrayList<ContactPaymentItem>> resource;
    final t_2<Resource<ArrayList<ContactPaymentItem>>> liveData;

    FetchRefundsTask(NetworkDataSource2 dataSource, int page, int pageSize, Resource<ArrayList<ContactPaymentItem>> resource, t_2<Resource<ArrayList<ContactPaymentItem>>> liveData) {
        this.dataSource = dataSource;
        this.page = page;
        this.pageSize = pageSize;
        this.resource = resource;
        this.liveData = liveData;
    }

    @Override
    public void run() {
        dataSource.api.fetchRefunds(page, pageSize, new FetchRefundsCallback(this));
    }
}
