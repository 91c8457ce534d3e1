package app.search2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import java.util.ArrayList;
import java.util.List;

import app.repository.SearchRepository;
import app.result.Resource;

import me.codeline.toothpick.data.model.product.Product;
import me.codeline.toothpick.data.model.search.SearchCategory;
import me.codeline.toothpick.data.viewmodel.PagedViewModel;

/**
 * The category listing of the search screen: the selected tab, the pages of its products, and
 * whether the screen shows the text search instead. When the screen adds products to a list, it
 * also keeps which listed products are in that list.
 */
public class CartItem extends PagedViewModel {

    private final SearchRepository repository;
    private final int listId;
    private int categoryId;
    private List<SearchCategory> categories = new ArrayList<>();
    private final ArrayList<Integer> productIds = new ArrayList<>();
    private String query = "";
    private boolean searchMode;
    private boolean loading;
    private int resultCount;

    /**
     * The tab's name, index and filters serve the screen's own search client; only its id is
     * needed to list its products.
     */
    public CartItem(SearchRepository repository, int categoryId, String categoryName, String indexName,
                    String filters, int listId) {
        // categoryName, indexName and filters are accepted but not stored.
        this.repository = repository;
        this.categoryId = categoryId;
        this.listId = listId;
    }

    public void setCategories(List<SearchCategory> categories) {
        this.categories = categories;
    }

    /**
     * Makes this tab the selected one.
     */
    public void setCategory(SearchCategory category) {
        // Compares by identity, not by id, so category should be an instance from the categories
        // list.
        for (SearchCategory item : categories) {
            item.setSelected(item == category);
        }
        // Selected even when it is not in categories, where the loop would have missed it.
        category.setSelected(true);
        categoryId = category.getId();
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public int getListId() {
        return listId;
    }

    public void setQuery(String query) {
        // Null becomes empty, so the request always carries a query string.
        this.query = query == null ? "" : query;
    }

    /**
     * Requests the current page of the selected tab's products for the current query. Products
     * that come back marked as in the list are remembered.
     */
    public LiveData<Resource<List<Product>>> getProducts() {
        // Each call makes a new request for the page PagedViewModel currently holds.
        LiveData<Resource<List<Product>>> source = repository.searchProducts(getPage(), categoryId, query, listId);
        MediatorLiveData<Resource<List<Product>>> products = new MediatorLiveData<>();
        products.addSource(source, resource -> {
            // Detaches after the first emission, so the returned LiveData delivers exactly one
            // result.
            products.removeSource(source);
            // Cleared on failure as well as on success.
            setLoading(false);
            // Only results that carry data update the in-list ids; errors leave them as they were.
            if (resource != null && resource.getData() != null) {
                for (Product product : resource.getData()) {
                    updateProduct(product);
                }
            }
            products.setValue(resource);
        });
        return products;
    }

    /**
     * Records whether the product is in the list.
     */
    public void updateProduct(Product product) {
        if (product == null) {
            return;
        }
        Integer id = product.getId();
        if (product.isInList()) {
            // The check keeps each id in the list at most once.
            if (!productIds.contains(id)) {
                productIds.add(id);
            }
        } else {
            // id is an Integer, so remove(Object) takes out the value, not the element at that
            // index.
            productIds.remove(id);
        }
    }

    public ArrayList<Integer> getProductIds() {
        // A copy, so callers cannot change the tracked ids.
        return new ArrayList<>(productIds);
    }

    public boolean isSearchMode() {
        return searchMode;
    }

    public void setSearchMode(boolean searchMode) {
        this.searchMode = searchMode;
        // Field id 0 tells data binding that all properties changed.
        notifyPropertyChanged(0);
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * The number of hits the text search shows.
     */
    public int getResultCount() {
        return resultCount;
    }

    public void setResultCount(int resultCount) {
        this.resultCount = resultCount;
        notifyPropertyChanged(0);
    }
}
