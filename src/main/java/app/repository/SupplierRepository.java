/*
 * Serves pages of suppliers filtered by a keyword by forwarding each request to a remote source.
 * One shared instance is built by the first getInstance call.
 */
package app.repository;

import androidx.lifecycle.MutableLiveData;

import app.api.payload.AppExecutors;
import app.network.SupplierRemoteSource;
import java.util.ArrayList;
import me.codeline.toothpick.data.model.supplier.Supplier;
import app.result.Resource;

public class SupplierRepository {
   private static volatile SupplierRepository instance;
    private final AppExecutors executors;
    private final SupplierRemoteSource api;
    private static final Object lock = new Object();

    private SupplierRepository(SupplierRemoteSource api,
                               AppExecutors executors){
        this.api = api;
        this.executors = executors;
    }

    /**
     * Only the first call's source and executors are kept; later arguments are ignored.
     */
    public static synchronized SupplierRepository getInstance(
            SupplierRemoteSource api, AppExecutors executors){
        if (instance == null){
           synchronized (lock) {
               instance = new SupplierRepository(api, executors);
           }
        }
        return instance;
    }

    /**
     * Each call returns the remote source's LiveData for that page and keyword. Pages are not
     * merged here.
     */
    public MutableLiveData<Resource<ArrayList<Supplier>>> fetchSuppliers(int page,
                                                             String keyword){
        return api.fetchSuppliers(page, keyword);
    }
}
