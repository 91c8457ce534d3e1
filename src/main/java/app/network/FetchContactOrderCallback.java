package app.network;

import me.codeline.library.core.manager.RequestManager;
import me.codeline.toothpick.data.model.wallet.ContactOrderWrapper;

class FetchContactOrderCallback implements RequestManager.Callback<ContactOrderWrapper> {

    final FetchContactOrderTask task;

    FetchContactOrderCallback(FetchContactOrderTask task) {
        this.task = task;
    }

    /**
     * Error path: loading false, error set, then the Resource goes to observers through MutableLiveData.m.
     */
    @Override
    public void onFailure(Exception error) {
        task.resource.setLoading(false);
        task.resource.setError(error);
        task.liveData.postValue(task.resource);
    }

    /**
     * The wrapper type comes from the wallet model package, but its data fills a Resource of
     * ContactOrder. It is marked successful on success.
     */
    @Override
    public void onSuccess(ContactOrderWrapper object) {
        task.resource.setSuccess(true);
        task.resource.setData(object.getData());
        task.liveData.postValue(task.resource);
    }
}
