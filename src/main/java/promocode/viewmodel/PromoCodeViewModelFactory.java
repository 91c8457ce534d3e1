/*
 * Builds PromoCodeViewModel instances with a repository taken from ViewModelModule once, when the
 * factory is constructed, and shared by every model it creates.
 */
package promocode.viewmodel;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.api.payload.ViewModelModule;
import app.repository.PromoCodeRepository;

public class PromoCodeViewModelFactory implements ViewModelProvider.Factory {

    private PromoCodeRepository repository;

    public PromoCodeViewModelFactory(Context context) {
        this.repository = ViewModelModule.providePromoCodeRepository(context);
    }

    @Override
    public ViewModel create(Class modelClass, CreationExtras extras) {
        // The interface's default implementation forwards to create(Class), so both entry points
        // go through the check below.
        return ViewModelProvider.Factory.super.create(modelClass, extras);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // This is true for PromoCodeViewModel itself or any of its supertypes, such as ViewModel;
        // any other class gets an IllegalArgumentException.
        if (modelClass.isAssignableFrom(PromoCodeViewModel.class)) {
            return (T) new PromoCodeViewModel(repository);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
