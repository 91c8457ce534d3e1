package app.network;

import me.codeline.library.core.manager.api.Callback;
import me.codeline.toothpick.data.model.message.MessageWrapper;

/**
 * Turns the reply into a plain success flag.
 */
class LogoutCallback implements Callback<MessageWrapper> {

    final LogoutTask task;

    LogoutCallback(LogoutTask task) {
        this.task = task;
    }

    @Override
    public void onError(Exception exception) {
        // The error path carries the exception; no Boolean data is set.
        task.resource.setSuccess(false);
        task.resource.setError(exception);
        task.liveData.postValue(task.resource);
    }

    @Override
    public void onSuccess(MessageWrapper object) {
        task.resource.setSuccess(true);
        // The response body is ignored; any success is reported as TRUE.
        task.resource.setData(Boolean.TRUE);
        task.liveData.postValue(task.resource);
    }
}
