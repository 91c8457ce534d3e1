/*
 * Supplies FilterViewModel instances to ViewModelProvider, built from an AccountRepository
 * obtained from ViewModelModule and the AppliedFilter passed in.
 */
package app.filter2;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import androidx.lifecycle.viewmodel.CreationExtras;
import app.repository.AccountRepository;

import me.codeline.toothpick.data.model.filter.AppliedFilter;

import app.api.payload.ViewModelModule;

public class FilterViewModelFactory implements ViewModelProvider.Factory {
    private AccountRepository repository;
    private AppliedFilter appliedFilter;

    public FilterViewModelFactory(Context context, AppliedFilter appliedFilter) {
        this.repository = ViewModelModule.provideStoreHub(context);
        this.appliedFilter = appliedFilter;
    }

    /**
     * Ignores modelClass and always builds a FilterViewModel, casting it to the requested type.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new FilterViewModel(repository, appliedFilter);
    }

    /**
     * Delegates to the interface default, which falls back to the single-argument create.
     */
    @Override
    public  ViewModel create(Class modelClass, CreationExtras extras) {
        return ViewModelProvider.Factory.super.create(modelClass, extras);
    }

}
