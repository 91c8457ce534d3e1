package app.network;

import me.codeline.library.core.manager.RequestManager;
import me.codeline.toothpick.data.model.wallet.RefundWrapper;

class FetchRefundsCallback implements RequestManager.Callback<RefundWrapper> {

    final FetchRefundsTask task;

    FetchRefundsCallback(FetchRefundsTask task) {
        this.task = task;
    }

    /**
     * On failure the error is stored and the same Resource object is posted to the caller's MutableLiveData.
     */
    @Override
    public void onFailure(Exception error) {
        task.resource.setLoading(false);
        task.resource.setError(error);
        task.liveData.postValue(task.resource);
    }

    /**
     * RefundWrapper.getData() becomes the Resource data; the Resource is marked successful, and the
     * error field is not cleared.
     */
    @Override
    public void onSuccess(RefundWrapper object) {
        task.resource.setSuccess(true);
        task.resource.setData(object.getData());
        task.liveData.postValue(task.resource);
    }
}
