/*
 * Builds a PaymentViewModel bound to one type id, using a repository fetched once from
 * ViewModelModule when the factory is made.
 */
package app.bnpl;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.api.payload.ViewModelModule;
import app.repository.BnplRepository;

import me.codeline.toothpick.data.viewmodel.bnpl.PaymentViewModel;

@SuppressWarnings("unchecked")
public class BnplIdViewModelFactory implements ViewModelProvider.Factory {

    private final BnplRepository dataManager;
    /**
     * Passed unchanged to every PaymentViewModel this factory creates.
     */
    private final int typeId;

    public BnplIdViewModelFactory(Context context, int typeId) {
        this.dataManager = ViewModelModule.provideBGateway(context);
        this.typeId = typeId;
    }


    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom also accepts supertypes such as ViewModel itself; any other class
        // throws.
        if (modelClass.isAssignableFrom(PaymentViewModel.class))
            return (T) new PaymentViewModel(dataManager, typeId);
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
