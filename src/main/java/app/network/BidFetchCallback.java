/*
 * Completes a BidFetchTask: on failure it stores the exception, on success the unwrapped bid data,
 * sets the success flag to match, and posts the task's single Resource object so observers of the
 * returned LiveData see it.
 */
package app.network;

import me.codeline.library.core.manager.RequestManager;
import me.codeline.toothpick.data.model.bid.BidWrapper;

class BidFetchCallback implements RequestManager.ResponseCallback<BidWrapper> {
    final BidFetchTask task;

    BidFetchCallback(BidFetchTask task) {
        this.task = task;
    }

    @Override
    public void onError(Exception e) {
        task.resource.setSuccess(false);
        task.resource.setException(e);
        task.liveData.postValue(task.resource);
    }

    @Override
    public void onSuccess(BidWrapper payload) {
        task.resource.setSuccess(true);
        task.resource.setData(payload.getData());
        task.liveData.postValue(task.resource);
    }
}
