package app.network;

import me.codeline.library.core.manager.RequestManager;
import me.codeline.toothpick.data.model.checkout.CheckoutWrapper;

/**
 * Fills the task's Resource with either the exception or the unwrapped checkout data, then pushes
 * it through the task's MutableLiveData.
 */
class CheckoutFetchCallback implements RequestManager.ResponseCallback<CheckoutWrapper> {
    final CheckoutFetchTask task;

    CheckoutFetchCallback(CheckoutFetchTask task) {
        this.task = task;
    }

    @Override
    public void onError(Exception e) {
        task.resource.setSuccess(false);
        task.resource.setException(e);
        task.liveData.postValue(task.resource);
    }

    @Override
    public void onSuccess(CheckoutWrapper payload) {
        task.resource.setSuccess(true);
        task.resource.setData(payload.getData());
        task.liveData.postValue(task.resource);
    }
}
