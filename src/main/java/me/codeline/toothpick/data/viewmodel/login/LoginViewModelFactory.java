/*
 * Builds LoginViewModel instances for ViewModelProvider, giving each one the AccountRepository
 * that ViewModelModule.provideStoreHub returned when the factory was constructed. Any class it
 * cannot serve raises IllegalArgumentException.
 */
package me.codeline.toothpick.data.viewmodel.login;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.repository.AccountRepository;

import app.api.payload.ViewModelModule;

public class LoginViewModelFactory implements ViewModelProvider.Factory {

    private AccountRepository repository;

    public LoginViewModelFactory(Context context) {
        this.repository = ViewModelModule.provideStoreHub(context);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom also accepts any supertype of LoginViewModel, such as ViewModel itself.
        if (modelClass.isAssignableFrom(LoginViewModel.class)) {
            return (T) new LoginViewModel(repository);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
