/*
 * Loads one bid by id, turns its products into a cart list grouped by supplier, and tracks product
 * selection, discount and free-delivery figures for data binding. loadBid attaches bidCallback to
 * the repository's LiveData with observeForever. On success the bid goes to bidData and its
 * product count to productCount, and then the callback detaches. buildCart takes a bid, stores it,
 * clears every product's check flag and fills itemCount. updateSelectionState and
 * collectSelectedIds then read the same cart rows. Notes and checkout are fetched as plain
 * LiveData that the caller observes.
 */
package me.codeline.toothpick.data.viewmodel.bids;

import android.content.Context;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.payload.ResultObserver;
import app.result.Resource;
import app.repository.AccountRepository;
import app.repository.BidRepository;

import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.bid.Bid;
import me.codeline.toothpick.data.model.bid.BidCart;
import me.codeline.toothpick.data.model.bid.BidCartHeader;
import me.codeline.toothpick.data.model.bid.BidProduct;
import me.codeline.toothpick.data.model.checkout.Checkout;
import me.codeline.toothpick.data.model.user.Currency;
import me.codeline.toothpick.data.model.user.User;
import me.codeline.toothpick.data.viewmodel.PagedViewModel;

public class BidViewModel extends PagedViewModel {

    private BidRepository repository;
    private AccountRepository userRepository;
    private LiveData<Resource<Bid>> bidResource;

    private int bidId;
    private Bid bid;
    private double discount;
    private double bidTotal;
    private double savings = 0.0;

    private boolean updating;
    private int productCount;
    private int itemCount;
    private boolean anyProductSelected;

    private boolean forceReload = false;

    HashMap<Integer, ArrayList<Integer>> groupedIds = new HashMap<>();

    private MutableLiveData<Bid> bidData = new MutableLiveData<>();

    public BidViewModel(BidRepository repository, AccountRepository userRepository, int bidId) {
        this.repository = repository;
        this.userRepository = userRepository;
        this.bidId = bidId;
        loadBid(bidId);
    }

    /**
     * Detaches after its first success or error, so each loadBid call delivers one result.
     * bid.getProducts() must not be null, because its size is counted here.
     */
    private ResultObserver<Bid> bidCallback = new ResultObserver<Bid>() {
        @Override
        public void onError(Exception exception) {
            postResult(false, exception);
            removeBidObserver();
        }

        @Override
        public void onSuccess(Bid bid) {
            postResult(false, null);
            bidData.postValue(bid);
            setProductCount(bid.getProducts().size());
            removeBidObserver();
        }
    };

    private void observeBid() {
        bidResource.observeForever(bidCallback);
    }


    /**
     * The output depends only on the arguments. When bidTotal equals or passes freeDeliveryAbove,
     * for example 50 against 50, the free-delivery text is shown instead of the shortfall.
     */
    public static void bindTotal(TextView priceTextView, double freeDeliveryAbove, double bidTotal, Currency currency) {
        if (bidTotal < freeDeliveryAbove) {
            // The shortfall is printed with two decimals, so 50 minus 37.5 shows as 12.50 with no
            // grouping.
            priceTextView.setText(priceTextView.getContext().getString(R.string.add) + " " + currency.getSymbol() + new DecimalFormat("0.00").format(freeDeliveryAbove - bidTotal) + " " + priceTextView.getContext().getString(R.string.to_get_free_delivery));
        } else {
            priceTextView.setText(priceTextView.getContext().getString(R.string.free_delivery_available));
        }
    }

    private void removeBidObserver() {
        bidResource.removeObserver(bidCallback);
    }

    private LiveData<Resource<Bid>> loadBid(int bidId) {
        if (repository != null) {
            postResult(true, null);
            // Detaching the old source first keeps a late result from an earlier load from
            // reaching bidCallback.
            if (bidResource != null) {
                removeBidObserver();
            }
            bidResource = repository.getBid(bidId);
            observeBid();
            return bidResource;
        } else {
            return new MutableLiveData<>();
        }
    }

