/*
 * Reports the outcome of placing bids for a product list: the task's Resource gets the success
 * flag plus either the exception or the reply's data string, and is sent with postValue so a
 * background thread can publish it.
 */
package app.network;

import me.codeline.library.core.manager.RequestManager;
import me.codeline.toothpick.data.model.message.MessageWrapper;

class BidProductsCallback implements RequestManager.ResponseCallback<MessageWrapper> {
    final BidProductsTask task;

    BidProductsCallback(BidProductsTask task) {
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
