/*
 * Builds ScheduleViewModel instances for one id. The id is fixed at construction, together with an
 * EventRepository obtained once from ViewModelModule, so every model from this factory loads
 * schedules for that same id.
 */
package app.viewmodel3;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.api.payload.ViewModelModule;
import app.repository.EventRepository;

public class ScheduleViewModelFactory implements ViewModelProvider.Factory {

    private int id;
    private EventRepository repository;

    public ScheduleViewModelFactory(Context context, int id) {
        this.repository = ViewModelModule.provideIGateway(context);
        this.id = id;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Accepts ScheduleViewModel or any supertype of it as the requested class; any other class
        // throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(ScheduleViewModel.class)) {
            return (T) new ScheduleViewModel(id, repository);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
