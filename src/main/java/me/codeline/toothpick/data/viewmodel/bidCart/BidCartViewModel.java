/*
 * Loads the bid cart as soon as the model is built. It posts a loading state, observes the
 * repository's LiveData with observeForever, and on a result posts the bid or the error and then
 * detaches. buildCartList turns a loaded Bid into rows, with a supplier header followed by that
 * supplier's products, and pushes the summed quantity into the session user's cart count.
 * moveItems takes rows out of that count and collects their products and ids. Validation and bid
 * placement are passed straight to the cart repository, and an empty LiveData is returned when
 * there is none.
 */
package me.codeline.toothpick.data.viewmodel.bidCart;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.payload.ResultObserver;

import app.repository.AccountRepository;
import app.repository.CartRepository;
import app.repository.ProductRepository;

import me.codeline.toothpick.data.model.bid.Bid;
import me.codeline.toothpick.data.model.bid.BidCart;
import me.codeline.toothpick.data.model.bid.BidCartHeader;
import me.codeline.toothpick.data.model.bid.BidProduct;
import me.codeline.toothpick.data.model.bid.PlaceBidData;
import me.codeline.toothpick.data.model.product.Product;
import me.codeline.toothpick.data.model.user.User;
import me.codeline.toothpick.data.viewmodel.PagedViewModel;

import org.json.JSONArray;

import app.result.Resource;

public class BidCartViewModel extends PagedViewModel {
    private MutableLiveData<Bid> bidData = new MutableLiveData<>();
    private ProductRepository bidRepository;
    private CartRepository bidCartRepository;
    private AccountRepository sessionRepository;
    private Bid bid;
    /**
     * Stays -1 until setProductCount runs, which bidObserver calls with the number of product
     * entries in a loaded bid.
     */
    private int productCount = -1;
    private int totalAmount;
    private boolean unitType = true;
    private boolean loading = false;
    /**
     * Collects the id of every item passed to moveItems; reload and reset leave it untouched, so
     * ids build up across reloads.
     */
    private JSONArray removedIds = new JSONArray();
    private List<Product> products = new ArrayList<>();
    private LiveData<Resource<Bid>> bidResult;
    private boolean editable = true;
    private ArrayList<Integer> selectedIds = new ArrayList<>();

    /**
     * Attached with observeForever, so it has no lifecycle owner and must detach itself; both
     * branches call stopObservingBid once a result arrives.
     */
    private ResultObserver<Bid> bidObserver = new ResultObserver<Bid>() {
        @Override
        public void onError(Exception exception) {
            postResult(false, exception);
            stopObservingBid();
        }

        @Override
        public void onSuccess(Bid item) {
            // Passing false ends the loading state, because BaseResultViewModel reads loading from
            // the same success flag.
            postResult(false, null);
            bidData.postValue(item);
            // Counts product entries, not their quantities; buildCartList sums the quantities
            // separately.
            setProductCount(item.getProducts().size());
            stopObservingBid();
        }
    };

    public BidCartViewModel(AccountRepository sessionRepository,
                            ProductRepository bidRepository,
                            CartRepository bidCartRepository) {
        this.sessionRepository = sessionRepository;
        this.bidRepository = bidRepository;
        this.bidCartRepository = bidCartRepository;
        // Starts the cart request from the constructor, so the loading state is posted at once.
        loadBids();
    }

    private ArrayList<Integer> getSelectedIds() {
        return selectedIds;
    }

    private void observeBid() {
        bidResult.observeForever(bidObserver);
    }

    private void stopObservingBid() {
        bidResult.removeObserver(bidObserver);
    }

    /**
     * When the cart repository is null, returns an empty LiveData without touching bidResult or
     * the loading state.
     */
    private LiveData<Resource<Bid>> loadBids() {
        if (bidCartRepository != null) {
            postResult(true, null);
            bidResult = bidCartRepository.getCart();
            observeBid();
            return bidResult;
        }
        return new MutableLiveData<>();
    }

    public List<Product> getProducts() {
        return products;
    }

