/*
 * Receives the reply to the batch message request started by BidArrayTask and records it in that
 * task's shared Resource, which is then posted through the task's MutableLiveData whether the
 * request failed or succeeded.
 */
package app.network;

import me.codeline.library.core.manager.RequestManager;
import me.codeline.toothpick.data.model.message.MessageWrapper;

class BidArrayCallback implements RequestManager.ResponseCallback<MessageWrapper> {
    final BidArrayTask task;

    BidArrayCallback(BidArrayTask task) {
        this.task = task;
    }

    @Override
    public void onError(Exception e) {
        task.resource.setSuccess(false);
        task.resource.setException(e);
        task.liveData.postValue(task.resource);
    }

    @Override
    public void onSuccess(MessageWrapper payload) {
        task.resource.setSuccess(true);
        task.resource.setData(payload.getData());
        task.liveData.postValue(task.resource);
    }
}
