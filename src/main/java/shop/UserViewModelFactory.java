/*
 * Whatever class is requested, create returns a new CartStore built with the stored Application,
 * cast unchecked to the requested type.
 */
package shop;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class UserViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private final Application application;

    public UserViewModelFactory(Application application) {
        this.application = application;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new CartStore(application);
    }

}