    public int getItemCount() {
        return itemCount;
    }

    public LiveData<User> getUser() {
        return userRepository.getUser();
    }


    /**
     * Every product's check flag is cleared here, so rebuilding the cart drops any selection made
     * on the old rows.
     */
    public ArrayList<BidCart> buildCart(Bid bid) {
        setBid(bid);
        int items = 0;
        // bidTotal holds the bid's free-delivery threshold, not a sum of product prices.
        setBidTotal(bid.getFreeDeliveryAbove());
        HashMap<String, ArrayList<BidProduct>> products = new HashMap<>();
        BidProduct bidProduct;

        // Rejected products still appear in the cart but add nothing to items. For example, a
        // product of quantity 3 with 1 free, plus a rejected product of quantity 2, gives items =
        // 4.
        for (final BidProduct product : bid.getProducts()) {
            if (product.isRejected()) {
                bidProduct = product;
                bidProduct.setChecked(false);
            } else {
                bidProduct = product;
                bidProduct.setChecked(false);
                items += bidProduct.getQuantity() + bidProduct.getFreeQuantity();
            }
            // Products with no product detail get no cart row, although a non-rejected one still
            // counts toward items.
            if (bidProduct.getProduct() != null) {
                String key = bidProduct.getProduct().getSupplier().getName();
                if (products.containsKey(key)) {
                    products.get(key).add(bidProduct);
                } else {
                    // The new supplier group's list starts with the loop's product, which is the
                    // same object as bidProduct.
                    products.put(key, new ArrayList<BidProduct>() {{
                        add(product);
                    }});
                }
            }
        }
        ArrayList<BidCart> terminals = new ArrayList<>();
        // HashMap iteration order decides the order of the supplier groups, so they are not sorted
        // and may differ from the order in the bid. Each group is a header row titled with the
        // supplier name, followed by that supplier's products.
        for (Map.Entry<String, ArrayList<BidProduct>> entry : products.entrySet()) {
            String key = entry.getKey();
            ArrayList<BidProduct> bidProducts = entry.getValue();
            final BidCartHeader header = new BidCartHeader();
            header.setTitle(key);
            terminals.add(header);
            terminals.addAll(bidProducts);
        }
        setItemCount(items);
        return terminals;
    }

    /**
     * Only product rows are examined. The flag becomes true at the first checked product and ends
     * false if every product is unchecked; a list with no product rows leaves it unchanged. For
     * rows [header, unchecked, checked] it is set to false and then to true before the loop stops.
     */
    public void updateSelectionState(List<BidCart> values) {
        for (BidCart value : values) {
            // type 1 marks a product row
            if (value.getType() == 1) {
                BidProduct product = (BidProduct) value;
                if (product.isChecked()) {
                    setAnyProductSelected(true);
                    break;
                } else {
                    setAnyProductSelected(false);
                }
            }

        }
    }

    /**
     * Needs a bid stored first by buildCart or setBid, because the field starts out null.
     */
    public boolean isPendingApproval() {
        return bid.getStatus() == Bid.Status.PENDING_APPROVAL.getValue();
    }

    public boolean isAnyProductSelected() {
        return anyProductSelected;
    }

    /**
     * The bid can go to checkout once a product is selected.
     */
    public boolean isActionEnabled() {
        return anyProductSelected;
    }

    /**
     * The discount card is shown when the discount applies.
     */
    public boolean isShowCard() {
        return isDiscountApplicable();
    }

    /**
     * The discount percentage shown on the card.
     */
    public double getAmount() {
        return getDiscount();
    }

    /**
     * The card's text for the discount.
     */
    public String getStringProducts(Context context) {
        return formatDiscountText(context);
    }

    /**
     * The amount above which delivery is free (kept with setBidTotal), for the free delivery hint.
     */
    public double getHighest() {
        return getBidTotal();
    }

    public boolean isDiscountApplicable() {
        // Both a non-zero discount and a non-zero product count are required. The discount changes
        // only through setDiscount, and productCount is set when a bid loads.
        return (getDiscount() != 0.0 && getProductCount() != 0);
    }

