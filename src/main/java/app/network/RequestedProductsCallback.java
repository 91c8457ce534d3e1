/*
 * Completes a FetchRequestedProductsTask: the success flag and either the error or the list of
 * requested products go into the task's Resource, which is then posted to the task's LiveData.
 */
package app.network;

import java.util.ArrayList;

import me.codeline.library.core.manager.callback.ApiCallback;
import me.codeline.toothpick.data.model.product.RequestedProduct;
import me.codeline.toothpick.data.model.product.RequestedProductsWrapper;

class RequestedProductsCallback implements ApiCallback<RequestedProductsWrapper> {

    final FetchRequestedProductsTask task;

    RequestedProductsCallback(FetchRequestedProductsTask task) {
        this.task = task;
    }

    @Override
    public void onError(Exception exception) {
        task.resource.setSuccess(false);
        task.resource.setError(exception);
        task.liveData.postValue(task.resource);
    }

    @Override
    public void onSuccess(RequestedProductsWrapper item) {
        task.resource.setSuccess(true);
        // Unlike the filtered-products callback this casts instead of copying, so the payload must
        // already be an ArrayList or a ClassCastException follows.
        task.resource.setData((ArrayList<RequestedProduct>) item.getData());
        task.liveData.postValue(task.resource);
    }
}
