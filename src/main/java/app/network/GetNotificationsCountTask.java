package app.network;

import androidx.lifecycle.t_2;

import ze.Resource;

/**
 * Starts the notification count request on the executor; the reply is handled by
 * GetNotificationsCountCallback.
 */
class GetNotificationsCountTask implements Runnable {

    final NetworkDataSource networkDataSource;
    final Resource<Integer> resource;
    final t_2<Resource<Integer>> liveData;

    GetNotificationsCountTask(NetworkDataSource networkDataSource, Resource<Integer> resource, t_2<Resource<Integer>> liveData) {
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
