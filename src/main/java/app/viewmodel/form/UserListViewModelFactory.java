/*
 * Fetches a CartRepository from ViewModelModule once, at construction. create passes it to every
 * UserListViewModel it builds, whatever class is requested.
 */
package app.viewmodel.form;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.api.payload.ViewModelModule;
import app.repository.CartRepository;

public class UserListViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    private final CartRepository repository;

    public UserListViewModelFactory(Context mContext) {
        repository = ViewModelModule.provideSessionManager(mContext);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) (new UserListViewModel(repository));
    }
}
