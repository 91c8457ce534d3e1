package shop;

import android.content.Context;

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
import app.util5.AppPreferences;

import me.codeline.toothpick.data.model.category.Category;
import me.codeline.toothpick.data.model.filter.AppliedFilter;
import me.codeline.toothpick.data.model.product.Product;
import me.codeline.toothpick.data.viewmodel.SingleEventLiveData;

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
    private final MutableLiveData<Integer> selectedCategory = new MutableLiveData<>(0);
    private double minRating;
    private int sortType = 0;
    private List<Category> categories;
    private LiveData<Resource<ArrayList<Product>>> products;
    private int offset = 0;
    private int pageSize;
    private int page = 1;
    private int selectedPosition = -1;
    private boolean refreshing;
    private boolean hasNextPage = true;
    private boolean locationEnabled;
    private boolean emptyResult;
    private boolean loadingMore;
    private boolean filtered = false;
    private boolean hasError = false;
    private boolean searching = false;
    private final MutableLiveData<Boolean> busy = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> selectionMode = new MutableLiveData<>(false);
    private boolean personal = false;
    private int categoryPosition;
    private int subCategoryPosition;
    private int initialSubCategoryPosition = -1;
    private int lastCategoryPosition = -1;
    private int categoryId = -1;
    private boolean stateRestored;
    private boolean discountEnabled;
    private double discount;
    private int cartCount;
    private int bidCartCount;
    private final MutableLiveData<Integer> spanCount = new MutableLiveData<>(3);
    private final MutableLiveData<Boolean> cartShake = new SingleEventLiveData<>();
    private boolean goldMode;
    private boolean searchMode;
    private boolean categoriesLoaded;
    private boolean elevated;
    private boolean animating;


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

    /**
     * The position of the selected category; the shop selects it when this changes.
     */
    public LiveData<Integer> getSelectedCategory() {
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

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean hasMore() {
        return hasNextPage;
    }

    public boolean isLocationEnabled() {
        return locationEnabled;
    }

    /**
     * The shop's states, as its layout shows them: the loading placeholder ("expanded"), and the
     * three empty states: nothing in the category ("types"), nothing for the filters
     * ("categories") and nothing for the search ("sub categories"). An empty state shows only
     * while nothing loads.
     */
    public boolean isExpanded() {
        return isLoading();
    }

    public boolean isTypesVisible() {
        return emptyResult;
    }

    public boolean isSubCategoriesVisible() {
        return loadingMore;
    }

    public boolean isCategoriesVisible() {
        return filtered;
    }

    /**
     * The same four states under the names the older main screen's layout reads them by.
     */
    public boolean isList() {
        return isExpanded();
    }

    public boolean isCategoryLoading() {
        return isCategoriesVisible();
    }

    public boolean isSupplier() {
        return isTypesVisible();
    }

    public boolean isSearch() {
        return isSubCategoriesVisible();
    }

    /**
     * The user model keeps no distance, so the value stays with this view model.
     */
    public void setDistance(int distance) {
        this.distance = distance;
    }

    /**
     * The user model keeps no minimum price, so the value stays with this view model.
     */
    public void setPriceMin(int priceMin) {
        this.priceMin = priceMin;
    }

    public void setRefreshing(boolean b) {
        refreshing = b;
    }

    public void setSelectedCategory(int i) {
        selectedCategory.setValue(i);
    }

    public void setCurrentPage(int i) {
        currentPage.setValue(i);
    }

    public void setHasMore(boolean b) {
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

    public void setEmpty(boolean b) {
        emptyResult = b;
        notifyPropertyChanged(161);

    }

    public void setSearchEmpty(boolean b) {
        loadingMore = b;
        notifyPropertyChanged(164);

    }

    public void setFilterEmpty(boolean b) {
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
     * Sets the product's quantity in the cart (in the bid cart when personal is set). Without a
     * repository, an empty MutableLiveData is returned, which emits nothing until a value is set on
     * it.
     */
    public LiveData<Resource<String>> updateCart(int i, int i2) {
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
    public LiveData<Resource<ArrayList<Product>>> getProducts(int categoryId, int page, AppliedFilter filter) {
        if (productRepository != null) {
            products =  productRepository.getFilteredProducts(categoryId, page, filter);
            return products;
        }
        return new MutableLiveData<>();
    }

    /**
     * The request of the last page asked for, so the shop can stop observing it when the sub
     * category changes.
     */
    public LiveData<Resource<ArrayList<Product>>> getProductsRequest() {
        return products;
    }

    /**
     * Whether a page of products is being requested; holds false until the first request.
     */
    public MutableLiveData<Boolean> getProductsLoading() {
        return busy;
    }

    /**
     * The sub categories of the last selected category, or none before the categories arrive.
     */
    public List<Category> getSubCategories() {
        if (categories != null && lastCategoryPosition >= 0 && lastCategoryPosition < categories.size()) {
            return categories.get(lastCategoryPosition).getSubcategories();
        }
        return new ArrayList<>();
    }

    public int getCategoryPosition() {
        return categoryPosition;
    }

    public void setCategoryPosition(int categoryPosition) {
        this.categoryPosition = categoryPosition;
    }

    public int getSubCategoryPosition() {
        return subCategoryPosition;
    }

    public void setSubCategoryPosition(int subCategoryPosition) {
        this.subCategoryPosition = subCategoryPosition;
    }

    /**
     * The sub category the shop was opened at.
     */
    public void setInitialSubCategoryPosition(int initialSubCategoryPosition) {
        this.initialSubCategoryPosition = initialSubCategoryPosition;
    }

    public int getLastCategoryPosition() {
        return lastCategoryPosition;
    }

    public void setLastCategoryPosition(int lastCategoryPosition) {
        this.lastCategoryPosition = lastCategoryPosition;
    }

    /**
     * The category the shop was opened at.
     */
    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public boolean isStateRestored() {
        return stateRestored;
    }

    public void setStateRestored(boolean stateRestored) {
        this.stateRestored = stateRestored;
    }

    public boolean isDiscountEnabled() {
        return discountEnabled;
    }

    public void setDiscountEnabled(boolean discountEnabled) {
        this.discountEnabled = discountEnabled;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    /**
     * The number of products in the cart, shown on the cart badge.
     */
    public int getCartCount() {
        return cartCount;
    }

    public void setCartCount(int cartCount) {
        this.cartCount = cartCount;
    }

    public void setBidCartCount(int bidCartCount) {
        this.bidCartCount = bidCartCount;
    }

    public int getBidCartCount() {
        return bidCartCount;
    }

    /**
     * Counts products just added to the cart, before the server's count arrives with the user.
     */
    public void addCartQuantity(int quantity) {
        cartCount += quantity;
    }

    public void setCartQuantity(int quantity) {
        cartCount = quantity;
    }

    public void incrementCartCount(int quantity) {
        addCartQuantity(quantity);
    }

    public void updateCartCount(int quantity) {
        setCartQuantity(quantity);
    }

    public void addCount(int quantity) {
        addCartQuantity(quantity);
    }

    public void removeCount(int quantity) {
        cartCount = Math.max(0, cartCount - quantity);
    }

    /**
     * The same request as updateCart.
     */
    public LiveData<Resource<String>> addToCart(int productId, int quantity) {
        return updateCart(productId, quantity);
    }

    /**
     * The drawer main screen's grid: 2 or 3 products a row, kept in the preferences under
     * cache_span_count.
     */
    public LiveData<Integer> getSpanCount() {
        return spanCount;
    }

    public void setSpanCount(int count) {
        spanCount.setValue(count);
    }

    public void toggleSpanCount(Context context) {
        int count = spanCount.getValue() != null && spanCount.getValue() == 2 ? 3 : 2;
        AppPreferences.getInstance(context).putInt("cache_span_count", count);
        spanCount.setValue(count);
    }

    /**
     * Gold mode: the cart actions go to the bid cart (see updateCart).
     */
    public void setGoldMode(boolean goldMode) {
        this.goldMode = goldMode;
        this.personal = goldMode;
    }

    public boolean isGoldMode() {
        return goldMode;
    }

    public boolean isSearchMode() {
        return searchMode;
    }

    public void setSearchMode(boolean searchMode) {
        this.searchMode = searchMode;
    }

    public boolean isCategoriesLoaded() {
        return categoriesLoaded;
    }

    public void setCategoriesLoaded(boolean categoriesLoaded) {
        this.categoriesLoaded = categoriesLoaded;
    }

    public boolean isElevated() {
        return elevated;
    }

    public void setElevated(boolean elevated) {
        this.elevated = elevated;
    }

    /**
     * While a product flies to the cart button; when it lands the cart button shakes once.
     */
    public void setAnimating(boolean animating) {
        if (this.animating && !animating) {
            cartShake.setValue(true);
        }
        this.animating = animating;
    }

    public LiveData<Boolean> getCartShake() {
        return cartShake;
    }
}
