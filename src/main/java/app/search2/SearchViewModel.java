/*
 * Backs search screens with data from an AccountRepository. Most getters hand back the
 * repository's LiveData for categories, roles, sorts, filters, product and clinic types, and the
 * current user. observePageChanges copies the repository's count stream into pageLiveData through
 * a forever observer, which is swapped on each call and removed in onCleared. A loading flag is
 * exposed to data binding and announced through notifyPropertyChanged.
 */
package app.search2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.List;

import app.repository.AccountRepository;
import app.result.Resource;

import me.codeline.toothpick.data.model.category.Category;
import me.codeline.toothpick.data.model.clinic.ClinicType;
import me.codeline.toothpick.data.model.filter.Filter;
import me.codeline.toothpick.data.model.product.ProductInquiry;
import me.codeline.toothpick.data.model.role.Role;
import me.codeline.toothpick.data.model.sort.Sort;
import me.codeline.toothpick.data.model.user.User;
import me.codeline.toothpick.data.viewmodel.BaseResultViewModel;

public class SearchViewModel extends BaseResultViewModel  {

    public SearchViewModel(AccountRepository repository) {
        super();
        this.repository = repository;
    }

    private final AccountRepository repository;

    /**
     * Starts at 0 and changes only when a count resource carries data; it is public, so screens
     * can read and set it directly.
     */
    public MutableLiveData<Integer> pageLiveData = new MutableLiveData<>(0);

    /**
     * Both are kept so that the exact observer registered can be removed later.
     */
    private LiveData<Resource<Integer>> countLiveData;
    private Observer<Resource<Integer>> countObserver;

    public void observePageChanges() {
        // The observer from an earlier call is removed before a new one is registered.
        if (countLiveData != null) {
            countLiveData.removeObserver(countObserver);
        }
        countLiveData = repository.getCount();
        countObserver = new Observer<Resource<Integer>>() {
            @Override
            public void onChanged(Resource<Integer> integerResource) {
                // A resource with null data leaves the last posted count in place, and postValue
                // lets this run from any thread.
                if (integerResource.getData() != null) {
                    pageLiveData.postValue(integerResource.getData());
                }
                return;
            }
        };
        // observeForever ignores lifecycles, so without the removals here and in onCleared the
        // observer would keep this view model reachable.
        countLiveData.observeForever(countObserver);

    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (countLiveData != null) {
            countLiveData.removeObserver(countObserver);
            countLiveData = null;
        }
    }

    public MutableLiveData<Resource<User>>  searchUsers(String firstName, String lastName,
                                                        String code, String phone,
                                                        String email, int roleId,
                                                        List<Integer> categorys) {
        return repository.signUp(firstName, lastName, code, phone, email, roleId, categorys);
    }

    public LiveData<Integer> getPageLiveData() {
        // pageLiveData is set at declaration, so the fallback is reached only if a caller has set
        // the public field to null.
        return pageLiveData != null ? pageLiveData : new MutableLiveData<>();
    }

    public void reload() {
        repository.logout();
    }

    /**
     * Each of these getters asks the repository again on every call rather than caching a result
     * here.
     */
    public LiveData<List<Category>> getCategoriesLiveData() {
        return repository.getCategoryOptions();
    }

    public LiveData<List<ProductInquiry>> getProductTypes() {
        return repository.getProducts();
    }

    public LiveData<List<ClinicType>> getClinicTypes() {
        return repository.getClinicTypes();
    }

    public LiveData<List<Role>> getRolesLiveData() {
        return repository.getRoles();
    }

    public LiveData<List<Sort>> getSorts() {
        return repository.getSorts();
    }

    public LiveData<List<Filter>> getFilters() {
        return  repository.getFilters();
    }

    public LiveData<List<Category>> getAllCategories() {
        return repository.getCategories();
    }

    public LiveData<User> getUser() {
        return repository.getUser();
    }

    /**
     * The same user as getUser, under the names the screens and bindings read it by.
     */
    public LiveData<User> getUserLiveData() {
        return getUser();
    }

    public LiveData<User> getUserData() {
        return getUser();
    }

    public AccountRepository getRepository() {
        return repository;
    }
    /**
     * Writes through the repository; this view model keeps no user of its own.
     */
    public void updateUser(User user) {
        repository.setUser(user);
    }

    /**
     * The loading state the screens bound to this view model show (binding field 97).
     */
    private boolean loading;

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        // Notifies after the assignment, so bound views read the new value.
        notifyPropertyChanged(97);
    }


}
