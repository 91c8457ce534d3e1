/*
 * Builds EventListViewModel instances using an EventRepository obtained once from ViewModelModule
 * when the factory is created. Every model made by one factory therefore shares that repository.
 */
package app.viewmodel3;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.api.payload.ViewModelModule;
import app.repository.EventRepository;

public class EventListViewModelFactory implements ViewModelProvider.Factory {

    private EventRepository repository;

    public EventListViewModelFactory(Context context) {
        this.repository = ViewModelModule.provideIGateway(context);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Accepts EventListViewModel or any supertype of it as the requested class; any other
        // class throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(EventListViewModel.class)) {
            return (T) new EventListViewModel(repository);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
