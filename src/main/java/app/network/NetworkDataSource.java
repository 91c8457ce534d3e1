/*
 * Entry point for the app's network requests. Each public request method creates a fresh
 * MutableLiveData and an empty Resource, queues a task on the diskIO() executor, and returns the
 * LiveData at once, before any reply arrives. The task calls the ApiManager with a matching
 * callback. That callback fills the Resource and posts it, so callers must observe the returned
 * LiveData to get the outcome. One user LiveData is shared across calls: the login and
 * account-fetch callbacks write it, and getUser exposes it read-only.
 */
package app.network;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import me.codeline.toothpick.data.model.country.Country;
import me.codeline.toothpick.data.model.login.Login;
import me.codeline.toothpick.data.model.user.User;

import app.network2.ApiManager;

import app.api.payload.AppExecutors;

import app.result.Resource;

public class NetworkDataSource {

    /**
     * Monitor held while getInstance creates the shared instance.
     */
    private static final Object lock = new Object();
    private static final String TAG = "y";

    /**
     * Supplies the diskIO() executor that every request method queues its task on.
     */
    private final AppExecutors executors;
    /**
     * Package-private so the tasks in this package can call it directly.
     */
    final ApiManager apiService;
    /**
     * Shared by every request on this instance. Only the login and account-fetch callbacks write
     * it, using setValue.
     */
    final MutableLiveData<User> user;

    /**
     * Set by the first getInstance call that sees null. Later calls return it and ignore their
     * arguments.
     */
    private static NetworkDataSource instance;

    /**
     * Being public, this constructor lets callers build separate instances, and each one has its
     * own user LiveData, not the one behind getInstance.
     */
    public NetworkDataSource(ApiManager apiManager, AppExecutors executors) {
        this.executors = executors;
        apiService = apiManager;
        user = new MutableLiveData<>();
    }

    public static NetworkDataSource getInstance(ApiManager apiService, AppExecutors executors) {
        Log.d(TAG, "Getting the network data source");

        if (instance == null) {
            synchronized (lock) {
                instance = new NetworkDataSource(apiService, executors);
                Log.d(TAG, "Made new network data source");
            }
        }

        return instance;
    }

    /**
     * Until the task's callback posts, the returned LiveData holds no value. postValue delivers on
     * the main thread, so observers receive the Resource there.
     */
    public MutableLiveData<Resource<Boolean>> logout() {
        MutableLiveData<Resource<Boolean>> liveData = new MutableLiveData<>();
        Resource<Boolean> status = new Resource<>();
        executors.diskIO().execute(new LogoutTask(this, status, liveData));
        return liveData;
    }

    public MutableLiveData<Resource<ArrayList<Country>>> getCountries() {
        MutableLiveData<Resource<ArrayList<Country>>> liveData = new MutableLiveData<>();
        Resource<ArrayList<Country>> resource = new Resource<>();
        executors.diskIO().execute(new GetCountriesTask(this, resource, liveData));
        return liveData;
    }

    public MutableLiveData<Resource<Login>> getLogin() {
        MutableLiveData<Resource<Login>> liveData = new MutableLiveData<>();
        Resource<Login> resource = new Resource<>();
        executors.diskIO().execute(new GetLoginTask(this, resource, liveData));
        return liveData;
    }

    /**
     * All four strings reach the task unchanged; nothing here checks or compares the three
     * passwords.
     */
    public MutableLiveData<Resource<String>> changePassword(String oldPassword, String newPassword, String repeatNewPassword, String token) {
        MutableLiveData<Resource<String>> liveData = new MutableLiveData<>();
        Resource<String> resource = new Resource<>();
        executors.diskIO().execute(new ChangePasswordTask(this, oldPassword, newPassword, repeatNewPassword, token, resource, liveData));
        return liveData;
    }

    /**
     * A successful reply also replaces the shared user before this LiveData receives its Resource.
     */
    public MutableLiveData<Resource<Login>> login(String email, String password, String token, String client) {
        MutableLiveData<Resource<Login>> liveData = new MutableLiveData<>();
        Resource<Login> resource = new Resource<>();
        executors.diskIO().execute(new LoginTask(this, email, password, token, client, resource, liveData));
        return liveData;
    }

    public MutableLiveData<Resource<String>> getAccessToken() {
        MutableLiveData<Resource<String>> liveData = new MutableLiveData<>();
        Resource<String> resource = new Resource<>();
        executors.diskIO().execute(new GetAccessTokenTask(this, resource, liveData));
        return liveData;
    }

    /**
     * countryId is a primitive, so it can never be null. The task keeps the same specialityIds
     * list reference, so edits made to the list before the task runs reach the request.
     */
    public MutableLiveData<Resource<User>> updateProfile(String firstName, String lastName, String phoneNumber,
                                             String deviceUniqueId, String pushToken, int countryId, List<Integer> specialityIds) {
        MutableLiveData<Resource<User>> liveData = new MutableLiveData<>();
        Resource<User> resource = new Resource<>();
        executors.diskIO().execute(new UpdateProfileTask(this, firstName, lastName, phoneNumber, deviceUniqueId, pushToken, countryId, specialityIds, resource, liveData));
        return liveData;
    }

    public MutableLiveData<Resource<Integer>> getNotificationsCount() {
        MutableLiveData<Resource<Integer>> liveData = new MutableLiveData<>();
        Resource<Integer> resource = new Resource<>();
        executors.diskIO().execute(new GetNotificationsCountTask(this, resource, liveData));
        return liveData;
    }

    /**
     * Read-only view of the shared user. It holds no value until a login or account fetch
     * succeeds.
     */
    public LiveData<User> getUser() {
        return user;
    }

}
