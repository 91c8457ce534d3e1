package shop;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

import app.repository.AccountRepository;
import app.repository.CategoryRepository;
import app.repository.ProductRepository;
import app.result.Resource;
import app.search2.SearchViewModel;

import me.codeline.toothpick.data.model.category.Category;
import me.codeline.toothpick.data.model.filter.AppliedFilter;
import me.codeline.toothpick.data.model.product.Product;
import me.codeline.toothpick.data.model.user.User;

/**
 * View model for the product list's filter, paging and selection state. The value edited through
 * setPrice and increaseValue is the distance when personal is set, otherwise the minimum price.
 */
public class CartViewModel2 extends SearchViewModel {

    private final MutableLiveData<Integer> currentPage = new MutableLiveData<>();
    private ProductRepository productRepository;
    private CategoryRepository categoryRepository;
    private MutableLiveData<Resource<List<Category>>> categoriesSource;
    private int distance;
    private int priceMin;
    private int selectedCategory = 0;
    private double minRating;
    private int sortType = 0;
    private List<Category> categories;
    private LiveData<Resource<ArrayList<Product>>> products;
    private int offset = 0;
    private int pageSize;
    private int page = 1;
    private int selectedPosition = -1;
    private boolean loading;
    private boolean refreshing;
    private boolean hasNextPage = true;
    private boolean locationEnabled;
    private boolean emptyResult;
    private boolean loadingMore;
    private boolean filtered = false;
    private boolean hasError = false;
    private boolean searching = false;
    private final MutableLiveData<Boolean> busy = new MutableLiveData<>();
    private final MutableLiveData<Boolean> selectionMode = new MutableLiveData<>(false);
    private boolean personal = false;


    /**
     * locationEnabled starts false. The other flags and counters keep their field defaults until a
     * setter runs.
     */
    public CartViewModel2(AccountRepository accountRepository,
                          CategoryRepository categoryRepository,
                          ProductRepository productRepository) {
        super(accountRepository);
        this.categoryRepository = categoryRepository;
        this.productRepository = productRepository;
        currentPage.setValue(0);
        locationEnabled = false;
    }

    public int getPriceMin() {
        return priceMin;
    }

    public List<Category> getCategories4() {
        return categories;
    }

    public int getSelectedCategory() {
        return selectedCategory;
    }

    public MutableLiveData<Integer> getCurrentPage() {
        return currentPage;
    }

    public MutableLiveData<Boolean> getSelectionMode() {
        return selectionMode;
    }

    public int getSelectedPosition() {

        return selectedPosition;

    }

    public int getPage() {
        return page;
    }

    public LiveData<Resource<ArrayList<Product>>> getProducts() {
        return products;
    }

    public int getSortType() {
        return sortType;
    }

    public double getMinRating() {
        return minRating;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean hasNextPage() {
        return hasNextPage;
    }

    public boolean isLocationEnabled() {
        return locationEnabled;
    }

    public boolean isEmptyResult() {
        return emptyResult;
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }


    public boolean isFiltered() {
        return filtered;
    }

    /**
     * Besides storing the value, this writes it into the user from getUser() and passes that user
     * to updateUser. If getUser() yields no user, the call on it throws.
     */
    public void setDistance(int distance) {
        this.distance = distance;
        User user = getUser().getValue();
        user.f0(distance);
        updateUser(user);
    }

    /**
     * Like setDistance, this also writes the value into the user and calls updateUser.
     */
    public void setPriceMin(int priceMin) {
        this.priceMin = priceMin;
        User user = getUser().getValue();
        user.o0(priceMin);
        updateUser(user);
    }

    public void setRefreshing(boolean b) {
        refreshing = b;
    }

    public void setSelectedCategory(int i) {
        selectedCategory = i;
    }

    public void setCurrentPage(int i) {
        currentPage.setValue(i);
    }

    public void setLoading(boolean b) {
        loading = b;
    }

    public void setHasNextPage(boolean b) {
        hasNextPage = b;
    }

    public void setSelectedPosition(int i) {
        selectedPosition = i;
    }

    /**
     * Unlike most setters here, this calls notifyChange so observers bound to this property are
     * told.
     */
    public void setLocationEnabled(boolean b) {
        locationEnabled = b;
        notifyPropertyChanged(97);
    }

    public void setPage(int i) {
        page = i;
    }

    public void setOffset(int i) {
        offset = i;
    }

    public void setPageSize(int i) {
        pageSize = i;
    }

    public void setEmptyResult(boolean b) {
        emptyResult = b;
        notifyPropertyChanged(161);

    }

    public void setLoadingMore(boolean b) {
        loadingMore = b;
        notifyPropertyChanged(164);

    }

    public void setFiltered(boolean b) {
        filtered = b;
        notifyPropertyChanged(166);
    }

    public void setSortType(int i) {
        sortType = i;
    }

    public void setMinRating(double d) {
        minRating = d;
    }

    /**
     * Sets the distance in personal mode, otherwise the minimum price.
     *
     * @param i new value for the distance or the minimum price
     */
    public void setPrice(int i) {
        if (personal) {
            setDistance(i);
        } else {
            setPriceMin(i);
        }
    }

    /**
     * Adds the given amount to the distance in personal mode, otherwise to the minimum price.
     */
    public void increaseValue(int i) {
        // Goes through setDistance or setPriceMin, so the user is updated too. The sum is not
        // clamped: priceMin 50 with i = -20 gives 30.
        if (personal) {
            int distance = getDistance();
            setDistance(distance + i);
        } else {
            int priceMin = getPriceMin();
            setPriceMin(priceMin + i);
        }
    }

    /**
     * The personal flag picks which repository call is made. Without a repository, an empty
     * MutableLiveData is returned, which emits nothing until a value is set on it.
     */
    public LiveData<Resource<String>> searchSuggestions(int i, int i2) {
        if (productRepository != null) {
            if (personal) {
                return productRepository.getProductMessage(i, i2);
            }
            return productRepository.deleteProductInquiry(i, i2);
        }
        return new MutableLiveData<>();
    }

    public int getDistance() {
        return this.distance;
    }

    /**
     * Each call replaces categoriesSource with the repository's LiveData and passes it an observer
     * that copies each result's data into categories. getCategories4 returns null until that
     * observer first runs.
     */
    public MutableLiveData<Resource<List<Category>>> loadCategories() {
        categoriesSource =  categoryRepository.getCategories();
        categoriesSource.observeForever(new Observer<Resource<List<Category>>>() {
            @Override
            public final void onChanged(Resource<List<Category>> result) {
                categories = result.getData();
            }
        });
        return categoriesSource;
    }

    /**
     * Stores the repository's LiveData so getProducts returns the latest query. Without a
     * repository, an empty LiveData is returned and products keeps its previous value.
     */
    public LiveData<Resource<ArrayList<Product>>> loadProducts(int notifiesCategory, int storeId, AppliedFilter filter) {
        if (productRepository != null) {
            products =  productRepository.getFilteredProducts(notifiesCategory, storeId, filter);
            return products;
        }
        return new MutableLiveData<>();
    }

}
