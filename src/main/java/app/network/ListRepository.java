/*
 * Turns list-related ApiManager calls into LiveData results that callers observe. Each public
 * method creates a fresh MutableLiveData and an empty Resource, hands both to a Runnable task on
 * the executors' networkIO executor, and returns the LiveData at once. The task makes one
 * dataSource call with a nested callback. On success the callback marks the Resource as successful
 * with the wrapper's data; on failure it records the exception. Either way it posts the Resource.
 * getInstance provides the one shared repository, and each task reaches dataSource through it.
 */
package app.network;

import app.api.payload.AppExecutors;
import app.network2.ApiManager;
import me.codeline.toothpick.data.model.lists.ListItem;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import me.codeline.library.core.manager.NetworkManager;
import me.codeline.toothpick.data.model.lists.ListWrapper;
import me.codeline.toothpick.data.model.lists.ListsWrapper;
import me.codeline.toothpick.data.model.lists.UserListProduct;
import me.codeline.toothpick.data.model.lists.UserListProductWrapper;
import me.codeline.toothpick.data.model.message.MessageWrapper;
import app.result.Resource;

public class ListRepository {


    /**
     * Set by the first getInstance call and never cleared by this class.
     */
    private static ListRepository instance;
    private static final Object LOCK = new Object();
    private final androidx.lifecycle.MutableLiveData<List<ListItem>> liveData;
    /**
     * Package-visible so the inner tasks can reach it through their repository field instead of
     * the outer instance.
     */
    final ApiManager dataSource;
    private final AppExecutors executors;
    private ListRepository(ApiManager dataSource, AppExecutors executors) {

        this.executors = executors ;
        this.dataSource = dataSource ;

        liveData = new androidx.lifecycle.MutableLiveData<>();

    }


    /**
     * The arguments take effect only while no instance exists; once one is stored, later calls
     * return it and ignore their arguments.
     */
    public static ListRepository getInstance( ApiManager dataSource, AppExecutors executors )
    {

        if ( instance == null ) {
            synchronized (LOCK) {
                instance = new ListRepository(dataSource, executors);

            }
        }
        return instance;

    }

    /**
     * Returns an empty LiveData right away. Observers get one Resource after the callback runs:
     * the MessageWrapper's data on success, or the exception on failure. The ids go unchanged to
     * dataSource.deleteMessages.
     */
    public androidx.lifecycle.MutableLiveData<Resource<String>> deleteLists(List<Integer> ids )
    {
        // Each call creates its own LiveData and Resource, so results from separate calls never
        // mix.
        final androidx.lifecycle.MutableLiveData<Resource<String>> liveData = new androidx.lifecycle.MutableLiveData<>();
        final Resource<String> resource = new Resource<>();

        // Only queues the work; the request starts when the networkIO executor runs the task.
        executors.networkIO().execute( new ListMessageTask(this, ids, resource, liveData ) );

        return liveData;
    }


    /**
     * On success the result is the HashMap returned by UserListProductWrapper.getData(), stored as
     * is.
     */
    public androidx.lifecycle.MutableLiveData<Resource< HashMap<String, ArrayList<UserListProduct>>>> getUserListProducts (final int listId )
    {
        final androidx.lifecycle.MutableLiveData<Resource<HashMap<String, ArrayList<UserListProduct>>>> liveData = new androidx.lifecycle.MutableLiveData<>();
        final Resource<HashMap<String, ArrayList<UserListProduct>>> resource = new Resource<>();


        executors.networkIO().execute( new FetchUserListProductsTask(this, listId, resource, liveData ) );

        return liveData;
    }


    /**
     * The id is passed unchanged to fetchUserLists.
     */
    public androidx.lifecycle.MutableLiveData<Resource<List<ListItem>>> getLists (final int id )
    {

        final androidx.lifecycle.MutableLiveData<Resource<List<ListItem>>> liveData = new androidx.lifecycle.MutableLiveData<>();
        final Resource<List<ListItem>> resource = new Resource<>();

        executors.networkIO().execute( new  FetchListsTask(this, id, resource, liveData) );

        return liveData;
    }

