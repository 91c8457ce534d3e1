/*
 * Factory that builds CardViewModel instances for a ViewModelProvider, using a repository obtained
 * from ViewModelModule with the given context.
 */
package app.location2;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.repository.AccountRepository;
import app.api.payload.ViewModelModule;

public class LocationAccessViewModelFactory implements ViewModelProvider.Factory {
    private AccountRepository dataSource;

    public LocationAccessViewModelFactory(Context context, AccountRepository accountRepository) {
        this.dataSource = ViewModelModule.provideStoreHub(context);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T2 extends ViewModel> T2 create(@NonNull Class<T2> modelClass) {
        // isAssignableFrom also accepts a superclass of CardViewModel, such as ViewModel itself.
        // Any unrelated class gets IllegalArgumentException.
        if (modelClass.isAssignableFrom(CardViewModel.class)) {
            return (T2) new CardViewModel(dataSource);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
