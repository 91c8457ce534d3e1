/*
 * Creates the quotation form's FormViewModel for one product. The product repository is taken from
 * ViewModelModule when the factory is built, and the product comes from the caller; both go into
 * each model it creates.
 */
package app.viewmodel.detail;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.api.payload.ViewModelModule;
import app.repository.ProductRepository;

import me.codeline.toothpick.data.model.product.Product;

/**
 * Builds the quotation form's FormViewModel for one product.
 */
public class FormViewModelFactory implements ViewModelProvider.Factory {
    private final ProductRepository repository;
    private final Product product;

    public FormViewModelFactory(Context context, Product product) {
        this.repository = ViewModelModule.provideProductRepository(context);
        this.product = product;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Matches FormViewModel or one of its supertypes; other model classes throw
        // IllegalArgumentException.
        if (modelClass.isAssignableFrom(FormViewModel.class)) {
            return (T) new FormViewModel(repository, product);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
