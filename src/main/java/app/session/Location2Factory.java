/*
 * Lets ViewModelProvider build the settings screen's Location2 on an account repository the caller
 * supplies. Each create call for Location2, or a supertype such as ViewModel, makes a new instance
 * sharing that repository, and any other class throws IllegalArgumentException.
 */
package app.session;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.repository.AccountRepository;

/**
 * Builds the settings screen's Location2 on the account repository.
 */
public class Location2Factory implements ViewModelProvider.Factory {
    private final AccountRepository repository;

    public Location2Factory(AccountRepository repository) {
        this.repository = repository;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (modelClass.isAssignableFrom(Location2.class)) {
            return (T) new Location2(repository);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
