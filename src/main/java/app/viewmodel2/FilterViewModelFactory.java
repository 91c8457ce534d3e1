/*
 * Builds ProductFilterViewModel instances for a ViewModelProvider. Each one gets the supplier and
 * brand repositories from ViewModelModule and the mode chosen by the caller.
 */
package app.viewmodel2;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.api.payload.ViewModelModule;
import app.repository.BrandRepository;
import app.repository.SupplierRepository;

import androidx.lifecycle.viewmodel.CreationExtras;

public class FilterViewModelFactory implements ViewModelProvider.Factory {
    private BrandRepository brandRepository;
    private SupplierRepository supplierRepository;
    private int mode;
    /**
     * Both repositories are resolved once here, so every view model this factory creates shares
     * them and the same mode.
     */
    public FilterViewModelFactory(Context context, int mode){
        this.supplierRepository = ViewModelModule.provideSupplierRepository(context);
        this.brandRepository = ViewModelModule.provideBrandRepository(context);
        this.mode = mode;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        // Uses the interface's default, which delegates to the single-argument create below.
        return ViewModelProvider.Factory.super.create(modelClass, extras);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // True when the requested class is ProductFilterViewModel or one of its supertypes; any
        // other class ends in the exception.
        if(modelClass.isAssignableFrom(ProductFilterViewModel.class))
            return (T) new ProductFilterViewModel(supplierRepository, brandRepository, mode);

        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
