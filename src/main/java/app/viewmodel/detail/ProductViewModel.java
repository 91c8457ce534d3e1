/*
 * Backs a product detail screen by keeping the displayed Product, the chosen variant, quantity
 * limits, list membership and the guest flag, and it exposes repository calls that the screen
 * observes as LiveData. Setting a product trims its price tiers to the available stock and derives
 * the unavailable flag, so guest must be known before a product is set. Quantity changes go to the
 * current user's counters and are then passed to the inherited updateUser. When the needed
 * repository is null, each repository call returns an empty LiveData that never emits.
 */
package app.viewmodel.detail;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import app.result.Resource;
import me.codeline.toothpick.data.model.lists.ListItem;
import app.repository.AccountRepository;
import app.repository.ListRepository;
import app.repository.ProductRepository;
import app.search2.SearchViewModel;

import me.codeline.toothpick.data.model.lists.UserListProduct;
import me.codeline.toothpick.data.model.product.Product;
import me.codeline.toothpick.data.model.product.ProductPrice;
import me.codeline.toothpick.data.model.user.User;

public class ProductViewModel extends SearchViewModel {

    private ProductRepository repository2;
    private ListRepository listRepository;

    private final MutableLiveData<Integer> quantityData = new MutableLiveData<>();
    private final MutableLiveData<Long> userIdData = new MutableLiveData<>();

    private int maxQuantity;
    private int minQuantity;
    private boolean selectable;

    private boolean inProgress = false;
    private boolean enabled;
    private boolean showDetails = false;
    /**
     * Starts at -1 and keeps that value until setSelectedIndex is called.
     */
    private int selectedIndex = -1;
    private boolean unavailable;

    private int sortOrder;
    /**
     * Defaults to 0, so hasList() stays true until setListId(-1) is called.
     */
    private int listId;

    private User user;
    private Product product;
    private Product selectedProduct;
    private int cartQuantity;
    private ListItem listItem;

    private boolean guest;

    public ProductViewModel(
            AccountRepository accountRepository,
            ProductRepository repository,
            ListRepository listRepository,
            Product product,
            boolean guest
    ) {
        super(accountRepository);
        this.repository2 = repository;
        this.listRepository = listRepository;
        // guest is assigned before setProduct because applyPriceFilters reads it; selectable is
        // reset afterwards, so a new view model always starts out not selectable.
        this.guest = guest;
        setProduct(product);
        this.selectable = false;
    }

    public int getUserQuota() {
        // Returns 0 when no user has been set.
        return getUser2() == null ? 0 : getUser2().getCartCount();
    }

    public MutableLiveData<Integer> getQuantityData() {
        return quantityData;
    }

    public MutableLiveData<Long> getUserIdData() {
        return userIdData;
    }

