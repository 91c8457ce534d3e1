package app.network;

import me.codeline.library.core.manager.RequestManager;
import me.codeline.toothpick.data.model.wallet.WalletsWrapper;

class FetchWalletsCallback implements RequestManager.Callback<WalletsWrapper> {

    final FetchWalletsTask task;

    FetchWalletsCallback(FetchWalletsTask task) {
        this.task = task;
    }

    /**
     * Failure path: clear loading, store the error, then publish the same Resource instance the
     * caller's MutableLiveData was built for.
     */
    @Override
    public void onFailure(Exception error) {
        task.resource.setLoading(false);
        task.resource.setError(error);
        task.liveData.postValue(task.resource);
    }

    /**
     * Success marks the Resource successful and leaves any earlier error as it is; observers see
     * the data through getData() of the wrapper.
     */
    @Override
    public void onSuccess(WalletsWrapper object) {
        task.resource.setSuccess(true);
        task.resource.setData(object.getData());
        task.liveData.postValue(task.resource);
    }
}
