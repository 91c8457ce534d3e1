package app.network;

import androidx.lifecycle.MutableLiveData;

import app.result.Resource;

/**
 * Starts the notification count request on the executor; the reply is handled by
 * GetNotificationsCountCallback.
 */
class GetNotificationsCountTask implements Runnable {

    final NetworkDataSource networkDataSource;
    final Resource<Integer> resource;
    final MutableLiveData<Resource<Integer>> liveData;

    GetNotificationsCountTask(NetworkDataSource networkDataSource, Resource<Integer> resource, MutableLiveData<Resource<Integer>> liveData) {
        this.networkDataSource = networkDataSource;
        this.resource = resource;
        this.liveData = liveData;
    }

    @Override
    public void run() {
        // The callback needs this task to reach its Resource and holder.
        networkDataSource.apiService.fetchNotificationCount(new GetNotificationsCountCallback(this));
    }
}
