/*
 * Reports the outcome of a SubmitOrderTask, storing the success flag and either the exception or
 * the String payload in the task's Resource and posting it to the LiveData returned by
 * submitOrder.
 */
package app.network;

import me.codeline.library.core.manager.callback.ApiCallback;
import me.codeline.toothpick.data.model.message.MessageWrapper;

class OrderMessageCallback implements ApiCallback<MessageWrapper> {

    final SubmitOrderTask task;

    OrderMessageCallback(SubmitOrderTask task) {
        this.task = task;
    }

    @Override
    public void onError(Exception exception) {
        task.resource.setSuccess(false);
        task.resource.setError(exception);
        task.liveData.postValue(task.resource);
    }

    @Override
    public void onSuccess(MessageWrapper item) {
        task.resource.setSuccess(true);
        task.resource.setData((String) item.getData());
        task.liveData.postValue(task.resource);
    }
}
