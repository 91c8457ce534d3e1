package app.network;

import me.codeline.library.core.manager.RequestManager;
import me.codeline.toothpick.data.model.wallet.ContactPaymentDetailsWrapper;

class FetchContactPaymentDetailsCallback implements RequestManager.Callback<ContactPaymentDetailsWrapper> {

    final FetchContactPaymentDetailsTask task;

    FetchContactPaymentDetailsCallback(FetchContactPaymentDetailsTask task) {
        this.task = task;
    }

    /**
     * Failure handling matches the other callbacks: loading off, error stored, the same Resource
     * instance posted to the MutableLiveData.
     */
    @Override
    public void onFailure(Exception error) {
        task.resource.setLoading(false);
        task.resource.setError(error);
        task.liveData.postValue(task.resource);
    }

    /**
     * Unwraps ContactPaymentDetailsWrapper into the Resource and posts it marked successful, the
     * same as the other success handlers.
     */
    @Override
    public void onSuccess(ContactPaymentDetailsWrapper object) {
        task.resource.setSuccess(true);
        task.resource.setData(object.getData());
        task.liveData.postValue(task.resource);
    }
}
