package app.network;

import me.codeline.library.core.manager.RequestManager;
import me.codeline.toothpick.data.model.order.OrdersWrapper;

class FetchOrdersCallback implements RequestManager.Callback<OrdersWrapper> {

    final FetchOrdersTask task;

    FetchOrdersCallback(FetchOrdersTask task) {
        this.task = task;
    }

    /**
     * Publishes the Resource with loading off and the exception attached; data stays whatever it
     * was, null for a new Resource.
     */
    @Override
    public void onFailure(Exception error) {
        task.resource.setLoading(false);
        task.resource.setError(error);
        task.liveData.postValue(task.resource);
    }

    /**
     * Marks the Resource successful and sets its data, as the other success callbacks in this
     * package.
     */
    @Override
    public void onSuccess(OrdersWrapper object) {
        task.resource.setSuccess(true);
        task.resource.setData(object.getData());
        task.liveData.postValue(task.resource);
    }
}
