package app.network;

import me.codeline.library.core.manager.api.Callback;
import me.codeline.toothpick.data.model.message.MessageWrapper;

/**
 * Delivers the wrapper's data as the String result, or the exception on failure.
 */
class GetAccessTokenCallback implements Callback<MessageWrapper> {

    final GetAccessTokenTask task;

    GetAccessTokenCallback(GetAccessTokenTask task) {
        this.task = task;
    }

    @Override
    public void onError(Exception exception) {
        // Success false plus the exception; data is left unset.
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
