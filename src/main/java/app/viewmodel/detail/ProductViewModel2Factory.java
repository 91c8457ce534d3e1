/*
 * Creates the requested-products ProductViewModel2. The product repository is taken from
 * ViewModelModule once, when the factory is made.
 */
package app.viewmodel.detail;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.api.payload.ViewModelModule;
import app.repository.ProductRepository;

/**
 * Builds the requested-products ProductViewModel2.
 */
public class ProductViewModel2Factory implements ViewModelProvider.Factory {
    private final ProductRepository repository;

    public ProductViewModel2Factory(Context context) {
        this.repository = ViewModelModule.provideProductRepository(context);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Only ProductViewModel2 or one of its supertypes is matched; any other class throws
        // IllegalArgumentException.
        if (modelClass.isAssignableFrom(ProductViewModel2.class)) {
            return (T) new ProductViewModel2(repository);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
