package app.network;

import androidx.lifecycle.MutableLiveData;

import app.result.Resource;

/**
 * Starts the request for this result on the executor thread; the reply is handled by
 * GetAccessTokenCallback.
 */
class GetAccessTokenTask implements Runnable {

    final NetworkDataSource networkDataSource;
    final Resource<String> resource;
    final MutableLiveData<Resource<String>> liveData;

    GetAccessTokenTask(NetworkDataSource networkDataSource, Resource<String> resource, MutableLiveData<Resource<String>> liveData) {
        this.networkDataSource = networkDataSource;
        this.resource = resource;
        this.liveData = liveData;
    }

    @Override
    public void run() {
        // The response type is MessageWrapper, and its data becomes the String result.
        networkDataSource.apiService.logout(new GetAccessTokenCallback(this));
    }
}
