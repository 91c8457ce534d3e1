/*
 * Wraps notification and message calls on ApiManager as LiveData results. Each public method
 * creates a MutableLiveData and an empty Resource, queues a Runnable task on networkIO, and
 * returns the LiveData at once. Each task makes one dataSource call: fetchNotifications for a
 * page, fetchAccountInfo for getMessage, or cancelOrder for getMessageById. A nested callback sets
 * the Resource's success flag with either the data or the exception, then posts it. getInstance
 * keeps one shared repository and logs each request for it.
 */
package app.network;

import android.util.Log;

import app.api.payload.AppExecutors;
import app.network2.ApiManager;
import java.util.ArrayList;
import me.codeline.library.core.manager.NetworkManager;
import me.codeline.toothpick.data.model.message.MessageWrapper;
import me.codeline.toothpick.data.model.notification.Notification;
import me.codeline.toothpick.data.model.notification.NotificationsWrapper;
import app.result.Resource;

public class NotificationRepository {

    /**
     * Log tag used by the debug messages in getInstance.
     */
    public static final String TAG = "r";

    private static NotificationRepository instance;

    private final AppExecutors executors;

    final ApiManager dataSource;
    private static final Object LOCK = new Object();

    /**
     * Public, so instances built directly exist apart from the one getInstance stores.
     */
    public NotificationRepository(ApiManager dataSource, AppExecutors executors) {

        this.dataSource = dataSource;
        this.executors = executors;
    }

    /**
     * The first log runs on every call. The second runs only when a new instance is built, which
     * is also the only time the arguments are used.
     */
    public static NotificationRepository getInstance( ApiManager dataSource, AppExecutors executors )
    {
        Log.d(TAG, "Getting the network data source");

        if ( instance == null ) {
            synchronized (LOCK) {
                instance = new NotificationRepository( dataSource, executors);

                Log.d(TAG, "Made new network data source");
            }
        }
        return instance;
    }


    /**
     * page and pageSize are passed to fetchNotifications without any range check, so zero or
     * negative values reach the data source as given.
     */
    public androidx.lifecycle.MutableLiveData<Resource<ArrayList<Notification>>> getNotifications(final int page, final int pageSize) {

        final androidx.lifecycle.MutableLiveData<Resource<ArrayList<Notification>>> liveData = new androidx.lifecycle.MutableLiveData<>();

        final Resource<ArrayList<Notification>> resource = new Resource<>();

        // Held as a plain Runnable because the executor only calls run. The task keeps the
        // LiveData it will later post to.
        final Runnable task = new FetchNotificationsTask( this, page, pageSize, resource, liveData);

        executors.networkIO().execute( task );
        return liveData;
    }


    /**
     * Its task calls dataSource.cancelOrder with this id. The result is the String data of the
     * MessageWrapper that comes back.
     */
    public androidx.lifecycle.MutableLiveData<Resource<String>> getMessageById(final int id) {

        final androidx.lifecycle.MutableLiveData<Resource<String>> liveData = new androidx.lifecycle.MutableLiveData<>();

        final Resource<String> resource = new Resource<>();

        final Runnable task = new FetchMessageByIdTask( this, id, resource, liveData);

        executors.networkIO().execute( task );
        return liveData;
    }

    /**
     * Takes no arguments. Its task calls dataSource.fetchAccountInfo and reports the
     * MessageWrapper's data as a String.
     */
    public androidx.lifecycle.MutableLiveData<Resource<String>> getMessage() {

        final androidx.lifecycle.MutableLiveData<Resource<String>> liveData = new androidx.lifecycle.MutableLiveData<>();

        final Resource<String> resource = new Resource<>();

        final Runnable task = new FetchMessageTask( this, resource, liveData);

        executors.networkIO().execute( task );
        return liveData;
    }


    /**
     * run only starts the request. FetchNotificationsCallback later fills the Resource and posts
     * it.
     */
    class FetchNotificationsTask implements Runnable {

