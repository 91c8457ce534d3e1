package app.viewmodel.detail;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.api.payload.ResultObserver;
import app.repository.ProductRepository;
import app.result.Resource;

import me.codeline.toothpick.data.model.product.Product;
import me.codeline.toothpick.data.model.product.RequestedProduct;
import me.codeline.toothpick.data.viewmodel.BaseResultViewModel;
import me.codeline.toothpick.data.viewmodel.PagedViewModel;

/**
 * The user's product requests, one status (pending, available, unavailable) at a time, in pages,
 * with the status chips that switch between them.
 */
public class ProductViewModel2 extends PagedViewModel {

    private final ProductRepository repository;
    /**
     * One chip per ProductStatus value, in the enum's declared order.
     */
    private final List<RequestedProduct.ProductStatus> statuses =
            Arrays.asList(RequestedProduct.ProductStatus.values());
    private final MutableLiveData<RequestedProduct.ProductStatus> statusLiveData = new MutableLiveData<>();
    private final MutableLiveData<ArrayList<RequestedProduct>> productsLiveData = new MutableLiveData<>();
    private LiveData<Resource<ArrayList<RequestedProduct>>> productsSource;
    /**
     * PENDING is shown until another status is selected or set.
     */
    private RequestedProduct.ProductStatus productStatus = RequestedProduct.ProductStatus.PENDING;
    /**
     * Null until the first load. getProductsLiveData uses it to start loading only once, and
     * hasSelection refuses paging while it is null.
     */
    private RequestedProduct.ProductStatus loadedStatus;
    private boolean loading;
    private boolean loadingPage;
    private int itemCount;

    public ProductViewModel2(ProductRepository repository) {
        this.repository = repository;
    }

    /**
     * The status chips, in the order they are shown.
     */
    public List<RequestedProduct.ProductStatus> getProducts() {
        return statuses;
    }

    public RequestedProduct.ProductStatus getProductStatus() {
        return productStatus;
    }

    public LiveData<RequestedProduct.ProductStatus> getStatusLiveData() {
        return statusLiveData;
    }

    /**
     * Marks the status's chip as the selected one; its list follows on setStatusValue or reload.
     */
    public void selectStatus(RequestedProduct.ProductStatus status) {
        // Only the given status stays selected; a null status deselects every chip.
        for (RequestedProduct.ProductStatus item : statuses) {
            item.setSelected(item == status);
        }
        productStatus = status;
        statusLiveData.setValue(status);
        notifyPropertyChanged(157);
    }

    /**
     * Shows the requests of this status from their first page.
     */
    public void setStatusValue(RequestedProduct.ProductStatus status) {
        // A null status keeps the current one but still reloads from the first page.
        if (status != null) {
            productStatus = status;
        }
        reload();
    }

    /**
     * Whether another page of the shown status can be loaded.
     */
    public boolean hasSelection() {
        return hasMore() && loadedStatus != null && !isLoadingPage();
    }

    /**
     * Loads the next page of the shown status.
     */
    public void clearSelection() {
        nextPage();
    }

    /**
     * Starts paging again for the selected status.
     */
    public void resetSelection() {
        reset();
    }

    public void reload() {
        reset();
        loadProducts();
    }

    @Override
    public void nextPage() {
        super.nextPage();
        loadProducts();
    }

    private void loadProducts() {
        // Detaching the previous source first means a slower earlier page or status can no longer
        // deliver to this observer.
        if (productsSource != null) {
            productsSource.removeObserver(productsObserver);
        }
        // Set before the request, so hasSelection and getProductsLiveData already see a load as
        // started.
        loadedStatus = productStatus;
        loadingPage = true;
        postResult(true, null);
        // getPage() is read after reset or nextPage has moved it.
        productsSource = repository.getRequestedProducts(getPage(), productStatus.getValue());
        productsSource.observeForever(productsObserver);
    }

    /**
     * Detaches after the first result, so each page is delivered once.
     */
    private final ResultObserver<ArrayList<RequestedProduct>> productsObserver =
            new ResultObserver<ArrayList<RequestedProduct>>() {
        @Override
        public void onSuccess(ArrayList<RequestedProduct> data) {
            productsSource.removeObserver(this);
            loadingPage = false;
            // A null result counts as an empty page.
            ArrayList<RequestedProduct> page = data != null ? data : new ArrayList<>();
            // Page 1 restarts the count and later pages add to it: 20 then 15 gives 35.
            itemCount = getPage() == 1 ? page.size() : itemCount + page.size();
            postResult(false, null);
            productsLiveData.setValue(page);
            notifyPropertyChanged(144);
        }

        @Override
        public void onError(Exception e) {
            productsSource.removeObserver(this);
            loadingPage = false;
            // Unlike onSuccess, an error also clears the flag exposed through isLoading.
            setLoading(false);
            postResult(false, e);
        }
    };

    /**
     * Each loaded page of the shown status; page 1 replaces the list.
     */
    public LiveData<ArrayList<RequestedProduct>> getProductsLiveData() {
        // The first call starts loading the current status; later calls only return the LiveData.
        if (loadedStatus == null) {
            loadProducts();
        }
        return productsLiveData;
    }

    public LiveData<BaseResultViewModel.ResultState> getResultLiveData() {
        return getResult();
    }

    /**
     * The product a request was matched with.
     */
    public LiveData<Resource<Product>> getProductLiveData(int requestId) {
        return repository.getProductById(requestId);
    }

    /**
     * How many requests of the shown status are loaded.
     */
    public int getItemCount() {
        return itemCount;
    }

    /**
     * Same count as getItemCount.
     */
    public int getRequestedProductSize() {
        return itemCount;
    }

    private boolean isLoadingPage() {
        return loadingPage;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(97);
    }

    @Override
    protected void onCleared() {
        // observeForever holds the observer, and through it this view model, until it is removed
        // here.
        if (productsSource != null) {
            productsSource.removeObserver(productsObserver);
        }
    }
}
