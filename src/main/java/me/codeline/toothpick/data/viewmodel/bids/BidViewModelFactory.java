/*
 * Builds BidViewModel instances for one fixed bid id. Each instance gets the bid repository from
 * ViewModelModule.provideCGateway and the account repository from ViewModelModule.provideStoreHub,
 * both obtained once when the factory is made.
 */
package me.codeline.toothpick.data.viewmodel.bids;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.api.payload.ViewModelModule;
import app.repository.AccountRepository;
import app.repository.BidRepository;

public class BidViewModelFactory implements ViewModelProvider.Factory {

    private BidRepository repository;
    private AccountRepository userRepository;

    private int bidId;

    public BidViewModelFactory(Context context, int bidId) {
        repository = ViewModelModule.provideCGateway(context);
        userRepository = ViewModelModule.provideStoreHub(context);
        this.bidId = bidId;
    }


    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Accepts BidViewModel or any supertype of it, such as ViewModel; other classes get an
        // IllegalArgumentException. The returned cast is unchecked.
        if (modelClass.isAssignableFrom(BidViewModel.class)) {
            return (T) new BidViewModel(repository, userRepository, bidId);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
