/*
 * Loads paged product lists from a repository and publishes each page through a LiveData that the
 * screen observes. Each fetch replaces the current repository source and attaches one permanent
 * observer that handles a single result: it posts the loading state, sets the empty flag on page
 * one and then detaches itself. Loading starts in the constructor, and nextPage and reload start
 * later fetches after the parent class moves or resets the page.
 */
package app.viewmodel4;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.api.payload.ResultObserver;
import app.result.Resource;
import app.repository.ProductRepository;

import java.util.ArrayList;

import me.codeline.toothpick.data.model.product.Product;
import me.codeline.toothpick.data.viewmodel.PagedViewModel;

public class ProductListViewModel extends PagedViewModel {

    private ProductRepository repository;
    private MutableLiveData<ArrayList<Product>> products = new MutableLiveData<>();
    private LiveData<Resource<ArrayList<Product>>> productsSource;
    /**
     * A single callback object serves every source, which lets removeProductsObserver detach it
     * from whichever source is current.
     */
    private ResultObserver<ArrayList<Product>> productsCallback = new ResultObserver<ArrayList<Product>>() {
        @Override
        public void onError(Exception error) {
            postResult(false, error);
            removeProductsObserver();
        }

        @Override
        public void onSuccess(ArrayList<Product> payload) {
            // Only page 1 sets emptiness; an empty later page leaves the flag unchanged.
            if (getPage() == 1) {
                empty = payload == null || payload.isEmpty();
            }
            postResult(false, null);
            // The page is posted as received; earlier pages are not merged here.
            products.postValue(payload);
            removeProductsObserver();
        }
    };

    public ProductListViewModel(ProductRepository repository) {
        this.repository = repository;
        fetchProducts();
    }

    /**
     * Without a repository nothing is loaded, and an empty LiveData that no source feeds is
     * returned.
     */
    private LiveData<Resource<ArrayList<Product>>> fetchProducts() {
        if (repository != null) {
            postResult(true, null);
            // Detaching first keeps the previous source from delivering into the shared callback
            // once the new request has started.
            if (productsSource != null) {
                removeProductsObserver();
            }
            productsSource = repository.getProducts(getPage());
            observeProducts();

            return productsSource;
        }

        return new MutableLiveData<>();
    }

    private void observeProducts() {
        productsSource.observeForever(productsCallback);
    }

    private void removeProductsObserver() {
        productsSource.removeObserver(productsCallback);
    }

    @Override
    public void nextPage() {
        super.nextPage();
        productsSource = fetchProducts();
    }

    /**
     * Sends the wishlist change for one offer; the caller observes the returned LiveData for the
     * outcome. Without a repository it returns an empty LiveData.
     */
    public LiveData<Resource<String>> fetchSection(int offerId, boolean liked) {
        if (repository != null) {
            return repository.setProductWishlist(offerId, liked);
        }

        return new MutableLiveData<>();
    }

    public MutableLiveData<ArrayList<Product>> getProducts() {
        return products;
    }

    private boolean loading;
    /**
     * The first page came back empty; read again whenever a result is posted.
     */
    private boolean empty;

    public boolean isLoading() {
        return loading;
    }

    public boolean isEmpty() {
        return empty;
    }

    /**
     * The parent's reset runs before the fetch, so the fetch uses the page state that reset leaves
     * behind.
     */
    public void reload() {
        reset();
        productsSource = fetchProducts();
        observeProducts();
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(160);
    }
}
