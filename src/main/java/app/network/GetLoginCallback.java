package app.network;

import me.codeline.library.core.manager.api.Callback;
import me.codeline.toothpick.data.model.login.LoginWrapper;

/**
 * Fills the task's own Resource and passes it to the task's holder, one delivery per request.
 */
class GetLoginCallback implements Callback<LoginWrapper> {

    final GetLoginTask task;

    GetLoginCallback(GetLoginTask task) {
        this.task = task;
    }

    @Override
    public void onError(Exception exception) {
        // Only success and error are set here; data stays at whatever the new Resource started
        // with.
        task.resource.setSuccess(false);
        task.resource.setError(exception);
        task.liveData.postValue(task.resource);
    }

    @Override
    public void onSuccess(LoginWrapper object) {
        // The shared user is updated before the Resource is handed over, so it already holds the
        // new user when login observers receive the result.
        task.networkDataSource.user.setValue(object.getData().getUser());
        task.resource.setSuccess(true);
        task.resource.setData(object.getData());
        task.liveData.postValue(task.resource);
    }
}
