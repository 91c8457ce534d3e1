package app.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import app.api.payload.AppExecutors;
import app.result.Resource;
import me.codeline.toothpick.data.model.notification.Notification;

/**
 * Holder for notification calls. The public constructor allows instances outside getInstance,
 * which are separate from the shared one.
 */
public class NotificationRepository {
    // Lock for synchronization
    private static final Object lock = new Object();
    // Notification instance
    private static volatile NotificationRepository instance;
    // Remote data source
    private final app.network.NotificationRepository api;
    // Thread executor
    private final AppExecutors executors;

    // Constructor for the NotificationRepository class
    public NotificationRepository(app.network.NotificationRepository notificationNetworkDataSource, AppExecutors executors) {
        // Initialize the data source
        this.api = notificationNetworkDataSource;
        // Initialize the thread executor
        this.executors = executors;
    }

    /**
     * Returns the shared instance built on the first call.
     */
    public static synchronized NotificationRepository getInstance(app.network.NotificationRepository notificationNetworkDataSource, AppExecutors executors) {
        // If the instance is null, create a new one
        if (instance == null) {
            // Lock the instance
            synchronized (lock) {
                // Create a new instance
                instance = new NotificationRepository(notificationNetworkDataSource, executors);
            }
        }
        // Return the instance
        return instance;
    }

    // Public method to get the notification
    public LiveData<Resource<ArrayList<Notification>>> getNotifications(int clinicId, int status) {
        // Return the notifications from the remote data source
        return api.getNotifications(clinicId, status);
    }

    // Public method to get the notification
    public MutableLiveData<Resource<String>> getNotificationMessage(int notificationId) {
        // Return the message from the remote data source
        return api.getMessageById(notificationId);
    }

    // Public method to get the notification
    public MutableLiveData<Resource<String>> markNotificationsRead() {
        // Return the message from the remote data source
        return api.getMessage();
    }
}
