/*
 * Builds NotificationViewModel instances for ViewModelProvider, all sharing the
 * NotificationRepository fetched once from ViewModelModule.provideLGateway in the constructor. A
 * request for any class that LoginViewModel-style checks reject ends in IllegalArgumentException.
 */
package me.codeline.toothpick.data.viewmodel.notification;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.repository.NotificationRepository;

import app.api.payload.ViewModelModule;

public class NotificationViewModelFactory implements ViewModelProvider.Factory {

    private NotificationRepository repository;

    public NotificationViewModelFactory(Context context) {
        this.repository = ViewModelModule.provideLGateway(context);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (modelClass.isAssignableFrom(NotificationViewModel.class)) {
            return (T) new NotificationViewModel(repository);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
