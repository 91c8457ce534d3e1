/*
 * Finishes a PlaceBidTask by setting the success flag, storing the exception or the unwrapped
 * place-bid data in the task's Resource, and posting that Resource through the task's
 * MutableLiveData from whatever thread the API calls back on.
 */
package app.network;

import me.codeline.library.core.manager.RequestManager;
import me.codeline.toothpick.data.model.bid.PlaceBidWrapper;

class PlaceBidCallback implements RequestManager.ResponseCallback<PlaceBidWrapper> {
    final PlaceBidTask task;

    PlaceBidCallback(PlaceBidTask task) {
        this.task = task;
    }

    @Override
    public void onError(Exception e) {
        task.resource.setSuccess(false);
        task.resource.setException(e);
        task.liveData.postValue(task.resource);
    }

    @Override
    public void onSuccess(PlaceBidWrapper payload) {
        task.resource.setSuccess(true);
        task.resource.setData(payload.getData());
        task.liveData.postValue(task.resource);
    }
}
