/*
 * Creates a RequestResultViewModel that carries the result code given to this factory, so every
 * view model it creates gets that same code.
 */
package app.viewmodel.detail;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

public class RequestResultViewModelFactory implements ViewModelProvider.Factory {

    private int resultCode;

    public RequestResultViewModelFactory(Context context, int resultCode) {
        this.resultCode = resultCode;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Matches RequestResultViewModel or any of its supertypes; other classes throw
        // IllegalArgumentException.
        if (modelClass.isAssignableFrom(RequestResultViewModel.class)) {
            //noinspection unchecked
            return (T) new RequestResultViewModel(resultCode);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }

    @Override
    public ViewModel create(Class aClass, CreationExtras creationExtras) {
        // Falls back to the single-argument create through the interface default.
        return ViewModelProvider.Factory.super.create(aClass, creationExtras);
    }
}
