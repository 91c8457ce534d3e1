/*
 * Turns each product-related request into a Runnable task run on the network executor and hands
 * the caller a LiveData at once. Every request method creates an empty LiveData and Resource,
 * passes both with its arguments to a task, queues the task on executors.networkIO() and returns
 * the LiveData; the task calls remoteSource, and its callback fills the Resource and posts it.
 * Observers therefore see no value until that callback fires, and each call gets its own LiveData
 * and Resource.
 */
package app.network;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import app.network2.ApiManager;
import app.result.Resource;
import app.api.payload.AppExecutors;
import me.codeline.toothpick.data.model.filter.AppliedFilter;
import me.codeline.toothpick.data.model.product.Inquiry;
import me.codeline.toothpick.data.model.product.Product;
import me.codeline.toothpick.data.model.product.ProductInquiry;
import me.codeline.toothpick.data.model.product.RequestedProduct;
import me.codeline.toothpick.data.model.review.Review;

public class ProductNetworkDataSource {
    private static final String TAG = "t";

    /**
     * Shared instance handed out by getInstance; null until the first call.
     */
    private static ProductNetworkDataSource instance;
    private static final Object lock = new Object();
    /**
     * Package-private so each task in this package can reach the remote API through the data
     * source it was given.
     */
    final ApiManager remoteSource;
    private final AppExecutors executors;


    public ProductNetworkDataSource(ApiManager remoteSource, AppExecutors executors){
        this.executors = executors;
        this.remoteSource = remoteSource;

    }

    /**
     * Returns the shared instance, creating it on the first call with the given manager and
     * executors; once it exists, later calls return it and ignore their arguments.
     */
    public static ProductNetworkDataSource getInstance(ApiManager manager, AppExecutors appExecutors){
        Log.d(TAG, "Getting the network data source");
        if(instance == null){
            synchronized (lock){
                instance = new ProductNetworkDataSource(manager,appExecutors);
                Log.d(TAG,"Made new network data source");
            }
        }
        return instance;
    }

    /**
     * Get the products from the network
     */
    public MutableLiveData<Resource<ArrayList<Product>>> getProducts(int  productId){
        // The LiveData starts with no value; the callback posts the filled Resource to it later,
        // so callers observe it rather than read it now.
        MutableLiveData<Resource<ArrayList<Product>>> results =
                new MutableLiveData<>();
        Resource<ArrayList<Product>> resource = new Resource<>();

        // The result reaches results only through the callback's postValue, which LiveData
        // delivers to observers on the main thread whatever thread the callback runs on.
        executors.networkIO().execute(new FetchProductsTask(this,productId,resource,results));
        return results;
    }

    public MutableLiveData<Resource<ArrayList<Inquiry>>> getInquiries(int productId){
        MutableLiveData<Resource<ArrayList<Inquiry>>> results =
                new MutableLiveData<>();
        Resource<ArrayList<Inquiry>> resource = new Resource<>();

        executors.networkIO().execute(new FetchInquiriesTask(this,productId,resource,results));
        return results;
    }

    public MutableLiveData<Resource<Product>> getProduct(int id, int targetId){
        MutableLiveData<Resource<Product>> results = new MutableLiveData<>();
        Resource<Product> resource = new Resource<>();

        executors.networkIO().execute(new FetchProductByIdTask(this,id,targetId,resource,results));
        return results;
    }

    /**
     * id and productId are forwarded in that order, with the filter, to filterProducts;
     * FilteredProductsCallback copies the result into an ArrayList.
     */
    public MutableLiveData<Resource<ArrayList<Product>>> getFilteredProducts(int id, int productId, AppliedFilter filter){
        MutableLiveData<Resource<ArrayList<Product>>> results = new
                MutableLiveData<>();
        Resource<ArrayList<Product>> resource = new Resource<>();

        executors.networkIO().execute(new FetchFilteredProductsTask(this,id,productId,filter,resource,results));
        return results;
    }

