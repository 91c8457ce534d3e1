package app.network;

import androidx.lifecycle.t_2;

import java.util.ArrayList;

import app.data.Resource;

import me.codeline.toothpick.data.model.order.Order;

/**
 * Carries page and pageSize to the API along with the Resource and t_2 the callback fills. The
 * fields are package-visible so FetchOrdersCallback can reach them.
 */
class FetchOrdersTask implements Runnable {

    final NetworkDataSource2 dataSource;
    final int page;
    final int pageSize;
    final Resource<ArrayList<Order>> resource;
    final t_2<Resource<ArrayList<Order>>> liveData;

    FetchOrdersTask(NetworkDataSource2 dataSource, int page, int pageSize, Resource<ArrayList<Order>> resource, t_2<Resource<ArrayList<Order>>> liveData) {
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
