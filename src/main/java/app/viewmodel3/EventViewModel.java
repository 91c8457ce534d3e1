/*
 * Loads one event by id from an EventRepository when constructed and republishes it in eventData.
 * loadEvent fetches a source LiveData and attaches the observer with observeForever. The observer
 * posts the result state and detaches itself on the first success or error. selectedEvent is a
 * separate slot that callers set and read, and the load does not fill it.
 */
package app.viewmodel3;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.api.payload.ResultObserver;
import app.result.Resource;
import app.repository.EventRepository;

import me.codeline.toothpick.data.model.event.Event;
import me.codeline.toothpick.data.viewmodel.PagedViewModel;

public class EventViewModel extends PagedViewModel {

    private int eventId;
    private Event selectedEvent;
    private EventRepository repository;
    private LiveData<Resource<Event>> eventSource;
    private MutableLiveData<Event> eventData = new MutableLiveData<>();
    private boolean loading;

    public EventViewModel(int id, EventRepository repository){

        this.eventId = id;
        this.repository = repository;
        loadEvent();
    }

    private LiveData<Resource<Event>> loadEvent(){
        if (repository != null) {
            postResult(true, null);
            // No earlier source is detached here, because loadEvent runs only from the
            // constructor.
            eventSource = repository.getEvent(eventId);
            observeEvent();
            return eventSource;
        }

        // Without a repository nothing is requested, and eventData keeps no value.
        return new MutableLiveData<>();
    }

    private void observeEvent() {
        eventSource.observeForever(eventObserver);
    }

    private ResultObserver<Event> eventObserver = new ResultObserver<Event>() {
        @Override
        public void onError(Exception e) {
            postResult(false, e);
            removeEventObserver();
        }

        @Override
        public void onSuccess(Event event) {
            postResult(false, null);
            // postValue hands the event to getEventData observers on the main thread.
            eventData.postValue(event);
            removeEventObserver();
        }
    };



    private void removeEventObserver() {
        eventSource.removeObserver(eventObserver);
    }


    public MutableLiveData<Event> getEventData() {
        return eventData;
    }


    public int getEventId() {
        return eventId;
    }

    public Event getSelectedEvent() {
        return selectedEvent;
    }

    public void setSelectedEvent(Event selectedEvent) {
        this.selectedEvent = selectedEvent;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * The loading state the bound screen shows (binding field id 97).
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(97);
    }
}
