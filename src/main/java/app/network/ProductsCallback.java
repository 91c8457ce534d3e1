/*
 * Completes a FetchProductsTask by storing the success flag and either the exception or the
 * product list in the task's Resource, then posting it to the LiveData from getProducts.
 */
package app.network;

import java.util.ArrayList;

import me.codeline.library.core.manager.callback.ApiCallback;
import me.codeline.toothpick.data.model.product.Product;
import me.codeline.toothpick.data.model.product.ProductsWrapper;

class ProductsCallback implements ApiCallback<ProductsWrapper> {

    final FetchProductsTask task;

    ProductsCallback(FetchProductsTask task) {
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
        // Checked only as ArrayList at run time; another List implementation from the wrapper
        // would throw ClassCastException.
        task.resource.setData((ArrayList<Product>) item.getData());
        task.liveData.postValue(task.resource);
    }
}
