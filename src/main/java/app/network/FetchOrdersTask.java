package app.network;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import app.result.Resource;

import me.codeline.toothpick.data.model.order.Order;

/**
 * Carries page and pageSize to the API along with the Resource and MutableLiveData the callback fills. The
 * fields are package-visible so FetchOrdersCallback can reach them.
 */
class FetchOrdersTask implements Runnable {

    final NetworkDataSource2 dataSource;
    final int page;
    final int pageSize;
    final Resource<ArrayList<Order>> resource;
    final MutableLiveData<Resource<ArrayList<Order>>> liveData;

    FetchOrdersTask(NetworkDataSource2 dataSource, int page, int pageSize, Resource<ArrayList<Order>> resource, MutableLiveData<Resource<ArrayList<Order>>> liveData) {
        this.dataSource = dataSource;
        this.page = page;
        this.pageSize = pageSize;
        this.resource = resource;
        this.liveData = liveData;
    }

    @Override
    public void run() {
        dataSource.api.fetchOrdersPage(page, pageSize, new FetchOrdersCallback(this));
    }
}
