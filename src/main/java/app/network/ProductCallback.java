/*
 * Completes a FetchProductTask: the wrapper's payload, cast to Product, or the exception goes into
 * the task's Resource along with the success flag, and the Resource is posted to the LiveData
 * returned by getProductById.
 */
package app.network;

import me.codeline.library.core.manager.callback.ApiCallback;
import me.codeline.toothpick.data.model.product.Product;
import me.codeline.toothpick.data.model.product.ProductWrapper;

class ProductCallback implements ApiCallback<ProductWrapper> {


    final FetchProductTask task;

    ProductCallback(FetchProductTask task) {
        this.task = task;
    }

    @Override
    public void onError(Exception exception) {
        task.resource.setSuccess(false);
        task.resource.setError(exception);
        task.liveData.postValue(task.resource);
    }

    @Override
    public void onSuccess(ProductWrapper item) {
        task.resource.setSuccess(true);
        task.resource.setData((Product) item.getData());
        task.liveData.postValue(task.resource);
    }
}
