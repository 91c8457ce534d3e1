/*
 * Completes a FetchContactPaymentTask. The API calls one of the two methods, which write into the
 * task's Resource and post that same instance to the task's MutableLiveData, so observers of the
 * getContactPayment result see one value.
 */
package app.network;

import me.codeline.library.core.manager.RequestManager;
import me.codeline.toothpick.data.model.wallet.ContactPaymentWrapper;

class FetchContactPaymentCallback implements RequestManager.Callback<ContactPaymentWrapper> {

    final FetchContactPaymentTask task;

    FetchContactPaymentCallback(FetchContactPaymentTask task) {
        this.task = task;
    }

    /**
     * Only loading is cleared on this path; the success flag is not touched.
     */
    @Override
    public void onFailure(Exception error) {
        task.resource.setLoading(false);
        task.resource.setError(error);
        task.liveData.postValue(task.resource);
    }

    /**
     * Posts the unwrapped payment marked successful; an error left from earlier would still be
     * present.
     */
    @Override
    public void onSuccess(ContactPaymentWrapper object) {
        task.resource.setSuccess(true);
        task.resource.setData(object.getData());
        task.liveData.postValue(task.resource);
    }
}
