package app.network;

import androidx.lifecycle.MutableLiveData;

import me.codeline.toothpick.data.model.login.Login;

import app.result.Resource;

/**
 * Runs on the disk IO executor and only starts the account request; the outcome is handled by
 * GetLoginCallback.
 */
class GetLoginTask implements Runnable {

    final NetworkDataSource networkDataSource;
    final Resource<Login> resource;
    final MutableLiveData<Resource<Login>> liveData;

    GetLoginTask(NetworkDataSource networkDataSource, Resource<Login> resource, MutableLiveData<Resource<Login>> liveData) {
        this.networkDataSource = networkDataSource;
        this.resource = resource;
        this.liveData = liveData;
    }

    @Override
    public void run() {
        // The callback gets this task so it can reach the shared data source, resource and holder.
        networkDataSource.apiService.fetchAccount(new GetLoginCallback(this));
    }
}
