package app.network;

import me.codeline.library.core.manager.RequestManager;
import me.codeline.toothpick.data.model.cart.CartWrapper;

/**
 * Writes the request outcome into the task's Resource and publishes that same Resource object
 * through the task's MutableLiveData.
 */
class CartFetchCallback implements RequestManager.ResponseCallback<CartWrapper> {
    final CartFetchTask task;

    CartFetchCallback(CartFetchTask task) {
        this.task = task;
    }

    @Override
    public void onError(Exception e) {
        // Success flag is set before the value is published, so observers never see a stale flag.
        task.resource.setSuccess(false);
        task.resource.setException(e);
        task.liveData.postValue(task.resource);
    }

    @Override
    public void onSuccess(CartWrapper payload) {
        task.resource.setSuccess(true);
        task.resource.setData(payload.getData());
        task.liveData.postValue(task.resource);
    }
}
