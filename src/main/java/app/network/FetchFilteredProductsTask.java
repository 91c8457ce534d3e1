/*
 * Runnable queued by getFilteredProducts that forwards two ids and an AppliedFilter, in that
 * order, to the remote filterProducts call.
 */
package app.network;

import androidx.lifecycle.MutableLiveData;

import app.result.Resource;
import me.codeline.toothpick.data.model.filter.AppliedFilter;

class FetchFilteredProductsTask implements Runnable {


    final ProductNetworkDataSource dataSource;
    final int id;
    final int otherId;
    final AppliedFilter filter;
    final Resource resource;
    final MutableLiveData liveData;

    FetchFilteredProductsTask(ProductNetworkDataSource dataSource, int id, int otherId, AppliedFilter filter, Resource resource, MutableLiveData liveData) {
        this.dataSource = dataSource;
        this.id = id;
        this.otherId = otherId;
        this.filter = filter;
        this.resource = resource;
        this.liveData = liveData;
    }
    @Override
    public void run() {
        // FilteredProductsCallback keeps a reference to this task and writes the result into its
        // resource, so the raw Resource here must be the Resource<ArrayList<Product>> the data
        // source created.
        dataSource.remoteSource.filterProducts(id,otherId,filter,new FilteredProductsCallback(this));
    }
}