    // Groups the bid's products under one header per supplier
    public ArrayList<BidCart> buildCartList(Bid b) {
        // The total comes from the bid's own products quantity, set before grouping, while the
        // user's cart count uses the sum from the loop below.
        setTotalAmount(b.getProductsQuantity());
        HashMap<String, ArrayList<BidProduct>> mappedItems = new HashMap<>();
        int count = 0;
        for (final BidProduct p : b.getProducts()) {
            // Entries without a product are left out of both the groups and the count.
            if (p.getProduct() != null) {
                String supplierName = p.getProduct().getSupplier().getName();
                // Products that share a supplier name join one group, in their input order.
                if (mappedItems.containsKey(supplierName)) {
                    mappedItems.get(supplierName).add(p);
                } else {
                    mappedItems.put(supplierName, new ArrayList<BidProduct>() {{
                        add(p);
                    }});
                }
                count += p.getQuantity();
            }
        }
        ArrayList<BidCart> items = new ArrayList<>();
        // HashMap iteration gives no fixed supplier order. Example: supplier A with quantities 2
        // and 3 and supplier B with 1 yield rows such as [A, a1, a2, B, b1] and a cart count of 6.
        for (Map.Entry<String, ArrayList<BidProduct>> entry : mappedItems.entrySet()) {
            String suppName = entry.getKey();
            ArrayList<BidProduct> products = entry.getValue();
            BidCartHeader header = new BidCartHeader();
            header.setTitle(suppName);
            items.add(header);
            items.addAll(products);
        }
        updateUserCount(count);
        return items;
    }

    /**
     * Stops at the first product row whose product is out of stock; the type check skips headers,
     * and an empty list gives false.
     */
    public boolean hasUnverifiedProduct(List<BidCart> items) {
        for (BidCart c : items) {
            // type 1 marks a product row
            if (c.getType() == 1 && !((BidProduct) c).getProduct().isInStock()) {
                return true;
            }
        }
        return false;
    }

    public boolean isEditable() {
        return editable;
    }

    /**
     * Detaches bidObserver from the previous LiveData first, so the earlier request cannot report
     * into it, then resets paging to page 1 before requesting again.
     */
    public void reload() {
        if (bidResult != null) {
            stopObservingBid();
        }
        reset();
        this.bidResult = loadBids();
        observeBid();
    }

    public void setBid(Bid bid) {
        this.bid = bid;
    }

    /**
     * Reads the session user, writes the new count back through setUser and raises property id 26;
     * it expects the repository to already hold a user.
     */
    public void updateUserCount(int count) {
        User user = sessionRepository.getUser().getValue();
        user.setBidCartCount(count);
        sessionRepository.setUser(user);
        this.notifyPropertyChanged(26);
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
        this.notifyPropertyChanged(27);
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
        this.notifyPropertyChanged(28);
    }

    public void setEditable(boolean state) {
        this.editable = state;
    }

    /**
     * Passes params to the repository's validateCart; without a repository it returns an empty
     * LiveData that nothing posts to.
     */
    public LiveData<Resource<String>> submitBid(JSONArray params) {
        if (bidCartRepository != null) {
            return bidCartRepository.validateCart(params);
        }
        return new MutableLiveData<>();
    }

    public LiveData<Resource<PlaceBidData>> getPlaceBidResult() {
        if (bidCartRepository != null) {
            return bidCartRepository.placeBids();
        }
        return new MutableLiveData<>();
    }

    public void clearSelected() {
        this.getSelectedIds().clear();
        this.notifyPropertyChanged(52);
    }

    public Bid getBid() {
        return this.bid;
    }

    public MutableLiveData<Bid> getBidData() {
        return this.bidData;
    }

    public int getUserCount() {
        User user = sessionRepository.getUser().getValue();
        return user.getBidCartCount();
    }

    public int getProductCount() {
        return this.productCount;
    }

    public int getTotalAmount() {
        return this.totalAmount;
    }

    /**
     * For each product row, lowers the user's cart count by the product's in-count for the current
     * unit type, and only then zeroes that in-count, so the old value is subtracted. It also
     * records the product and the item id, and skips header rows. Example: a cart count of 6 and
     * an in-count of 2 leave 4.
     */
    public ArrayList<BidCart> moveItems(List<BidCart> items) {
        ArrayList<BidCart> moved = new ArrayList<>();
        for (BidCart i : items) {
            if (i instanceof BidProduct) {
                BidProduct item = (BidProduct) i;
                updateUserCount(getUserCount() - item.getProduct().getInCount(unitType));
                item.getProduct().setInCount(unitType, 0);
                moved.add(item);
                getProducts().add(item.getProduct());
                getRemovedIds().put(item.getId());
            }
        }
        return moved;
    }

    public JSONArray getRemovedIds() {
        return removedIds;
    }
}
