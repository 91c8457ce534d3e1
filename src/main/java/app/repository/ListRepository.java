package app.repository;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.api.payload.AppExecutors;
import me.codeline.toothpick.data.model.lists.ListItem;
import app.result.Resource;
import me.codeline.toothpick.data.model.lists.UserListProduct;

/**
 * Holder for user lists. The instance field is not volatile; access goes through the synchronized
 * getter.
 */
public class ListRepository {
    // Lock for synchronization
    private static final Object lock = new Object();
    // List instance
    private static ListRepository instance;
    // Remote data source
    private final app.network.ListRepository api;
    // Thread executor
    private final AppExecutors executors;

    // Private constructor for the ListRepository class
    private ListRepository(app.network.ListRepository notificationNetworkDataSource, AppExecutors executors) {
        // Initialize the data source
        this.api = notificationNetworkDataSource;
        // Stored but unused by the methods shown.
        this.executors = executors;
    }

    /**
     * Created on first call with those arguments; later ones are ignored.
     */
    public static synchronized ListRepository getInstance(app.network.ListRepository listNetworkDataSource, AppExecutors executors) {
        // If the instance is null, create a new one
        if (instance == null) {
            // Lock the instance
            synchronized (lock) {
                // Create a new instance
                instance = new ListRepository(listNetworkDataSource, executors);
            }
        }
        // Return the instance
        return instance;
    }

    public LiveData<Resource<List<ListItem>>> getUserLists(int clinicId) {
        // Return the lists from the remote data source
        return api.getLists(clinicId);
    }

    /**
     * Deletes the given lists and returns the server's message.
     */
    public LiveData<Resource<String>> getUserListMessage(List<Integer> lists) {
        // Return the message from the remote data source
        return api.deleteLists(lists);
    }

    public LiveData<Resource<HashMap<String, ArrayList<UserListProduct>>>> getProductListMap(int clinicId) {
        // Return the list products from the remote data source
        return api.getUserListProducts(clinicId);
    }

    /**
     * Forwards in the order clinicId, name, sort, listId, image.
     */
    public LiveData<Resource<ListItem>> createUserList(int clinicId, String name, int sort, int listId, final String image) {
        // Return the list from the remote data source
        return api.getList(clinicId, name,sort, listId, image);
    }


    /**
     * Saves products into lists and returns a message.
     */
    public LiveData<Resource<String>> addProductsToLists(final ArrayList<UserListProduct> listItems) {
        // Return the message from the remote data source
        return api.saveUserListProducts(listItems);
    }
}
