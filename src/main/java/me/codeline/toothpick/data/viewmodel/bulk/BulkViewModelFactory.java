/*
 * Builds BulkFragmentViewModel for ViewModelProvider, handing each instance the repository that
 * was obtained once from the Context passed to this factory.
 */
package me.codeline.toothpick.data.viewmodel.bulk;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.repository.BulkRepository;

import app.api.payload.ViewModelModule;

/**
 * BulkRepository is passed to the constructor because this view model depends on it.
 */


public class BulkViewModelFactory   implements ViewModelProvider.Factory {

    private BulkRepository repository;
    public BulkViewModelFactory(Context context) {
        this.repository = ViewModelModule.provideBulkRepository(context);
    }

    @Override
    public ViewModel create(Class modelClass, CreationExtras extras) {
        // Delegates to the interface's default method, which in the lifecycle library falls back
        // to create(Class).
        return ViewModelProvider.Factory.super.create(modelClass, extras);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom accepts BulkFragmentViewModel or any supertype of it; every other class
        // is rejected with an exception.
        if(modelClass.isAssignableFrom(BulkFragmentViewModel.class)){
            return (T) new BulkFragmentViewModel(repository);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }



}
