package app.network;

import me.codeline.library.core.manager.api.Callback;
import me.codeline.toothpick.data.model.login.LoginWrapper;

/**
 * Same handling as GetLoginCallback: success also updates the shared user.
 */
class LoginCallback implements Callback<LoginWrapper> {

    final LoginTask task;

    LoginCallback(LoginTask task) {
        this.task = task;
    }

    @Override
    public void onError(Exception exception) {
        // The error path leaves the shared user untouched, so a failed login keeps the previous
        // user.
        task.resource.setSuccess(false);
        task.resource.setError(exception);
        task.liveData.postValue(task.resource);
    }

    @Override
    public void onSuccess(LoginWrapper object) {
        // Shared user first, then the result, so both observers see consistent state.
        task.networkDataSource.user.setValue(object.getData().getUser());
        task.resource.setSuccess(true);
        task.resource.setData(object.getData());
        task.liveData.postValue(task.resource);
    }
}
