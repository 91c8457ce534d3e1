/*
 * Keeps the signed-in user and the app's reference lists (products, roles, sorts, categories,
 * filters, clinic types) in local DAOs. It also forwards account, country, notification and
 * password calls to a network data source. Reads hand back the DAOs' LiveData directly, while
 * every write is posted to the disk IO executor so callers do not wait on storage. The constructor
 * subscribes for good to the data source's user stream and saves each non-null user it emits, and
 * getUser exposes the stored user. One shared instance is created by the first getInstance call.
 */
package app.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import app.api.payload.AppExecutors;
import app.api.payload.FirebaseTokenHolder;
import app.dao.CategoryDao;
import app.dao.ClinicTypeDao;
import app.dao.FilterDao;
import app.dao.RequestProductDao;
import app.dao.RoleDao;
import app.dao.SortDao;
import app.dao.UserDao;
import app.network.NetworkDataSource;
import java.util.ArrayList;
import java.util.List;

import app.result.Resource;

import me.codeline.toothpick.data.model.category.Category;
import me.codeline.toothpick.data.model.clinic.Clinic;
import me.codeline.toothpick.data.model.clinic.ClinicType;
import me.codeline.toothpick.data.model.country.Country;
import me.codeline.toothpick.data.model.filter.Filter;
import me.codeline.toothpick.data.model.login.Login;
import me.codeline.toothpick.data.model.product.ProductInquiry;
import me.codeline.toothpick.data.model.role.Role;
import me.codeline.toothpick.data.model.sort.Sort;
import me.codeline.toothpick.data.model.user.User;

public class AccountRepository {
    private static volatile AccountRepository instance;
    private static final Object lock = new Object();
    private final UserDao userStore;
    private final SortDao sortStore;
    /**
     * In-memory copy of the last saved user. saveUser sets it on the caller's thread, so
     * updateClinic can read its id before the disk write has finished. logout sets it back to
     * null.
     */
    private User user;
    private final NetworkDataSource api;
    private final AppExecutors executors;
    /**
     * Stored-user query from the DAO that getUser returns. logout replaces it with a fresh query
     * after emptying the user table.
     */
    private LiveData<User> currentUser;
    private final RequestProductDao productStore;
    private final CategoryDao categoryStore;
    private final FilterDao filterStore;
    private final ClinicTypeDao clinicTypeStore;
    private final RoleDao roleStore;
    /**
     * Set once a login request has been sent, and nothing here resets it. So fetchLoginIfNeeded
     * sends at most one request for each instance.
     */
    private boolean loginRequested = false;

    private AccountRepository(UserDao userStore,
                              SortDao sortStore,
                              FilterDao filterStore,
                              RequestProductDao productStore,
                              ClinicTypeDao clinicTypeStore,
                              CategoryDao categoryStore,
                              RoleDao roleStore,
                              NetworkDataSource api,
                              AppExecutors executors){
        this.userStore = userStore;
        this.sortStore = sortStore;
        this.productStore = productStore;
        this.filterStore = filterStore;
        this.clinicTypeStore = clinicTypeStore;
        this.categoryStore = categoryStore;
        this.roleStore = roleStore;
        this.api = api;
        this.executors = executors;
        this.currentUser = userStore.getUser();
        // androidx LiveData requires observeForever to run on the main thread, so the first
        // getInstance call has to come from it. The observer is never removed, so it lives as long
        // as this instance.
        observeUser();
    }

    private void observeUser(){
        api.getUser().observeForever(new Observer<User>() {
            @Override
            public void onChanged(User user) {
                // Null emissions are skipped, so only a real user reaches saveUser and the stored
                // row.
                if (user != null){
                    saveUser(user);
                }
            }
        });
    }

    /*
     * Requests the login at most once, and only when a token is present.
     */
    private void fetchLoginIfNeeded() {
        // The flag is set only once a non-empty token exists, so an early call with no token sends
        // nothing and a later call can still send the request. For example, getUser before the
        // token arrives only returns the stored user, and the next getUser after it arrives calls
        // api.getLogin(). The LiveData that call returns is not kept.
        if(!loginRequested) {
            if (FirebaseTokenHolder.getToken() != null &&
                    !FirebaseTokenHolder.getToken().isEmpty()) {
                loginRequested = true;
                api.getLogin();
            }
        }
    }

    /**
     * Only the first call's arguments are used. Later calls return the existing instance and
     * ignore their DAOs, data source and executors.
     */
    public static synchronized AccountRepository getInstance(UserDao userStore,
                                                             SortDao sortStore,
                                                             FilterDao filterStore,
                                                             RequestProductDao productStore,
                                                             ClinicTypeDao clinicTypeStore,
                                                             CategoryDao categoryStore,
                                                             RoleDao roleStore,
                                                             NetworkDataSource api,
                                                             AppExecutors executors){
        if(instance == null){
            synchronized (lock) {
                instance = new AccountRepository(userStore, sortStore, filterStore,
                        productStore, clinicTypeStore, categoryStore, roleStore, api,
                        executors);
            }
        }
        return instance;
    }

    public LiveData<List<ProductInquiry>> getProducts(){
        return productStore.getAll();
    }

    public LiveData<List<Role>> getRoles(){
        return roleStore.getAll();
    }

    public LiveData<List<Sort>> getSorts(){
        return sortStore.getAll();
    }

    /**
     * Backed by the DAO's getSpecialties query. getCategoryOptions uses getCategories instead.
     */
    public LiveData<List<Category>> getCategories() {
        return categoryStore.getSpecialties();
    }

