/*
 * Creates the clinic form's ClinicViewModel for a ViewModelProvider. The account and clinic
 * repositories come from the caller, and are not looked up from ViewModelModule.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.repository.AccountRepository;
import app.repository.ClinicRepository;

/**
 * Builds the clinic form's ClinicViewModel.
 */
public class ClinicViewModelFactory implements ViewModelProvider.Factory {
    private final AccountRepository accountRepository;
    private final ClinicRepository repository;

    public ClinicViewModelFactory(AccountRepository accountRepository, ClinicRepository repository) {
        this.accountRepository = accountRepository;
        this.repository = repository;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // A request for ClinicViewModel or one of its supertypes gets a new model built with the
        // stored repositories; any other class throws.
        if (modelClass.isAssignableFrom(ClinicViewModel.class)) {
            return (T) new ClinicViewModel(accountRepository, repository);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
