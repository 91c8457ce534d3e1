package app.network;

import me.codeline.library.core.manager.RequestManager;
import me.codeline.toothpick.data.model.message.MessageWrapper;

/**
 * Copies the outcome of sendBulkMessages into the task's Resource and publishes it through the
 * task's MutableLiveData on both paths.
 */
class CartArrayCallback implements RequestManager.ResponseCallback<MessageWrapper> {
    final CartArrayTask task;

    CartArrayCallback(CartArrayTask task) {
        this.task = task;
    }

    @Override
    public void onError(Exception e) {
        task.resource.setSuccess(false);
        task.resource.setException(e);
        task.liveData.postValue(task.resource);
    }

    @Override
    public void onSuccess(MessageWrapper payload) {
        task.resource.setSuccess(true);
        task.resource.setData(payload.getData());
        task.liveData.postValue(task.resource);
    }
}
