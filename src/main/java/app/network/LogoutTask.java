package app.network;

import androidx.lifecycle.t_2;

import ze.Resource;

/**
 * Starts the request on the executor; the reply is handled by LogoutCallback.
 */
class LogoutTask implements Runnable {

    final NetworkDataSource networkDataSource;
    final Resource<Boolean> resource;
    final t_2<Resource<Boolean>> liveData;

    LogoutTask(NetworkDataSource networkDataSource, Resource<Boolean> resource, t_2<Resource<Boolean>> liveData) {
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
