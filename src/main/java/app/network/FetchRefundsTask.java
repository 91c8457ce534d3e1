/*
 * Queues one page of refunds for NetworkDataSource2.getRefunds. The data source builds the
 * Resource and MutableLiveData, this runnable runs on the network executor, and the callback
 * created in run() fills and posts them.
 */
package app.network;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import app.result.Resource;
import me.codeline.toothpick.data.model.wallet.ContactPaymentItem;

/**
 * Holds the paging arguments for a refunds request; run() only passes them on, and
 * FetchRefundsCallback completes the MutableLiveData stored here.
 */
class FetchRefundsTask implements Runnable {

    final NetworkDataSource2 dataSource;
    /**
     * page and pageSize are forwarded unchanged; nothing here checks their range, so zero or
     * negative values reach the API as given.
     */
    final int page;
    final int pageSize;
    final Resource<ArrayList<ContactPaymentItem>> resource;
    final MutableLiveData<Resource<ArrayList<ContactPaymentItem>>> liveData;

    FetchRefundsTask(NetworkDataSource2 dataSource, int page, int pageSize, Resource<ArrayList<ContactPaymentItem>> resource, MutableLiveData<Resource<ArrayList<ContactPaymentItem>>> liveData) {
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
