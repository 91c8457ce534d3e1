package app.network;

import androidx.lifecycle.MutableLiveData;

import app.result.Resource;

/**
 * Starts the request on the executor; the reply is handled by LogoutCallback.
 */
class LogoutTask implements Runnable {

    final NetworkDataSource networkDataSource;
    final Resource<Boolean> resource;
    final MutableLiveData<Resource<Boolean>> liveData;

    LogoutTask(NetworkDataSource networkDataSource, Resource<Boolean> resource, MutableLiveData<Resource<Boolean>> liveData) {
        this.networkDataSource = networkDataSource;
        this.resource = resource;
        this.liveData = liveData;
    }

    @Override
    public void run() {
        // The reply is a MessageWrapper, but only whether it succeeded is used.
        networkDataSource.apiService.fetchMessageStatus(new LogoutCallback(this));
    }
}
