/*
 * Answers every request with a new AppStateStore, whatever class is asked for, so it suits only
 * callers that expect that type.
 */
package app.session;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import shop.AppStateStore;

public class DefaultViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new AppStateStore();
    }
}
