/*
 * Fetches the three repositories from ViewModelModule and stores the list item once, when the
 * factory is built. It hands the same instances to every UserListDetailViewModel it creates.
 * create ignores the requested class and always builds a UserListDetailViewModel.
 */
package app.viewmodel.form;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.api.payload.ViewModelModule;
import me.codeline.toothpick.data.model.lists.ListItem;
import app.repository.AccountRepository;
import app.repository.CartRepository;
import app.repository.ListRepository;

public class UserListDetailViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private final ListItem category;
    private final ListRepository repository;
    private final AccountRepository listRepository;
    private final CartRepository orderRepository;

    public UserListDetailViewModelFactory(Context mContext, ListItem item) {
        this.listRepository = ViewModelModule.provideStoreHub(mContext);
        this.repository = ViewModelModule.provideKGateway(mContext);
        this.orderRepository = ViewModelModule.provideSessionManager(mContext);
        this.category = item;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Arguments follow the constructor's order: account repository, list repository, cart
        // repository, then the list item.
        return (T) (new UserListDetailViewModel(listRepository, repository, orderRepository, category));
    }
}
