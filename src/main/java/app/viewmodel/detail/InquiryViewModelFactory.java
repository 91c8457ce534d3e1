/*
 * Builds InquiryViewModel instances with one ProductRepository, taken from ViewModelModule when
 * the factory is constructed; creating the view model immediately starts its first page load.
 */
package app.viewmodel.detail;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.api.payload.ViewModelModule;
import app.repository.ProductRepository;

public class InquiryViewModelFactory implements ViewModelProvider.Factory {

    private ProductRepository repository;

    public InquiryViewModelFactory(Context context) {
        this.repository = ViewModelModule.provideProductRepository(context);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (modelClass.isAssignableFrom(InquiryViewModel.class)) {
            //noinspection unchecked
            return (T) new InquiryViewModel(repository);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }

    @Override
    public ViewModel create(Class aClass, CreationExtras creationExtras) {
        return ViewModelProvider.Factory.super.create(aClass, creationExtras);
    }
}
