/*
 * Completes a ChangePasswordTask by writing the reply into that task's own Resource: success with
 * the reply's data, or failure with the exception. It then posts that same Resource to the task's
 * LiveData.
 */
package app.network;

import me.codeline.library.core.manager.api.Callback;
import me.codeline.toothpick.data.model.message.MessageWrapper;

class ChangePasswordCallback implements Callback<MessageWrapper> {

    final ChangePasswordTask task;

    ChangePasswordCallback(ChangePasswordTask task) {
        this.task = task;
    }

    @Override
    public void onError(Exception exception) {
        task.resource.setSuccess(false);
        task.resource.setError(exception);
        task.liveData.postValue(task.resource);
    }

    @Override
    public void onSuccess(MessageWrapper object) {
        task.resource.setSuccess(true);
        task.resource.setData(object.getData());
        task.liveData.postValue(task.resource);
    }
}
