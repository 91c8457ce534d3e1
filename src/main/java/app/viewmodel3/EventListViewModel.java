/*
 * Loads pages of events from an EventRepository and republishes each successful list in
 * eventListData for the screen to observe. Each load swaps in a new source LiveData from the
 * repository and attaches one shared observer with observeForever. That observer posts the result
 * state and detaches itself after the first success or error. nextPage advances the base-class
 * page before loading, and refreshEvents resets it first.
 */
package app.viewmodel3;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import app.api.payload.ResultObserver;
import app.result.Resource;
import app.repository.EventRepository;

import me.codeline.toothpick.data.model.event.Event;
import me.codeline.toothpick.data.viewmodel.PagedViewModel;

public class EventListViewModel extends PagedViewModel {

    private EventRepository repository;
    private LiveData<Resource<ArrayList<Event>>> eventsSource;
    private MutableLiveData<ArrayList<Event>> eventListData = new MutableLiveData<>();
    private boolean loading;
    private boolean empty;

    public EventListViewModel(EventRepository repository){
        this.repository = repository;
        loadEvents();
    }

    private LiveData<Resource<ArrayList<Event>>> loadEvents(){
        if (repository != null) {
            // A source from an earlier load is detached first, so the shared observer is not left
            // on a stale source.
            if (eventsSource != null) {
                removeEventsObserver();
            }
            postResult(true, null);
            // getPage() is read after nextPage or reset has changed the page, so the request uses
            // the new page.
            eventsSource = repository.getEvents(getPage());
            observeEvents();
            return eventsSource;
        }

        return new MutableLiveData<>();
    }

    private void observeEvents() {
        eventsSource.observeForever(eventsObserver);
    }

    /**
     * One observer instance serves every load, and it removes itself from whatever eventsSource
     * holds when it fires.
     */
    private ResultObserver<ArrayList<Event>> eventsObserver = new ResultObserver<ArrayList<Event>>() {
        @Override
        public void onError(Exception e) {
            postResult(false, e);
            removeEventsObserver();
        }

        @Override
        public void onSuccess(ArrayList<Event> data) {
            postResult(false, null);
            // postValue delivers the list on the main thread later, so getEventListData observers
            // do not see it synchronously.
            eventListData.postValue(data);
            removeEventsObserver();
        }
    };

    private void removeEventsObserver() {
        eventsSource.removeObserver(eventsObserver);
    }

    @Override
    public void nextPage() {
        super.nextPage();
        // With no repository, eventsSource becomes an empty MutableLiveData that never emits.
        eventsSource = loadEvents();
    }

    public MutableLiveData<ArrayList<Event>> getEventListData() {
        return eventListData;
    }

    public boolean isEmpty() {
        return empty;
    }

    /**
     * The empty state the bound list shows (binding field id 160).
     */
    public void setEmpty(boolean empty) {
        this.empty = empty;
        notifyPropertyChanged(160);
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        // Notifies observers bound to field id 97 that the loading flag changed.
        notifyPropertyChanged(97);
    }

    public void refreshEvents() {
        // reset() runs before loadEvents reads getPage().
        reset();
        eventsSource = loadEvents();
        observeEvents();
    }
}