    /**
     * Arguments are handed to FetchListTask by position: limit fills its page field, offset fills
     * pageSize and location fills sort. fetchLists receives them in that same order.
     */
    public androidx.lifecycle.MutableLiveData<Resource<ListItem>> getList ( int listType, String query,  final int limit, final int offset, final String location ) {
        final androidx.lifecycle.MutableLiveData<Resource<ListItem>> liveData = new androidx.lifecycle.MutableLiveData<>();
        final Resource<ListItem> resource = new Resource<>();

        executors.networkIO().execute(new FetchListTask(this, listType, query,  limit, offset, location,  resource, liveData));
        return liveData;
    }


    /**
     * The task keeps this list and passes it to addToUserList only when it runs on the network
     * thread, which can be after this method has returned.
     */
    public androidx.lifecycle.MutableLiveData<Resource<String>> saveUserListProducts(ArrayList<UserListProduct> products )
    {
        final androidx.lifecycle.MutableLiveData<Resource<String>> liveData = new androidx.lifecycle.MutableLiveData<>();
        final Resource<String> resource = new Resource<>();

        executors.networkIO().execute(  new SaveUserListProductsTask( this, products, resource, liveData ) );


        return liveData;
    }

    /**
     * run only starts the request. The result arrives later through FetchListsCallback, on
     * whatever thread dataSource uses for callbacks.
     */
    class FetchListsTask implements Runnable {

        final ListRepository repository;
        final int id;
        /**
         * Resource and LiveData are raw types here, so the payload type is fixed only by the
         * public method that builds them.
         */
        final Resource resource;
        final androidx.lifecycle.MutableLiveData liveData;

        public FetchListsTask(ListRepository listRepository, int id, Resource resource, androidx.lifecycle.MutableLiveData liveData) {
            this.repository = listRepository ;
            this.id = id;
            this.resource = resource;
            this.liveData = liveData;
        }

        @Override
        public void run(){

            repository.dataSource.fetchUserLists(id, new FetchListsCallback( this ));
        }

        /**
         * Nested inside the task so it can fill that task's Resource. Exactly one of its two
         * methods decides the result that observers see.
         */
        class FetchListsCallback implements NetworkManager.Callback<ListsWrapper>{
            final FetchListsTask task;

            public FetchListsCallback(FetchListsTask task) {
                this.task = task;
            }

            @Override
            public void onFailure(Exception e) {

                // postValue is used because the callback may run off the main thread. LiveData
                // delivers the value on the main thread.
                task.resource.setSuccess(false);
                task.resource.setError(e);
                task.liveData.postValue(task.resource);
            }

            @Override
            public void onSuccess(ListsWrapper lists) {

                // Data is stored even if getData() returns null, so observers should test the
                // success flag rather than the data.
                task.resource.setSuccess(true);
                task.resource.setData(lists.getData());
                task.liveData.postValue(task.resource);
            }
        }
    }


    /**
     * Backs deleteLists: it sends the ids to dataSource.deleteMessages and reports the reply's
     * data as a String.
     */
    class ListMessageTask implements Runnable {

        final ListRepository repository;
        final List ids;
        final Resource resource;
        final androidx.lifecycle.MutableLiveData liveData;


        public ListMessageTask(ListRepository repository, List ids, Resource resource, androidx.lifecycle.MutableLiveData liveData) {
            this.repository = repository;
            this.ids = ids;
            this.resource = resource;
            this.liveData = liveData;
        }

        @Override
        public void run(){

            repository.dataSource.deleteMessages(ids, new ListMessageCallback( this ));
        }

        class ListMessageCallback implements NetworkManager.Callback<MessageWrapper> {
            final ListMessageTask task;

            public ListMessageCallback(ListMessageTask task) {
                this.task = task;
            }

            @Override
            public void onFailure(Exception e) {

                task.resource.setSuccess(false);
                task.resource.setError(e);
                task.liveData.postValue(task.resource);
            }

            @Override
            public void onSuccess(MessageWrapper messageWrapper) {

                task.resource.setSuccess(true);
                task.resource.setData(messageWrapper.getData());
                task.liveData.postValue(task.resource);
            }
        }
    }


    /**
     * Backs getList. The constructor takes getList's limit, offset and location, in that order, as
     * page, pageSize and sort.
     */
    class FetchListTask implements Runnable {

