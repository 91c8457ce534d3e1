package app.repository;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;

import app.api.payload.AppExecutors;
import app.network.ProductNetworkDataSource;
import app.result.Resource;
import me.codeline.toothpick.data.model.filter.AppliedFilter;
import me.codeline.toothpick.data.model.product.Inquiry;
import me.codeline.toothpick.data.model.product.Product;
import me.codeline.toothpick.data.model.product.ProductInquiry;
import me.codeline.toothpick.data.model.product.RequestedProduct;
import me.codeline.toothpick.data.model.review.Review;

/**
 * Process-wide holder for product, inquiry and review calls. Several names here differ from the
 * network methods they call.
 */
public class ProductRepository {
    // Lock for synchronization
    private static final Object lock = new Object();
    // Product instance
    private static volatile ProductRepository instance;
    // Remote data source
    private final ProductNetworkDataSource api;
    // Thread executor
    private final AppExecutors executors;

    // Private constructor for the ProductRepository class
    private ProductRepository(ProductNetworkDataSource api, AppExecutors executors) {
        // Initialize the data source
        this.api = api;
        // Initialize the thread executor
        this.executors = executors;
    }

    /**
     * Built once from the first caller's arguments.
     */
    public static synchronized ProductRepository getInstance(ProductNetworkDataSource api, AppExecutors executors) {
        // If the instance is null, create a new one
        if (instance == null) {
            // Lock the instance
            synchronized (lock) {
                // Create a new instance
                instance = new ProductRepository(api, executors);
            }
        }
        // Return the instance
        return instance;
    }

    public LiveData<Resource<ArrayList<Product>>> getProducts(int categoryId) {
        // Return the products from the remote data source
        return api.getProducts(categoryId);
    }

    public LiveData<Resource<ArrayList<Inquiry>>> getInquiries(int clinicId) {
        // Return the products from the remote data source
        return api.getInquiries(clinicId);
    }

    public LiveData<Resource<Product>> getProduct(int clinicId, int productId) {
        // Return the products from the remote data source
        return api.getProduct(clinicId, productId);
    }

    /**
     * The filter object is forwarded as is.
     */
    public LiveData<Resource<ArrayList<Product>>> getFilteredProducts(int clinicId, int categoryId, AppliedFilter filter) {
        // Return the products from the remote data source
        return api.getFilteredProducts(clinicId, categoryId, filter);
    }

    public LiveData<Resource<Product>> getProductById(int productId) {
        // Return the products from the remote data source
        return api.getProductById(productId);
    }

    public LiveData<Resource<ArrayList<RequestedProduct>>> getRequestedProducts(int clinicId, int statusCode) {
        // Return the products from the remote data source
        return api.getRequestedProducts(clinicId, statusCode);
    }

    public LiveData<Resource<ArrayList<Review>>> getReviews(int productId, int clinicId) {
        // Return the reviews from the remote data source
        return api.getReviews(productId, clinicId);
    }

    /**
     * Forwards the product and inquiry ids to getProductMessage.
     */
    public LiveData<Resource<String>> getProductMessage(int productId, int inquiryId) {
        // Return the products from the remote data source
        return api.getProductMessage(productId, inquiryId);
    }

    /**
     * isAdded picks add or remove in the toggle call.
     */
    public LiveData<Resource<String>> setProductWishlist(int productId, boolean isAdded) {
        // Return the products from the remote data source
        return api.getToggleMessage(productId, isAdded);
    }

    /**
     * Submits a product report with its name and type id.
     */
    public LiveData<Resource<String>> reportProduct(int productId, String name, int typeId) {
        // Return the products from the remote data source
        return api.getSubmitMessage(productId, name, typeId);
    }

    /**
     * Deletes through getCancelMessage.
     */
    public LiveData<Resource<String>> deleteProductInquiry(int clinicId, int inquiryId) {
        // Return the products from the remote data source
        return api.getCancelMessage(clinicId, inquiryId);
    }

    /**
     * Forwards the inquiries to submitOrder.
     */
    public LiveData<Resource<String>> compareProducts(List<ProductInquiry>  inquiries) {
        // Return the products from the remote data source
        return api.submitOrder(inquiries);
    }

    /**
     * The rating is passed as a double; its range is not checked here.
     */
    public LiveData<Resource<Review>> createReview(int productId, double rating, String review) {
        // Return the products from the remote data source
        return api.createReview(productId, rating, review);
    }
}
