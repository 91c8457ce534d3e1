/*
 * Loads the products of one list, grouped under string keys, and republishes each successful
 * result through resultData. A shared callback observes the repository's LiveData forever, reports
 * the outcome through postResult, then removes itself. Helper methods convert between product
 * models and flatten grouped results into header-plus-item rows held in selectedProducts.
 * saveProducts sends products to addProductsToLists.
 */
package app.viewmodel.form;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.api.payload.ResultObserver;
import me.codeline.toothpick.data.model.lists.ListItem;
import app.repository.AccountRepository;
import app.repository.CartRepository;
import app.repository.ListRepository;
import app.result.Resource;
import me.codeline.toothpick.data.model.lists.BaseUserListProduct;
import me.codeline.toothpick.data.model.lists.UserListProduct;
import me.codeline.toothpick.data.model.lists.UserListProductHeader;
import me.codeline.toothpick.data.model.product.Product;
import me.codeline.toothpick.data.viewmodel.PagedViewModel;

public class UserListDetailViewModel extends PagedViewModel {
    private ListRepository repository;
    private AccountRepository listRepository;
    private CartRepository orderRepository;
    private MutableLiveData<HashMap<String, ArrayList<UserListProduct>>> resultData = new MutableLiveData<>();

    private ListItem category;
    private boolean loading = false;
    private boolean editing = false;
    private ArrayList<BaseUserListProduct> selectedProducts = new ArrayList<>();
    private LiveData<Resource<HashMap<String, ArrayList<UserListProduct>>>> sourceData;
    /**
     * Both outcomes end with stopObserving, so each load delivers into resultData at most once.
     */
    private ResultObserver<HashMap<String, ArrayList<UserListProduct>>> callback = new ResultObserver<HashMap<String, ArrayList<UserListProduct>>>() {
        @Override
        public void onError(Exception ex) {
            postResult(false, ex);
            stopObserving();
        }

        @Override
        public void onSuccess(HashMap<String, ArrayList<UserListProduct>> result) {
            postResult(false, null);
            resultData.postValue(result);
            stopObserving();
        }
    };

    private void observeResult() {
        sourceData.observeForever(callback);
    }

    private void stopObserving() {
        sourceData.removeObserver(callback);
    }

    /**
     * When a repository is present, a load starts at once and reads category.getId(), so item must
     * not be null in that case.
     */
    public UserListDetailViewModel(AccountRepository listRepository, ListRepository repository,
                                   CartRepository orderRepository, ListItem item) {
        this.listRepository = listRepository;
        this.repository = repository;
        this.orderRepository = orderRepository;
        this.category = item;

        // Load user list.
        loadUserLists();
    }

    /**
     * The callback is detached from the previous source before the field is replaced, so an older
     * load can no longer post into resultData. With no repository, no query runs, and the returned
     * empty LiveData is not observed.
     */
    private LiveData<Resource<HashMap<String, ArrayList<UserListProduct>>>> loadUserLists() {
        if (repository != null) {
            postResult(true, null);
            if (sourceData != null) {
                stopObserving();
            }
            // Start query.
            sourceData = repository.getProductListMap(category.getId());
            observeResult();
            return sourceData;
        } else {
            return new MutableLiveData<>();
        }
    }

    public boolean isEditing() {
        return editing;
    }

    /**
     * reset runs before the new load starts.
     */
    public void reload() {
        reset();
        sourceData = loadUserLists();
        observeResult();
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
        notifyPropertyChanged(160);
    }

    /**
     * The refreshing state is kept in the loading field; setRefreshing updates it and raises a
     * notification.
     */
    @Override
    public boolean isRefreshing() {
        return loading;
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        loading = refreshing;
        notifyPropertyChanged(97);
    }

    public LiveData<Resource<String>> saveProducts(ArrayList<UserListProduct> products) {
        if (repository != null) {
            return repository.addProductsToLists(products);
        } else {
            return new MutableLiveData<>();
        }
    }

    /**
     * Skips headers and any other entry that is not a UserListProduct. Each copy keeps the product
     * id, list id and note, with quantity 0. For example, [header, p1, p2] gives two copies.
     */
    public ArrayList<UserListProduct> toUserListProducts(List<BaseUserListProduct> products) {
        ArrayList<UserListProduct> items = new ArrayList<>();
        for (BaseUserListProduct val : products) {
            if (val instanceof UserListProduct) {
                UserListProduct product = (UserListProduct) val;
                items.add(new UserListProduct(product.getProductId(),
                        product.getListId(), 0, product.getNote()));
            }
        }
        return items;
    }

    /**
     * Returns a single-element list holding a copy with quantity 0.
     */
    public ArrayList<UserListProduct> wrapProduct(UserListProduct product) {
        ArrayList<UserListProduct> items = new ArrayList<>();
        items.add(new UserListProduct(product.getProductId(),
                product.getListId(), 0, product.getNote()));
        return items;
    }

    public ArrayList<BaseUserListProduct> getSelectedProducts() {
        return selectedProducts;
    }

    /**
     * Returns product ids in input order and skips header rows.
     */
    public ArrayList<Integer> getProductIds(List<BaseUserListProduct> products) {
        ArrayList<Integer> items = new ArrayList<>();
        for (BaseUserListProduct val : products) {
            if (val instanceof UserListProduct) {
                items.add(((UserListProduct) val).getProductId());
            }
        }
        return items;
    }

    /**
     * Every product is tagged with this view model's list id and an empty note. The quantity is 1
     * when isInList is true and 0 otherwise.
     */
    public ArrayList<UserListProduct> fromProducts(ArrayList<Product> products) {
        ArrayList<UserListProduct> items = new ArrayList<>();
        for (int i = 0; i < products.size(); i++) {
            items.add(new UserListProduct(
                    products.get(i).getId(),
                    category.getId(),
                    products.get(i).isInList() ? 1 : 0, ""));
        }
        return items;
    }

    /**
     * Unlike wrapProduct, this copy keeps the original quantity.
     */
    public ArrayList<UserListProduct> copyProduct(UserListProduct product) {
        ArrayList<UserListProduct> items = new ArrayList<>();
        items.add(new UserListProduct(product.getProductId(),
                product.getListId(), product.getQuantity(), product.getNote()));
        return items;
    }

    public ListItem getCategory() {
        return category;
    }

    public MutableLiveData<HashMap<String, ArrayList<UserListProduct>>> getResultData() {
        return resultData;
    }

    /**
     * Clears and refills the selectedProducts field, so the list returned earlier by
     * getSelectedProducts changes too. Each key gives a header titled with the key, followed by
     * its items; {"A": [p1, p2], "B": [p3]} gives [header A, p1, p2, header B, p3]. Group order
     * follows HashMap iteration, not key order. A null item list throws in addAll.
     */
    public ArrayList<BaseUserListProduct> flattenGroups(HashMap<String, ArrayList<UserListProduct>> result) {
        selectedProducts.clear();
        ArrayList<String> keys = new ArrayList<>(result.keySet());

        for (String key : keys) {
            ArrayList<UserListProduct> items = result.get(key);
            UserListProductHeader header = new UserListProductHeader();
            header.setTitle(key);

            selectedProducts.add(header);
            selectedProducts.addAll(items);
        }
        return selectedProducts;
    }
}