    /**
     * May start the one-time login request before returning the stored-user LiveData, so observers
     * see the local row first and any later row written by saveUser.
     */
    public LiveData<User> getUser(){
        fetchLoginIfNeeded();
        return currentUser;
    }

    /**
     * The caller's list is inserted later on the disk IO thread, so it should not be changed after
     * this call. The same holds for the other save methods below.
     */
    public void saveCategories(final List<Category> categories){
        executors.diskIO().execute(new Runnable() {
            @Override
            public void run() {
                categoryStore.insert(categories);
            }
        });
    }

    public void saveClinicTypes(final List<ClinicType> clinicTypes){
        executors.diskIO().execute(new Runnable() {
            @Override
            public void run() {
                clinicTypeStore.insert(clinicTypes);
            }
        });
    }

    public void saveFilters(final List<Filter> filters){
        executors.diskIO().execute(new Runnable() {
            @Override
            public void run() {
               filterStore.insert(filters);
            }
        });
    }

    public void saveProducts(final List<ProductInquiry> products){
        executors.diskIO().execute(new Runnable() {
            @Override
            public void run() {
                productStore.insert(products);
            }
        });
    }

    public void saveRoles(final List<Role> roles){
        executors.diskIO().execute(new Runnable() {
            @Override
            public void run() {
                roleStore.insert(roles);
            }
        });
    }

    public void saveSorts(final List<Sort> sorts){
        executors.diskIO().execute(new Runnable() {
            @Override
            public void run() {
                sortStore.insertAll(sorts);
            }
        });
    }

    /**
     * setUser runs on the caller's thread before the disk write is queued. The in-memory user is
     * therefore current at once, even though the stored row, and so currentUser, updates later.
     */
    public void saveUser(final User user){
        setUser(user);
        executors.diskIO().execute(new Runnable() {
            @Override
            public void run() {
                userStore.insert(user);
            }
        });
    }

    public void setUser(User user){
        this.user = user;
    }

    public void updateClinic(final Clinic clinic){
        executors.diskIO().execute(new Runnable() {
            @Override
            public void run() {
                // user is read on the disk IO thread. If no user has been saved yet or logout
                // cleared it, both the clinic update and the login check are skipped.
                if(user != null){
                    userStore.updateDefaultClinic(clinic, user.getId());
                    // After the default clinic changes, a login is sent only if none was sent yet
                    // and a non-empty token is present.
                    fetchLoginIfNeeded();
                }
            }
        });
    }

    /**
     * Returns the result of the data source's logout call. No local data is touched here, unlike
     * logout below.
     */
    public MutableLiveData<Resource<Boolean>> getVerificationStatus(){
        return api.logout();
    }

    public MutableLiveData<Resource<ArrayList<Country>>> getCountries(){
        return api.getCountries();
    }

    /**
     * Sends a login on every call, unlike fetchLoginIfNeeded, and leaves loginRequested unchanged.
     */
    public MutableLiveData<Resource<Login>> getLogin(){
        return api.getLogin();
    }

    public MutableLiveData<Resource<Integer>> getCount(){
        return api.getNotificationsCount();
    }

    /**
     * Forwards both code parts and the two passwords, unchanged, to the data source's
     * changePassword.
     */
    public MutableLiveData<Resource<String>>  requestCode(String cpPrefix, String cpSuffix,
                                              String newPassword, String confirmedPassword){
        return api.changePassword(cpPrefix, cpSuffix, newPassword, confirmedPassword);
    }

    public MutableLiveData<Resource<Login>> loginWithCredentials(String username, String password,
                                                     String gcmToken, String version){
        return api.login(username, password, gcmToken, version);
    }

    public MutableLiveData<Resource<String>> getToken(){
        return api.getAccessToken();
    }

    /**
     * Sends the profile fields through the data source's updateProfile. The user it returns is not
     * saved here.
     */
    public MutableLiveData<Resource<User>> signUp(String fullName, String title, String email,
                                      String gender, String birthday, int countryId,
                                      List<Integer> specialties){
        return api.updateProfile(fullName, title, email, gender, birthday,
                countryId, specialties);
    }

    /**
     * All three steps run on the disk IO thread: the user rows are deleted first, then the
     * in-memory user is cleared, then currentUser is replaced by a new query. getUser calls made
     * before this task runs still get the old LiveData. loginRequested stays true, so getUser will
     * not send another login.
     */
    public void logout(){
        executors.diskIO().execute(new Runnable() {
            @Override
            public void run() {
                userStore.deleteAll();
                user = null;
                currentUser = userStore.getUser();
            }
        });
    }

    /**
     * Empties the stored product inquiries on the disk IO thread. Observers of getProducts see the
     * change when the DAO's LiveData next emits.
     */
    public void refreshProducts(){
        executors.diskIO().execute(new Runnable() {
            @Override
            public void run() {
                productStore.clear();
            }
        });
    }

    /**
     * Runs deleteByName with the query on the disk IO thread. No results are returned or fetched
     * here.
     */
    public void searchProducts(final String query){
        executors.diskIO().execute(new Runnable() {
            @Override
            public void run() {
                productStore.deleteByName(query);
            }
        });
    }

    public LiveData<List<Category>> getCategoryOptions(){
        return categoryStore.getCategories();
    }

    public LiveData<List<ClinicType>> getClinicTypes(){
        return clinicTypeStore.getAll();
    }

    public LiveData<List<Filter>> getFilters(){
        return filterStore.getFilters();
    }
}
