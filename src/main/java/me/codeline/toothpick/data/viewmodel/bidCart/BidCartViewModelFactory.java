/*
 * Builds BidCartViewModel instances for ViewModelProvider. It fetches the account, product and
 * cart repositories from ViewModelModule once, when the factory is made, so every model this
 * factory creates shares those same three instances.
 */
package me.codeline.toothpick.data.viewmodel.bidCart;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.repository.AccountRepository;
import app.repository.CartRepository;
import app.repository.ProductRepository;

import app.api.payload.ViewModelModule;

public class BidCartViewModelFactory implements ViewModelProvider.Factory {
    private AccountRepository sessionRepository;
    private ProductRepository bidRepository;
    private CartRepository bidCartRepository;

    public BidCartViewModelFactory(Context context) {
        sessionRepository = ViewModelModule.provideStoreHub(context);
        bidRepository = ViewModelModule.provideNnGateway(context);
        bidCartRepository = ViewModelModule.provideSessionManager(context);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom also accepts supertypes such as ViewModel itself, which still get a
        // BidCartViewModel; any other class reaches the IllegalArgumentException.
        if (modelClass.isAssignableFrom(BidCartViewModel.class)) {
            //noinspection unchecked
            return (T) new BidCartViewModel(sessionRepository, bidRepository, bidCartRepository);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
