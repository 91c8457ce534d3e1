/*
 * Completes a FetchProductByIdTask by writing the success flag and either the error or the
 * returned Product into the task's Resource, then posting it to the task's LiveData.
 */
package app.network;

import me.codeline.library.core.manager.callback.ApiCallback;
import me.codeline.toothpick.data.model.product.Product;
import me.codeline.toothpick.data.model.product.ProductWrapper;

class ProductByIdCallback implements ApiCallback<ProductWrapper> {

    final FetchProductByIdTask task;

    ProductByIdCallback(FetchProductByIdTask task) {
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
        // Cast to Product to match the Resource<Product> created by getProduct.
        task.resource.setData((Product) item.getData());
        task.liveData.postValue(task.resource);
    }
}