    public int getMaxQuantity() {
        return maxQuantity;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public int getListId() {
        return listId;
    }

    public Product getProduct() {
        return product;
    }

    public int getMinQuantity() {
        return minQuantity;
    }

    public int getCartQuantity() {
        return cartQuantity;
    }

    public Product getSelectedProduct() {
        return selectedProduct;
    }

    public ArrayList<UserListProduct> buildUserListProducts(Product product, int quantity) {
        ArrayList<UserListProduct> products = new ArrayList<>();
        // The list id comes from the list item when one was set and from listId otherwise; the
        // last field is always an empty string, and the result always holds exactly one entry.
        products.add(new UserListProduct(
                product.getId(),
                listItem != null ? listItem.getListId() : this.listId,
                quantity,
                ""));
        return products;
    }

    public User getUser2() {
        return user;
    }

    /**
     * Both this check and isOutOfStock require a product with a type, so a product whose type is
     * null is neither purchasable nor out of stock.
     */
    public boolean isPurchasable() {
        return product != null && product.getType() != null && !product.isInquiry() && product.isInStock();
    }

    public boolean isShowDetails() {
        return showDetails;
    }

    public boolean isGuest() {
        return guest;
    }

    public boolean isOutOfStock() {
        return product != null && product.getType() != null && product.isInquiry();
    }

    public boolean isSelectable() {
        return selectable;
    }

    /**
     * The seller block is hidden while a variant is being picked (selectable).
     */
    public boolean isSellerHidden() {
        return selectable;
    }

    public boolean isUnavailable() {
        return unavailable;
    }

    public boolean isInProgress() {
        return inProgress;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Unlike setUserMinQuota, this does not check for a null user, so a user must be set first. It
     * writes the bid cart count, which is the value getUserId reads.
     */
    public void setUserQuota(int quota) {
        User user = getUser2();
        user.setBidCartCount(quota);
        updateUser(user);
    }


    public void setUserMinQuota(int quota) {
        User user = getUser2();
        if (user != null) {
            user.setCartCount(quota);
            updateUser(user);
        }
    }

    public void postQuantity(int quantity) {
        quantityData.setValue(quantity);
    }

    public void postUserId(long userId) {
        userIdData.setValue(userId);
    }

    public void setShowDetails(boolean showDetails) {
        this.showDetails = showDetails;
        notifyPropertyChanged(54);
    }

    public void setGuest(boolean guest) {
        this.guest = guest;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setMaxQuantity(int maxQuantity) {
        this.maxQuantity = maxQuantity;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setListId(int listId) {
        this.listId = listId;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
        notifyPropertyChanged(97);
    }

    public void setUnavailable(boolean unavailable) {
        this.unavailable = unavailable;
        notifyPropertyChanged(128);
    }

    public void setProduct(Product product) {
        if (product == null) {
            return;
        }
        this.product = product;
        //check if non guest can see price and filter them
        applyPriceFilters();
        notifyPropertyChanged(129);
    }

    public void setMinQuantity(int minQuantity) {
        this.minQuantity = minQuantity;
    }

    public void applyPriceFilters() {
        // With 10 in stock, a 1–5 tier is kept, a 6–12 tier is kept with its end lowered to 10,
        // and an 11–20 tier is dropped because it starts above the stock. The Product's price list
        // is replaced and each trimmed ProductPrice is changed in place. Guests and products that
        // are not in stock keep their tiers untouched.
        if (!guest && product.isInStock()) {
            ArrayList<ProductPrice> prices = new ArrayList<>();
            int availableStock = product.getAvailableStock();
            for (ProductPrice price : product.getPrices()) {
                int endQuantity = price.getEndQuantity();
                int startQuantity = price.getStartQuantity();
                if (endQuantity <= availableStock) {
                    prices.add(price);
                } else if (endQuantity > availableStock && startQuantity <= availableStock) {
                    price.setEndQuantity(product.getAvailableStock());
                    prices.add(price);
                }
            }
            product.setPrices(prices);
        }
        // A product counts as unavailable for guests, for inquiry products, or when no tier
        // survived the filter, for example when every tier starts above the stock.
        setUnavailable(isGuest() || product.isInquiry() || product.getPrices().size() == 0);
    }

    public void setInProgress(boolean inProgress) {
        this.inProgress = inProgress;
        notifyPropertyChanged(142);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setCartQuantity(int cartQuantity) {
        this.cartQuantity = cartQuantity;
    }

    public void setSelectedProduct(Product selectedProduct) {
        this.selectedProduct = selectedProduct;
        // selectedProduct must not be null, and its quantity range is recalculated on every
        // selection.
        selectedProduct.recalculateQuantityRange();
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setListItem(ListItem listItem) {
        this.listItem = listItem;
    }

    public boolean hasList() {
        return listId != -1;
    }

    public void clearSelection(List<Product> products) {
        for (Product product : products) {
            product.setSelected(false);
        }
    }

    /**
     * Guests change the bid cart count and others change the cart count. For a signed-in user with
     * cart count 3, adjustQuantity(2) stores 5 and calls updateUser. With no user set, that branch
     * does nothing, while the guest branch throws NullPointerException.
     */
    public void adjustQuantity(int quantity) {
        if (guest) {
            setUserQuota(getUserId() + quantity);
        } else {
            setUserMinQuota(getUserQuota() + quantity);
        }
    }

    /**
     * Guests get the repository's getProductMessage result and others get its deleteProductInquiry
     * result, both for the same id and minimum quantity.
     */
    public LiveData<Resource<String>> loadPrices(int id, int minQuantity) {
        if (repository2 != null) {
            if (guest) {
                return repository2.getProductMessage(id, minQuantity);
            } else {
                return repository2.deleteProductInquiry(id, minQuantity);
            }
        } else {
            return new MutableLiveData<>();
        }
    }

    public LiveData<Resource<Product>> loadProduct(int productId) {
        if (repository2 != null) {
            // The current listId is passed along with the product id.
            return repository2.getProduct(productId, listId);
        } else {
            return new MutableLiveData<>();
        }
    }

    public LiveData<Resource<String>> loadAvailability(int productId, boolean add) {
        if (repository2 != null) {
            return repository2.setProductWishlist(productId, add);
        } else {
            return new MutableLiveData<>();
        }

    }

    public LiveData<Resource<String>> submitUserLists(ArrayList<UserListProduct> products) {
        if (listRepository != null) {
            return listRepository.addProductsToLists(products);
        }
        return new MutableLiveData<>();
    }

    public int getUserId() {
        return getUser2().getBidCartCount();
    }

}
