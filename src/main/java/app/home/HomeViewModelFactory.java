/*
 * Supplies a FilterStore built over a HomeRepository, which is taken from ViewModelModule when the
 * factory is created.
 */
package app.home;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.repository.HomeRepository;

import app.api.payload.ViewModelModule;

public class HomeViewModelFactory implements ViewModelProvider.Factory {

    private HomeRepository repository;

    public HomeViewModelFactory(Context context) {
        this.repository = ViewModelModule.provideHomeRepository(context);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // This is true for FilterStore or any of its supertypes, so a request for ViewModel.class
        // also yields a FilterStore; any other class throws.
        if (modelClass.isAssignableFrom(FilterStore.class)) {
            return (T) new FilterStore(repository);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
