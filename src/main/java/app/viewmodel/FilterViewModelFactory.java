/*
 * Builds FilterViewModel instances for ViewModelProvider. The factory obtains an AccountRepository
 * from ViewModelModule once at construction, and every model it creates shares that repository.
 */
package app.viewmodel;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.repository.AccountRepository;
import app.api.payload.ViewModelModule;

public class FilterViewModelFactory implements ViewModelProvider.Factory {

    private AccountRepository repository;

    public FilterViewModelFactory(Context context) {
        this.repository = ViewModelModule.provideStoreHub(context);
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom accepts FilterViewModel or any supertype of it, such as ViewModel
        // itself. Any other requested class throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(FilterViewModel.class)) {
            return (T) (new FilterViewModel(repository));
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
