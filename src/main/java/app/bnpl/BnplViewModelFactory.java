/*
 * Builds BNPLActivityViewModel instances for a ViewModelProvider; each one gets the repository
 * this factory fetched once from ViewModelModule.
 */
package app.bnpl;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.api.payload.ViewModelModule;
import app.repository.BnplRepository;

import me.codeline.toothpick.data.viewmodel.bnpl.BNPLActivityViewModel;

@SuppressWarnings("unchecked")
public class BnplViewModelFactory implements ViewModelProvider.Factory {

    private final BnplRepository dataManager;

    public BnplViewModelFactory(Context context) {
        this.dataManager = ViewModelModule.provideBGateway(context);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Requests for BNPLActivityViewModel or any supertype of it get a new instance; other
        // classes throw IllegalArgumentException.
        if (modelClass.isAssignableFrom(BNPLActivityViewModel.class))
            return (T) new BNPLActivityViewModel(dataManager);
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
