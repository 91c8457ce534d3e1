package app.repository;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;

import app.api.payload.AppExecutors;
import app.network.EventNetworkDataSource;
import app.result.Resource;
import me.codeline.toothpick.data.model.event.Event;
import me.codeline.toothpick.data.model.schedule.ScheduleParent;

/**
 * Process-wide holder for event calls.
 */
public class EventRepository {
    // Lock for synchronization
    private static final Object lock = new Object();
    // Event instance
    private static volatile EventRepository instance;
    // Remote data source
    private final EventNetworkDataSource api;
    // Thread executor
    private final AppExecutors executors;

    // Private constructor for the EventRepository class
    private EventRepository(EventNetworkDataSource api, AppExecutors executors) {
        // Initialize the data source
        this.api = api;
        // Initialize the thread executor
        this.executors = executors;
    }

    /**
     * Built once; later calls return the first instance.
     */
    public static synchronized EventRepository getInstance(EventNetworkDataSource api, AppExecutors executors) {
        // If the instance is null, create a new one
        if (instance == null) {
            // Lock the instance
            synchronized (lock) {
                // Create a new instance
                instance = new EventRepository(api, executors);
            }
        }
        // Return the instance
        return instance;
    }

    // Public method to get the event
    public LiveData<Resource<Event>> getEvent(int eventId) {
        // Return the event from the remote data source
        return api.getEvent(eventId);
    }

    // Public method to get the schedules
    public LiveData<Resource<List<ScheduleParent>>> getSchedules(int courseId, int scheduleId) {
        // Return the schedules from the remote data source
        return api.getEventSchedule(courseId, scheduleId);
    }

    // Public method to get the events
    public LiveData<Resource<ArrayList<Event>>> getEvents(int clinicId) {
        // Return the events from the remote data source
        return api.getEvents(clinicId);
    }
}