        final ListRepository repository;
        final int listType;
        final String query;
        final int page;
        final int pageSize;
        final String sort;
        final Resource resource;
        final androidx.lifecycle.MutableLiveData liveData;

        public FetchListTask(ListRepository listRepository, int listType, String query, int page, int pageSize, String sort, Resource resource,  androidx.lifecycle.MutableLiveData liveData) {
            this.repository = listRepository;
            this.listType = listType;
            this.query = query;
            this.page = page;
            this.pageSize = pageSize;
            this.sort = sort;
            this.resource = resource;
            this.liveData = liveData;

        }

        @Override
        public void run() {

            // The stored values are forwarded in the same order the constructor received them.
            repository.dataSource.fetchLists( listType, query, page, pageSize, sort, new FetchListCallback(this));
        }

        class FetchListCallback implements NetworkManager.Callback<ListWrapper> {
            final FetchListTask task;

            public FetchListCallback(FetchListTask task) {
                this.task = task;
            }

            @Override
            public void onFailure(Exception e) {

                task.resource.setSuccess(false);
                task.resource.setError(e);
                task.liveData.postValue(task.resource);

            }

            @Override
            public void onSuccess(ListWrapper list) {

                task.resource.setSuccess(true);
                task.resource.setData(list.getData());
                task.liveData.postValue(task.resource);
            }
        }
    }




    /**
     * Backs getUserListProducts by asking fetchUserListProduct for the products of one list.
     */
    class FetchUserListProductsTask implements Runnable {

        final ListRepository repository;
        final int listId;
        final Resource resource;
        final androidx.lifecycle.MutableLiveData liveData;


        public FetchUserListProductsTask(ListRepository repository, int listId, Resource resource, androidx.lifecycle.MutableLiveData liveData) {
            this.repository = repository;
            this.listId = listId;
            this.resource = resource;
            this.liveData = liveData;
        }

        @Override
        public void run(){

            repository.dataSource.fetchUserListProduct(listId, new FetchUserListProductsCallback( this ));
        }

        class FetchUserListProductsCallback implements NetworkManager.Callback<UserListProductWrapper> {
            final FetchUserListProductsTask task;

            public FetchUserListProductsCallback(FetchUserListProductsTask task) {
                this.task = task;
            }

            @Override
            public void onFailure(Exception e) {

                task.resource.setSuccess(false);
                task.resource.setError(e);
                task.liveData.postValue(task.resource);
            }

            @Override
            public void onSuccess(UserListProductWrapper userListProductWrapper) {

                task.resource.setSuccess(true);
                // The data is the string-keyed map of product lists that getUserListProducts
                // declares as its result type.
                task.resource.setData(userListProductWrapper.getData());
                task.liveData.postValue(task.resource);
            }
        }
    }



    /**
     * Backs saveUserListProducts. The server reply is a MessageWrapper whose data becomes the
     * String result.
     */
    class SaveUserListProductsTask implements Runnable {

        final ListRepository repository;
        final ArrayList products;
        final Resource resource;
        final androidx.lifecycle.MutableLiveData liveData;

        public SaveUserListProductsTask(ListRepository repository, ArrayList products, Resource resource, androidx.lifecycle.MutableLiveData liveData) {
            this.repository = repository;
            this.products = products;
            this.resource = resource;
            this.liveData = liveData;
        }

        @Override
        public void run(){

            // The products list is read here on the network thread, not when saveUserListProducts
            // was called.
            repository.dataSource.addToUserList(products, new SaveUserListProductsCallback( this ));
        }

        class SaveUserListProductsCallback implements NetworkManager.Callback<MessageWrapper> {
            final SaveUserListProductsTask task;

            public SaveUserListProductsCallback(SaveUserListProductsTask task) {
                this.task = task;
            }

            @Override
            public void onFailure(Exception e) {

                task.resource.setSuccess(false);
                task.resource.setError(e);
                task.liveData.postValue(task.resource);
            }

            @Override
            public void onSuccess(MessageWrapper messageWrapper) {

                task.resource.setSuccess(true);
                task.resource.setData(messageWrapper.getData());
                task.liveData.postValue(task.resource);
            }
        }
    }

}
