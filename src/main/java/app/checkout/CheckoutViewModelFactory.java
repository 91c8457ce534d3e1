/*
 * Supplies CheckoutViewModel instances that all share one account repository, built from the
 * context when the factory is created.
 */
package app.checkout;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.api.payload.ViewModelModule;
import app.repository.AccountRepository;

/**
 * Builds the profile form's CheckoutViewModel on the account repository.
 */
public class CheckoutViewModelFactory implements ViewModelProvider.Factory {
    private final AccountRepository repository;

    public CheckoutViewModelFactory(Context context) {
        this.repository = ViewModelModule.provideAccountRepository(context);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Accepts CheckoutViewModel or any supertype of it; any other class throws
        // IllegalArgumentException.
        if (modelClass.isAssignableFrom(CheckoutViewModel.class)) {
            return (T) new CheckoutViewModel(repository);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