    public String formatDiscountText(Context context) {
        // The pattern "#.##" keeps at most two decimals and drops trailing zeros, so 12.5 gives
        // "12.5" and 10.0 gives "10". String.format then substitutes the result into the string
        // resource.
        DecimalFormat df2 = new DecimalFormat("#.##");
        String formatValue = df2.format(getDiscount());
        return String.format(context.getString(R.string.enjoy_percentage_off_on_your_order), formatValue);
    }

    // Note data
    public LiveData<Resource<String>> loadNote(int bidId) {
        // Returns the repository's LiveData directly, without a callback or postResult, so the
        // caller must observe it; without a repository the LiveData never emits.
        if (repository != null) {
            return repository.getBidMessage(bidId);
        } else {
            return new MutableLiveData<>();
        }
    }

    // Checkout
    public LiveData<Resource<Checkout>> loadCheckout(int bidId, ArrayList<Integer> productIds) {
        // Also handed to the caller to observe. productIds can be a list such as the one
        // collectSelectedIds builds from the cart rows.
        if (repository != null) {
            return repository.createBidCheckout(bidId, productIds);
        } else {
            return new MutableLiveData<>();
        }
    }

    /**
     * Requests the same bidId again after the parent's reset, and the result again arrives through
     * bidCallback into bidData.
     */
    public void reload() {
        reset();
        bidResource = loadBid(bidId);
        observeBid();
    }

    public void setForceReload(boolean forceReload) {
        this.forceReload = forceReload;
    }


    @Bindable
    public double getSavings() {
        return savings;
    }

    public void setSavings(double savings) {
        this.savings = savings;
        notifyPropertyChanged(156);
    }

    public void setBid(Bid bid) {
        this.bid = bid;
        notifyPropertyChanged(14);
    }

    public void setAnyProductSelected(boolean anyProductSelected) {
        this.anyProductSelected = anyProductSelected;
        notifyPropertyChanged(35);
    }

    public void setDiscount(double discount) {
        this.discount = discount;
        notifyPropertyChanged(55);
    }

    /**
     * Unlike the other setters, this one sends no property-change notification.
     */
    public void setBidTotal(double bidTotal) {
        this.bidTotal = bidTotal;
    }


    /**
     * isDiscountApplicable reads this count, so setting it can change whether the discount
     * applies.
     */
    public void setProductCount(int productCount) {
        this.productCount = productCount;
        notifyPropertyChanged(134);
        notifyPropertyChanged(159);
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
        notifyPropertyChanged(180);
    }

    @Override
    @Bindable
    public boolean isRefreshing() {
        return updating;
    }

    @Override
    public void setRefreshing(boolean updating) {
        this.updating = updating;
        notifyPropertyChanged(97);
    }

    public MutableLiveData<Bid> getBidData() {
        return bidData;
    }

    public int getBidId() {
        return bidId;
    }

    @Bindable
    public Bid getBid() {
        return bid;
    }

    @Bindable
    public double getDiscount() {
        return discount;
    }

    public double getBidTotal() {
        return bidTotal;
    }

    public HashMap<Integer, ArrayList<Integer>> getGroupedIds() {
        return groupedIds;
    }


    @Bindable
    public int getProductCount() {
        return productCount;
    }


    /**
     * Returns the ids of checked product rows in list order and skips header rows. For [header,
     * checked id 7, unchecked id 9] it returns [7]; an empty or all-unchecked list gives an empty
     * list.
     */
    public ArrayList<Integer> collectSelectedIds(List<BidCart> cartContents) {
        ArrayList<Integer> selectedIds = new ArrayList<>();
        for (BidCart bidProduct : cartContents) {
            if (bidProduct.getType() == 1) {
                BidProduct product = (BidProduct) bidProduct;
                boolean isChecked = product.isChecked();
                if (isChecked) {
                    selectedIds.add(product.getId());
                }
            }
        }
        return selectedIds;
    }

}
