/*
 * Builds EventViewModel instances for one event id. The id is fixed at construction, together with
 * an EventRepository obtained once from ViewModelModule, so every model from this factory loads
 * that same event.
 */
package app.viewmodel3;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.api.payload.ViewModelModule;
import app.repository.EventRepository;

public class EventViewModelFactory implements ViewModelProvider.Factory {

    private int eventId;
    private EventRepository repository;

    public EventViewModelFactory(Context context, int eventId) {
        this.repository = ViewModelModule.provideIGateway(context);
        this.eventId = eventId;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Accepts EventViewModel or any supertype of it as the requested class; any other class
        // throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(EventViewModel.class)) {
            return (T) new EventViewModel(eventId, repository);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