    /**
     * Uses FetchProductTask, whose run calls the remote fetchSimilarProducts with this id;
     * ProductCallback stores the single Product it returns.
     */
    public MutableLiveData<Resource<Product>> getProductById(int id){
        MutableLiveData<Resource<Product>> results = new MutableLiveData<>();
        Resource<Product> resource = new Resource<>();

        executors.networkIO().execute(new FetchProductTask(this,id,resource,results));
        return results;
    }

    public MutableLiveData<Resource<ArrayList<RequestedProduct>>> getRequestedProducts(int id, int productId){
        MutableLiveData<Resource<ArrayList<RequestedProduct>>> results =
                new MutableLiveData<>();
        Resource<ArrayList<RequestedProduct>> resource = new Resource<>();

        executors.networkIO().execute(new FetchRequestedProductsTask(this,id,productId,resource,results));
        return results;
    }

    public MutableLiveData<Resource<ArrayList<Review>>> getReviews(int id, int pid){
        MutableLiveData<Resource<ArrayList<Review>>> results =
                new MutableLiveData<>();
        Resource<ArrayList<Review>> resource = new Resource<>();

        executors.networkIO().execute(new FetchReviewsTask(this,id,pid,resource,results));
        return results;
    }

    /**
     * Argument order flips here: pid becomes the task's id and id its otherId, so
     * getProductMessage(5, 9) makes fetchMessagePage receive 5 first and 9 second.
     */
    public MutableLiveData<Resource<String>> getProductMessage(int pid,int id){
        MutableLiveData<Resource<String>> results = new MutableLiveData<>();
        Resource<String> resource = new Resource<>();

        executors.networkIO().execute(new ProductMessageTask(this,pid,id,resource,results));
        return results;
    }

    public MutableLiveData<Resource<String>> getToggleMessage(int cid,boolean isChecked){
        MutableLiveData<Resource<String>> results = new MutableLiveData<>();
        Resource<String> resource = new Resource<>();

        executors.networkIO().execute(new ToggleTask(this,cid,isChecked,resource,results));
        return results;
    }

    /**
     * Goes through SubmitReviewTask, whose run calls the remote updateAddress with id, address and
     * pid in that order; SubmitReviewCallback posts the String reply.
     */
    public MutableLiveData<Resource<String>> getSubmitMessage(int id, String address, int pid){
        MutableLiveData<Resource<String>> results = new MutableLiveData<>();
        Resource<String> resource = new Resource<>();

        executors.networkIO().execute(new SubmitReviewTask(this,id,address,pid,resource,results));
        return results;
    }

    /**
     * position travels as CancelTask's otherId, so the remote fetchNotificationFeed receives id
     * and then position.
     */
    public MutableLiveData<Resource<String>> getCancelMessage(int id, int position){
        MutableLiveData<Resource<String>> results = new MutableLiveData<>();
        Resource<String> resource = new Resource<>();

        executors.networkIO().execute(new CancelTask(this,id,position,resource,results));
        return results;
    }

    /**
     * The list is stored by the task without copying and passed to addProductsToCart when the task
     * runs, so changes made to it before then are what the call sees.
     */
    public MutableLiveData<Resource<String>> submitOrder(List<ProductInquiry> list){
        MutableLiveData<Resource<String>> results = new MutableLiveData<>();
        Resource<String> resource = new Resource<>();

        executors.networkIO().execute(new SubmitOrderTask(this,list,resource,results));
        return results;
    }

    /**
     * Returns the created Review rather than a message; CreateReviewTask sends id, rating and
     * content to submitReview.
     */
    public MutableLiveData<Resource<Review>> createReview(int id, double rating, String content){
        MutableLiveData<Resource<Review>> results = new MutableLiveData<>();
        Resource<Review> resource = new Resource<>();

        executors.networkIO().execute(new CreateReviewTask(this,id,rating,content,resource,results));
        return results;
    }
}
