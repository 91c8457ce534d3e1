/*
 * Holds the rows of a user list, as given to setProducts, and turns the checked products into bid
 * or cart requests that keep each product's quantity. The requests are sent through
 * CartRepository. setProducts must be called before either selection method, because both iterate
 * the stored rows.
 */
package app.viewmodel.form;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import app.repository.CartRepository;
import app.result.Resource;
import me.codeline.toothpick.data.model.bid.BidProduct;
import me.codeline.toothpick.data.model.cart.CartProduct;
import me.codeline.toothpick.data.model.lists.BaseUserListProduct;
import me.codeline.toothpick.data.model.lists.UserListProduct;
import me.codeline.toothpick.data.viewmodel.PagedViewModel;

public class UserListViewModel extends PagedViewModel {
    private CartRepository repository;
    private boolean selectAll = false;

    private int page4 = 1;
    private List<BaseUserListProduct> products;

    public UserListViewModel(CartRepository repository) {
        this.repository = repository;
    }

    /**
     * The refreshing state is kept in the selectAll field.
     */
    @Override
    public boolean isRefreshing() {
        return selectAll;
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        selectAll = refreshing;
        notifyPropertyChanged(97);
    }

    public LiveData<Resource<String>> submitBids(ArrayList<BidProduct> products) {
        if (repository != null) {
            return repository.placeBid(products);
        } else {
            return new MutableLiveData<>();
        }
    }

    public LiveData<Resource<String>> submitCart(ArrayList<CartProduct> products) {
        if (repository != null) {
            return repository.addToCart(products);
        } else {
            return new MutableLiveData<>();
        }
    }

    /**
     * Only checked UserListProduct rows count, and headers are skipped. With [header, p1 checked
     * with quantity 2, p2 unchecked], the result is one BidProduct for p1 with quantity 2.
     */
    public ArrayList<BidProduct> getSelectedBidProducts() {
        ArrayList<BidProduct> items = new ArrayList<>();
        for (BaseUserListProduct val : products) {
            if (val instanceof UserListProduct) {
                UserListProduct product = (UserListProduct) val;
                if (product.isChecked()) {
                    items.add(new BidProduct(product.getProductId(), product.getQuantity()));
                }
            }
        }
        return items;
    }

    /**
     * Applies the same selection as getSelectedBidProducts, but builds CartProduct entries.
     */
    public ArrayList<CartProduct> getSelectedCartProducts() {
        ArrayList<CartProduct> items = new ArrayList<>();
        for (BaseUserListProduct val : products) {
            if (val instanceof UserListProduct) {
                UserListProduct product = (UserListProduct) val;
                if (product.isChecked()) {
                    items.add(new CartProduct(product.getProductId(), product.getQuantity()));
                }
            }
        }
        return items;
    }

    /**
     * Returns page4, which starts at 1 and is never changed in this class.
     */
    public int getPage3() {
        return page4;
    }

    /**
     * Stores the caller's list itself, so later changes to it, such as checked flags, are seen by
     * the selection methods.
     */
    public void setProducts(List<BaseUserListProduct> items) {
        this.products = items;
    }
}
