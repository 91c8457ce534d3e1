/*
 * Reports the outcome of a SubmitReviewTask, that is of its updateAddress call, by setting the
 * success flag and either the error or the String payload on the task's Resource and posting it to
 * the LiveData from getSubmitMessage.
 */
package app.network;

import me.codeline.library.core.manager.callback.ApiCallback;
import me.codeline.toothpick.data.model.message.MessageWrapper;

class SubmitReviewCallback implements ApiCallback<MessageWrapper> {

    final SubmitReviewTask task;

    SubmitReviewCallback(SubmitReviewTask task) {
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
