/*
 * Supplies CartViewModel2 instances to a ViewModelProvider. It gets an account repository and a
 * product repository from ViewModelModule once, when the factory is built, and every view model it
 * creates shares those two instances.
 */
package app.viewmodel.detail;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.api.payload.ViewModelModule;
import app.repository.AccountRepository;
import app.repository.ProductRepository;

public class CartViewModelFactory implements ViewModelProvider.Factory {

    private AccountRepository userRepository;
    private ProductRepository repository;

    public CartViewModelFactory(Context context) {
        this.userRepository = ViewModelModule.provideStoreHub(context);
        this.repository = ViewModelModule.provideProductRepository(context);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom is true for CartViewModel2 and for any of its supertypes, so a request
        // for SearchViewModel also yields a CartViewModel2; unrelated classes throw.
        if (modelClass.isAssignableFrom(CartViewModel2.class)) {
            //noinspection unchecked
            return (T) new CartViewModel2(userRepository, repository);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }

    @Override
    public ViewModel create(Class aClass, CreationExtras creationExtras) {
        return ViewModelProvider.Factory.super.create(aClass, creationExtras);
    }
}
