/*
 * Builds CartViewModel for ViewModelProvider. The account, product and cart repositories are
 * obtained once from the Context when the factory is constructed, and the same three are passed to
 * every view model it creates.
 */
package me.codeline.toothpick.data.viewmodel.cart;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.repository.AccountRepository;
import app.repository.CartRepository;
import app.repository.ProductRepository;

import app.api.payload.ViewModelModule;

/**
 * The repositories are passed to the constructor because this view model depends on them.
 */


public class CartViewModelFactory   implements ViewModelProvider.Factory {

    private CartRepository cartRepository;
    private ProductRepository dataRepository;
    private AccountRepository userRepository;

    public CartViewModelFactory(Context context) {
        this.userRepository = ViewModelModule.provideAccountRepository(context);
        this.dataRepository = ViewModelModule.provideProductRepository(context);
        this.cartRepository = ViewModelModule.provideCartRepository(context);
    }

    @Override
    public ViewModel create(Class modelClass, CreationExtras extras) {
        // Delegates to the interface's default method, which in the lifecycle library falls back
        // to create(Class).
        return ViewModelProvider.Factory.super.create(modelClass, extras);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom accepts CartViewModel or any supertype of it; any other requested class
        // is rejected with an IllegalArgumentException.
        if(modelClass.isAssignableFrom(CartViewModel.class)){
            return (T) new CartViewModel(userRepository, dataRepository,cartRepository);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }

}
