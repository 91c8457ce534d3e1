/*
 * Starts background network calls about events and hands each result back through a LiveData that
 * the caller gets at once. Each public method builds a new MutableLiveData and a blank Resource,
 * passes them with its arguments to a Runnable task, and queues the task on the networkIO
 * executor. The task's run calls one ApiManager fetch with an inner callback. The callback fills
 * that same Resource with the data or the exception and posts it, so each returned LiveData
 * receives at most one value per request.
 */
package app.network;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import me.codeline.library.core.manager.RequestManager;
import me.codeline.toothpick.data.model.event.Event;
import me.codeline.toothpick.data.model.event.EventScheduleWrapper;
import me.codeline.toothpick.data.model.event.EventWrapper;
import me.codeline.toothpick.data.model.event.EventsWrapper;
import me.codeline.toothpick.data.model.schedule.ScheduleParent;

import app.network2.ApiManager;

import app.api.payload.AppExecutors;

import app.result.Resource;

public class EventNetworkDataSource {

    private static final String TAG = "o";
    private static final Object LOCK = new Object(); // 객체 생성
    private static EventNetworkDataSource instance;
    final ApiManager apiService;
    private final AppExecutors executors;

    public EventNetworkDataSource(ApiManager apiService, AppExecutors executors) {
        this.executors = executors;
        this.apiService = apiService;
    }

    /**
     * Builds an instance only while none is cached. Once one exists, later calls return it and
     * ignore their arguments. The constructor is public, so objects made with new are separate
     * from this cached one.
     */
    public static EventNetworkDataSource getInstance(ApiManager apiService, AppExecutors executors) {
        Log.d(TAG, "Getting the network data source");
        if (instance == null) {
            synchronized (LOCK) {
                instance = new EventNetworkDataSource(apiService, executors);
                Log.d(TAG, "Made new network data source");
            }
        }
        return instance;
    }

    /**
     * The result arrives later: either the Event from fetchEvent(id), posted with success true, or
     * the exception, posted with loading false.
     */
    public MutableLiveData<Resource<Event>> getEvent(int id) {
        MutableLiveData<Resource<Event>> data = new MutableLiveData<>();
        Resource resource = new Resource();
        executors.networkIO().execute(new EventFetchTask(id, resource, data));
        return data;
    }

    /**
     * Both eventId and day go straight to fetchEventSchedule. The posted data is a List of
     * ScheduleParent.
     */
    public MutableLiveData<Resource<List<ScheduleParent>>> getEventSchedule(int eventId, int day) {
        MutableLiveData<Resource<List<ScheduleParent>>> data = new MutableLiveData<>();
        Resource resource = new Resource();
        executors.networkIO().execute(new EventScheduleFetchTask(eventId, day, resource, data));
        return data;
    }

    /**
     * The year is stored in the task's id field and sent as the only argument of fetchEvents.
     */
    public MutableLiveData<Resource<ArrayList<Event>>> getEvents(int year) {
        MutableLiveData<Resource<ArrayList<Event>>> data = new MutableLiveData<>();
        Resource resource = new Resource();
        executors.networkIO().execute(new EventsFetchTask(year, resource, data));
        return data;
    }

    /**
     * id holds the year given to getEvents, not an event id.
     */
    class EventsFetchTask implements Runnable {

        final Resource resource;
        final MutableLiveData liveData;
        final EventNetworkDataSource dataSource;
        final int id;

        EventsFetchTask(int id, Resource resource, MutableLiveData liveData) {
            this.dataSource = EventNetworkDataSource.this;
            this.id = id;
            this.resource = resource;
            this.liveData = liveData;
        }

        @Override
        public void run() {
            EventsFetchCallback callback = new EventsFetchCallback();
            // Only starts the request. The result reaches liveData through the callback, not
            // through run.
            dataSource.apiService.fetchEvents(id, callback);
        }

        class EventsFetchCallback implements RequestManager.ResponseCallback<EventsWrapper> {
            final EventsFetchTask task;

            EventsFetchCallback() {
                this.task = EventsFetchTask.this;
            }

            @Override
            public void onSuccess(EventsWrapper response) {
                task.resource.setSuccess(true);
                // The cast checks only that the data is an ArrayList. Erased element types let a
                // list of non-Event objects pass until an element is read as an Event.
                task.resource.setData((ArrayList<Event>) response.getData());
                // postValue can be called off the main thread. If several posts arrive before the
                // main thread runs, only the last one is delivered.
                task.liveData.postValue(task.resource);
            }

            @Override
            public void onFailure(Exception e) {
                // setData is skipped here, so observers detect a failure by the error field.
                task.resource.setLoading(false);
                task.resource.setError(e);
                task.liveData.postValue(task.resource);
            }
        }
    }

    /**
     * id is the event id passed to getEvent.
     */
    class EventFetchTask implements Runnable {

        final Resource resource;
        final MutableLiveData liveData;
        final EventNetworkDataSource dataSource;
        final int id;

        EventFetchTask(int id, Resource resource, MutableLiveData liveData) {
            this.dataSource = EventNetworkDataSource.this;
            this.id = id;
            this.resource = resource;
            this.liveData = liveData;
        }

        @Override
        public void run() {
            EventFetchCallback callback = new EventFetchCallback();
            dataSource.apiService.fetchEvent(id, callback);
        }

        class EventFetchCallback implements RequestManager.ResponseCallback<EventWrapper> {
            final EventFetchTask task;

            EventFetchCallback() {
                this.task = EventFetchTask.this;
            }

            @Override
            public void onSuccess(EventWrapper response) {
                task.resource.setSuccess(true);
                // Data that is not an Event throws here, before postValue, so the LiveData gets no
                // value.
                task.resource.setData((Event) response.getData());
                task.liveData.postValue(task.resource);
            }

            @Override
            public void onFailure(Exception e) {
                task.resource.setLoading(false);
                task.resource.setError(e);
                task.liveData.postValue(task.resource);
            }
        }
    }

    /**
     * Unlike the other tasks, it keeps two inputs, eventId and day, and hands both to the request
     * in that order.
     */
    class EventScheduleFetchTask implements Runnable {
        final Resource resource;
        final MutableLiveData liveData;
        final EventNetworkDataSource dataSource;
        final int eventId;
        final int day;

        EventScheduleFetchTask(int eventId, int day, Resource resource, MutableLiveData liveData) {
            this.dataSource = EventNetworkDataSource.this;
            this.eventId = eventId;
            this.day = day;
            this.resource = resource;
            this.liveData = liveData;
        }

        @Override
        public void run() {
            EventScheduleFetchCallback callback = new EventScheduleFetchCallback();
            dataSource.apiService.fetchEventSchedule(eventId, day, callback);
        }

        class EventScheduleFetchCallback implements RequestManager.ResponseCallback<EventScheduleWrapper> {

            final EventScheduleFetchTask task;

            EventScheduleFetchCallback() {
                this.task = EventScheduleFetchTask.this;
            }

            @Override
            public void onSuccess(EventScheduleWrapper response) {
                task.resource.setSuccess(true);
                // The cast checks only that the data is a List. A wrapper holding another type
                // throws here, before postValue, so the LiveData gets no value.
                task.resource.setData((List<ScheduleParent>) response.getData());
                task.liveData.postValue(task.resource);
            }

            @Override
            public void onFailure(Exception e) {
                // As in the other callbacks, data stays unset and the exception is posted in the
                // same Resource object.
                task.resource.setLoading(false);
                task.resource.setError(e);
                task.liveData.postValue(task.resource);
            }
        }
    }
}
