/*
 * Reports the outcome of a FetchFilteredProductsTask by filling the task's Resource with the
 * success flag and either the error or the product list, then posting it to the task's LiveData.
 */
package app.network;

import java.util.ArrayList;

import me.codeline.library.core.manager.callback.ApiCallback;
import me.codeline.toothpick.data.model.product.ProductsWrapper;

class FilteredProductsCallback implements ApiCallback<ProductsWrapper> {

    final FetchFilteredProductsTask task;

    FilteredProductsCallback(FetchFilteredProductsTask task) {
        this.task = task;
    }

    @Override
    public void onError(Exception exception) {
        task.resource.setSuccess(false);
        task.resource.setError(exception);
        task.liveData.postValue(task.resource);
    }

    @Override
    public void onSuccess(ProductsWrapper item) {
        task.resource.setSuccess(true);
        // Copies the payload into a new ArrayList instead of casting, so any collection type from
        // the wrapper is accepted; a null payload makes the constructor throw
        // NullPointerException.
        task.resource.setData(new ArrayList<>(item.getData()));
        task.liveData.postValue(task.resource);
    }
}
