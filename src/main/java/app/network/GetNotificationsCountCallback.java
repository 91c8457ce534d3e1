package app.network;

import me.codeline.library.core.manager.api.Callback;
import me.codeline.toothpick.data.model.notification.NotificationsCountWrapper;

/**
 * Delivers the count from NotificationsCountWrapper as a boxed Integer, or the exception on
 * failure.
 */
class GetNotificationsCountCallback implements Callback<NotificationsCountWrapper> {

    final GetNotificationsCountTask task;

    GetNotificationsCountCallback(GetNotificationsCountTask task) {
        this.task = task;
    }

    @Override
    public void onError(Exception exception) {
        // Failure records the exception; no count is set.
        task.resource.setSuccess(false);
        task.resource.setError(exception);
        task.liveData.postValue(task.resource);
    }

    @Override
    public void onSuccess(NotificationsCountWrapper object) {
        task.resource.setSuccess(true);
        task.resource.setData(object.getData());
        task.liveData.postValue(task.resource);
    }
}