        final NotificationRepository repository;
        final int page;
        final int pageSize;
        final Resource resource;
        final androidx.lifecycle.MutableLiveData liveData;

        public FetchNotificationsTask(NotificationRepository repository, int page, int pageSize, Resource resource, androidx.lifecycle.MutableLiveData liveData) {
            this.repository = repository;
            this.page = page;
            this.pageSize = pageSize;
            this.resource = resource;
            this.liveData = liveData;
        }

        @Override
        public void run(){

            repository.dataSource.fetchNotifications( page, pageSize, new FetchNotificationsCallback( this ));
        }

        class FetchNotificationsCallback implements NetworkManager.Callback<NotificationsWrapper>{
            final FetchNotificationsTask task;

            public FetchNotificationsCallback(FetchNotificationsTask task) {
                this.task = task;
            }

            @Override
            public void onFailure(Exception e) {
                
                // On this path data is never set, so observers get only the false flag and the
                // exception.
                task.resource.setSuccess(false);
                task.resource.setError(e);
                task.liveData.postValue(task.resource);
            }

            @Override
            public void onSuccess(NotificationsWrapper notificationsWrapper) {
                
                task.resource.setSuccess(true);
                // Stores the ArrayList from getData() as the result, even when it is empty or
                // null.
                task.resource.setData(notificationsWrapper.getData());
                task.liveData.postValue(task.resource);
            }
        }
    }


    class FetchMessageTask implements Runnable {

        final NotificationRepository repository;
        final Resource resource;
        final androidx.lifecycle.MutableLiveData liveData;

        public FetchMessageTask(NotificationRepository repository, Resource resource, androidx.lifecycle.MutableLiveData liveData) {
            this.repository = repository;
            this.resource = resource;
            this.liveData = liveData;
        }

        @Override
        public void run(){

            // This task's request takes no parameters, so it carries only the Resource and
            // LiveData.
            repository.dataSource.fetchAccountInfo(  new FetchMessageCallback( this ));
        }

        class FetchMessageCallback implements NetworkManager.Callback<MessageWrapper>{
            final FetchMessageTask task;

            public FetchMessageCallback(FetchMessageTask task) {
                this.task = task;
            }

            @Override
            public void onFailure(Exception e) {

                task.resource.setSuccess(false);
                task.resource.setError(e);
                task.liveData.postValue(task.resource);
            }

            @Override
            public void onSuccess(MessageWrapper messageWrapper) {
                
                task.resource.setSuccess(true);
                task.resource.setData(messageWrapper.getData());
                task.liveData.postValue(task.resource);
            }
        }
    }


    class FetchMessageByIdTask implements Runnable {

        final NotificationRepository repository;
        final int id;
        final Resource resource;
        final androidx.lifecycle.MutableLiveData liveData;

        public FetchMessageByIdTask(NotificationRepository repository, int id, Resource resource, androidx.lifecycle.MutableLiveData liveData) {
            this.repository = repository;
            this.id = id;
            this.resource = resource;
            this.liveData = liveData;
        }

        @Override
        public void run(){

            // Passes the stored id to cancelOrder. The reply is handled the same way as the other
            // MessageWrapper callbacks.
            repository.dataSource.cancelOrder( id, new FetchMessageByIdCallback( this ));
        }

        class FetchMessageByIdCallback implements NetworkManager.Callback<MessageWrapper>{
            final FetchMessageByIdTask task;

            public FetchMessageByIdCallback(FetchMessageByIdTask task) {
                this.task = task;
            }

            @Override
            public void onFailure(Exception e) {
                
                task.resource.setSuccess(false);
                task.resource.setError(e);
                task.liveData.postValue(task.resource);
            }

            @Override
            public void onSuccess(MessageWrapper messageWrapper) {
                
                task.resource.setSuccess(true);
                task.resource.setData(messageWrapper.getData());
                // postValue hands delivery to the main thread. If posts arrive faster than the
                // main thread runs them, only the latest one is seen.
                task.liveData.postValue(task.resource);
            }
        }
    }
}
