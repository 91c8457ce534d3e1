/*
 * Creates ReviewViewModel instances for one Product, using a ProductRepository taken from
 * ViewModelModule when the factory is built; each created view model shares that repository and
 * product.
 */
package app.viewmodel.detail;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.api.payload.ViewModelModule;
import app.repository.ProductRepository;

import me.codeline.toothpick.data.model.product.Product;

public class ReviewViewModelFactory implements ViewModelProvider.Factory {

    private ProductRepository repository;
    private Product product;

    public ReviewViewModelFactory(Context context, Product product) {
        this.repository = ViewModelModule.provideProductRepository(context);
        this.product = product;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Also matches supertypes of ReviewViewModel such as BaseResultViewModel; other classes
        // throw.
        if (modelClass.isAssignableFrom(ReviewViewModel.class)) {
            //noinspection unchecked
            return (T) new ReviewViewModel(repository, product);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }

    @Override
    public ViewModel create(Class aClass, CreationExtras creationExtras) {
        // Falls back to the single-argument create through the interface default and ignores the
        // extras.
        return ViewModelProvider.Factory.super.create(aClass, creationExtras);
    }
}
