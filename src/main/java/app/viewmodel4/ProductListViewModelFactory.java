/*
 * Creates ProductListViewModel instances for a ViewModelProvider. Every model it creates shares
 * one repository, obtained from the context when the factory is built. Any other requested class
 * gets an IllegalArgumentException.
 */
package app.viewmodel4;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.api.payload.ViewModelModule;
import app.repository.ProductRepository;

public class ProductListViewModelFactory implements ViewModelProvider.Factory {

    private ProductRepository repository;

    public ProductListViewModelFactory(Context context) {
        repository = ViewModelModule.provideProductRepository(context);
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom accepts ProductListViewModel itself or any of its supertypes, so the
        // unchecked cast below always returns this model.
        if (modelClass.isAssignableFrom(ProductListViewModel.class)) {
            return (T) new ProductListViewModel(repository);
        }

        throw new IllegalArgumentException("Unknown ViewModel class");
    }   

}
