/*
 * Builds BidListViewModel instances for ViewModelProvider. Each instance shares the one repository
 * taken from ViewModelModule.provideCGateway when the factory was made, along with the archived
 * flag given at that time.
 */
package me.codeline.toothpick.data.viewmodel.bids;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.api.payload.ViewModelModule;
import app.repository.BidRepository;

public class BidListViewModelFactory implements ViewModelProvider.Factory {


    private BidRepository repository;
    private boolean archived;

    public BidListViewModelFactory(Context context, boolean archived) {
        repository = ViewModelModule.provideCGateway(context);
        this.archived = archived;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // The check passes for BidListViewModel and for any supertype of it, such as ViewModel
        // itself; any other class gets an IllegalArgumentException.
        if (modelClass.isAssignableFrom(BidListViewModel.class)) {
            return (T) new BidListViewModel(repository, archived);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
