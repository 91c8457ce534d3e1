/*
 * Builds SelectionViewModel instances, all sharing one ListRepository fetched from ViewModelModule
 * when the factory is constructed. A requested class that is neither SelectionViewModel nor one of
 * its supertypes is rejected with IllegalArgumentException.
 */
package app.viewmodel.form;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.api.payload.ViewModelModule;
import app.repository.ListRepository;

public class SelectionViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private ListRepository repository;

    public SelectionViewModelFactory(Context context) {
        this.repository = ViewModelModule.provideKGateway(context);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        if (cls.isAssignableFrom(SelectionViewModel.class)) {
            return (T) new SelectionViewModel(repository);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
