/*
 * Creates the clinic list's ClinicViewModel2 for a ViewModelProvider. The account and clinic
 * repositories are fetched from ViewModelModule once, when the factory is built, and are passed to
 * each model it creates.
 */
package app.viewmodel;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.api.payload.ViewModelModule;
import app.repository.AccountRepository;
import app.repository.ClinicRepository;

/**
 * Builds the clinic list's ClinicViewModel2 with the shared account and clinic repositories.
 */
public class ClinicViewModel2Factory implements ViewModelProvider.Factory {
    private final AccountRepository accountRepository;
    private final ClinicRepository repository;

    public ClinicViewModel2Factory(Context context) {
        this.accountRepository = ViewModelModule.provideAccountRepository(context);
        this.repository = ViewModelModule.provideClinicRepository(context);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // This is true for ClinicViewModel2 itself and for any of its supertypes, such as
        // ViewModel; a request for any other class throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(ClinicViewModel2.class)) {
            return (T) new ClinicViewModel2(accountRepository, repository);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
