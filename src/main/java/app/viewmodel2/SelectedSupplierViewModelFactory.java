/*
 * Creates SelectedSupplierViewModel instances for a ViewModelProvider. Each call builds a new,
 * empty view model that takes no dependencies.
 */
package app.viewmodel2;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import androidx.lifecycle.viewmodel.CreationExtras;

public class SelectedSupplierViewModelFactory implements ViewModelProvider.Factory {
    public SelectedSupplierViewModelFactory(Context context){}

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        // Uses the interface's default, which delegates to the single-argument create below.
        return ViewModelProvider.Factory.super.create(modelClass, extras);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Also matches supertypes of SelectedSupplierViewModel; any other class ends in the
        // exception.
        if(modelClass.isAssignableFrom(SelectedSupplierViewModel.class))
            return (T) new SelectedSupplierViewModel();

        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
