/*
 * Builds ProductViewModel instances for one product and one guest flag, fetching the product,
 * account and list repositories from ViewModelModule once when the factory is constructed. The
 * view model receives this same Product reference, and its price filtering replaces that object's
 * price list, so the caller's Product also sees the trimmed tiers.
 */
package app.viewmodel.detail;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.api.payload.ViewModelModule;
import app.repository.AccountRepository;
import app.repository.ListRepository;
import app.repository.ProductRepository;

import me.codeline.toothpick.data.model.product.Product;

public class ProductViewModelFactory implements ViewModelProvider.Factory {

    private AccountRepository userRepository;
    private ProductRepository repository;
    private ListRepository listRepository;
    private Product product;
    private boolean guest;

    public ProductViewModelFactory(Context context, Product product, boolean guest) {
        this.repository = ViewModelModule.provideProductRepository(context);
        this.userRepository = ViewModelModule.provideStoreHub(context);
        this.listRepository = ViewModelModule.provideListRepository(context);
        this.product = product;
        this.guest = guest;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Any supertype of ProductViewModel also matches here; every other class is rejected with
        // IllegalArgumentException.
        if (modelClass.isAssignableFrom(ProductViewModel.class)) {
            //noinspection unchecked
            return (T) new ProductViewModel(userRepository, repository, listRepository, product, guest);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }

    @Override
    public ViewModel create(Class aClass, CreationExtras creationExtras) {
        return ViewModelProvider.Factory.super.create(aClass, creationExtras);
    }
}
