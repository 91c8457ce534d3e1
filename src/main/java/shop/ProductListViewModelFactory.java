/*
 * Builds CartViewModel2 for a ViewModelProvider. The constructor fetches the account, category and
 * product repositories from ViewModelModule using the given context and keeps them for every
 * create call.
 */
package shop;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.api.payload.ViewModelModule;
import app.repository.AccountRepository;
import app.repository.CategoryRepository;
import app.repository.ProductRepository;
import androidx.lifecycle.viewmodel.CreationExtras;

public class ProductListViewModelFactory implements ViewModelProvider.Factory {
    private final AccountRepository userService;
    private final CategoryRepository categoryRepository;
    private final ProductRepository productRepository;

    public ProductListViewModelFactory(Context context, AccountRepository service,
                                       CategoryRepository categoryRepository, ProductRepository productRepository) {
        // The fields are filled from ViewModelModule, not from the service, categoryRepository and
        // productRepository arguments.
        userService = ViewModelModule.provideStoreHub(context);
        this.categoryRepository = ViewModelModule.provideDatabaseGateway(context);
        this.productRepository = ViewModelModule.provideProductGateway(context);

    }

    @Override
    public ViewModel create(Class cls, CreationExtras extras) {
        // The interface default forwards to the one-argument create below.
        return ViewModelProvider.Factory.super.create(cls, extras);
    }


    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom is true for CartViewModel2 and any of its supertypes, so asking for
        // SearchViewModel also yields a new CartViewModel2; any other class throws
        // IllegalArgumentException.
        if (modelClass.isAssignableFrom(CartViewModel2.class)) {
            return (T) new CartViewModel2(userService, categoryRepository, productRepository);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }

}
