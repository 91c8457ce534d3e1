package app.network;

import me.codeline.library.core.manager.api.Callback;
import me.codeline.toothpick.data.model.user.UserWrapper;

/**
 * Unlike the login callbacks, this one does not update the shared user; only the returned Resource
 * carries the new User.
 */
class UpdateProfileCallback implements Callback<UserWrapper> {

    final UpdateProfileTask task;

    UpdateProfileCallback(UpdateProfileTask task) {
        this.task = task;
    }

    @Override
    public void onError(Exception exception) {
        // Failure leaves the data unset and records the exception.
        task.resource.setSuccess(false);
        task.resource.setError(exception);
        task.liveData.postValue(task.resource);
    }

    @Override
    public void onSuccess(UserWrapper object) {
        task.resource.setSuccess(true);
        task.resource.setData(object.getData());
        task.liveData.postValue(task.resource);
    }
}
