/*
 * Loads quote-request entries (Bulk) from BulkRepository and observes the result once. It flattens
 * them into a list of a CartHeader plus that group's items, grouped under one fixed key when an
 * item has a group uuid and otherwise by supplier name. While grouping, it keeps a QuantityState
 * per group that counts approved non-free items against the number of non-free items. updateTotal
 * later compares these two counts to set the selection of free items. loadBulks must run before
 * the callback or removeCallback, since both use bulkSource. The class also holds screen state
 * (approved, refreshing, status choice) and reports each change through notifyPropertyChanged.
 */
package me.codeline.toothpick.data.viewmodel.bulk;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.payload.ResultObserver;
import app.repository.BulkRepository;

import app.result.Resource;

import me.codeline.toothpick.data.model.bulk.Bulk;
import me.codeline.toothpick.data.model.cart.Cart;
import me.codeline.toothpick.data.model.cart.CartHeader;
import me.codeline.toothpick.data.model.checkout.Checkout;
import me.codeline.toothpick.data.model.product.Product;
import me.codeline.toothpick.data.viewmodel.PagedViewModel;

public class BulkFragmentViewModel extends PagedViewModel {
    private boolean approved;
    private boolean loading;
    private Product product;
    private int quantity;
    private MutableLiveData<ArrayList<Cart>> cartLiveData = new MutableLiveData<>();
    private Bulk.BulkStatus status;
    /**
     * Fixed two-entry list from Arrays.asList, so its size cannot change; setStatus walks it to
     * clear the selection of every status but the chosen one.
     */
    private final List<Bulk.BulkStatus> statuses = Arrays.asList(Bulk.BulkStatus.PENDING, Bulk.BulkStatus.CONFIRMED);
    /**
     * Stays -1 until the first successful load sets it to the size of the returned list.
     */
    private int bulkCount = -1;
    private LiveData<Resource<ArrayList<Bulk>>> bulkSource;
    private BulkRepository repository;
    /**
     * Uses the same keys as groupedBulks and is rebuilt on each groupBulks call; updateTotal reads
     * it afterwards.
     */
    private Map<String, Bulk.QuantityState> bulkTotals = new HashMap<>();

    public BulkFragmentViewModel(BulkRepository repository) {
        this.repository = repository;
        status = Bulk.BulkStatus.PENDING;
    }

    /**
     * observeForever has no lifecycle owner, so the observer stays attached until removeCallback
     * runs; bulkSource must already be set.
     */
    private void observeCallback(){
        //register observer for data
        bulkSource.observeForever(bulkCallback);
    }

    /**
     * Detaches itself after the first result, error or success, so each loadBulks call delivers at
     * most one update; postResult(false, ...) ends the loading state in both branches.
     */
    private ResultObserver<ArrayList<Bulk>> bulkCallback =  new ResultObserver<ArrayList<Bulk>>() {
        @Override
        public void onError(Exception e) {
            postResult(false,e);
            //unregister observer
            removeCallback();
        }

        @Override
        public void onSuccess(ArrayList<Bulk> data) {
            postResult(false,null);
            // The count uses the raw list size, so null entries that groupBulks skips are still
            // counted.
            setBulkCount(data.size());
            cartLiveData.postValue(groupBulks(data));

            //unregister observer
            removeCallback();
        }
    };

    private void removeCallback(){
        bulkSource.removeObserver(bulkCallback);
    }

    /**
     * Reused between calls and cleared first; each Bulk holds a reference to its group's list, so
     * later additions to a group show up in earlier items' lists too.
     */
    HashMap<String,ArrayList<Bulk>> groupedBulks = new HashMap<>();
    public ArrayList<Cart> groupBulks(List<Bulk> data){
        groupedBulks.clear();
        bulkTotals.clear();

        for (Bulk item :
                data) {
            if (item != null){
                // Every item with a group uuid falls into one shared group; other items need a
                // non-null product and supplier to give their key.
                String key = item.getGroupUuid() != null ? "Northwind" : item.getProduct().getSupplier().getName();

                if (groupedBulks.containsKey(key))
                {
                    //add item to the group
                    ArrayList<Bulk> bulks = groupedBulks.get(key);
                    item.setBulks(bulks);
                    bulks.add(item);
                }else {
                    // Anonymous ArrayList subclass whose initializer adds the first item, where
                    // this refers to the new list handed to setBulks.
                    groupedBulks.put(key, new ArrayList<Bulk>() {
                        {
                            add(item);
                            item.setBulks(this);
                        }
                    });                }


                Bulk.QuantityState quantityState = bulkTotals.get(key);

                if (quantityState == null) {
                    quantityState = new Bulk.QuantityState(0,0);
                    bulkTotals.put(key, quantityState);
                }

                //check items approved and not marked as free
                if (item.getStatus() == Bulk.Status.APPROVED.getValue()){
                    item.setChecked(true);
                    setApproved(true);
                    if (item.getProductType() != Bulk.Type.FREE_WITH_QUOTE_REQUEST_PRODUCT.getValue()){
                        quantityState.increment();
                    }
                }
                item.setState(quantityState);

                // A free item marks its group as selectable and copies its own checked flag into
                // the selection; every non-free item raises the limit by one. For example, three
                // non-free items with two approved plus one free item give limit 3 and count 2.
                if (item.getProductType() == Bulk.Type.FREE_WITH_QUOTE_REQUEST_PRODUCT.getValue()){
                    //select state of bulk
                    quantityState.setSelected(true);
                    quantityState.getSelection().set(item.isChecked());
                    item.bindSelection();
                } else {
                    quantityState.setLimit(quantityState.getLimit() + 1);
                }
            }
        }

        //list has been grouped, now items can be added
        ArrayList<Cart> items = new ArrayList<>();
        // HashMap iteration order is unspecified, so the order of groups in the result can differ
        // between loads.
        for (Map.Entry<String, ArrayList<Bulk>> bulkEntry :
                groupedBulks.entrySet()) {
            String key = bulkEntry.getKey();
            ArrayList<Bulk> currBulks = bulkEntry.getValue();
            //add header
            CartHeader header = new CartHeader();
            header.setTitle(key);
            items.add(header);
            //add product bulks
            items.addAll(currBulks);
        }
        return items;
    }

    public boolean isApproved() {
        return approved;
    }

    /**
     * The approved quotes can be loaded again from the retry button.
     */
    public boolean canRetry() {
        return approved;
    }

    /**
     * The number of quotes shown (the bulk count); -1 until the first load.
     */
    public int getItemCount() {
        return bulkCount;
    }

    public void setBulkCount(int bulkCount) {
        this.bulkCount = bulkCount;
        notifyPropertyChanged(17);
    }

    public void setApproved(boolean approved) {
        this.approved = approved;
        notifyPropertyChanged(23);
    }

    public void setProduct(Product product) {
        this.product = product;
        notifyPropertyChanged(129);
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    /**
     * Marks the given status selected first, then clears every other entry in statuses; the loop
     * skips the given status, so it stays selected.
     */
    public void setStatus(Bulk.BulkStatus status) {
        this.status = status;
        notifyPropertyChanged(157);
        status.setSelected(true);
        for (Bulk.BulkStatus bulkStatus :
                getStatuses()) {
            if (!status.equals(bulkStatus)){
                bulkStatus.setSelected(false);
            }
        }
    }

    @Override
    public boolean isRefreshing() {
        return loading;
    }

    @Override
    public void setRefreshing(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(97);
    }

    public LiveData<Resource<String>> loadString(int collectionId, int quantity){
        return repository.getBulkMessage(collectionId,quantity);
    }


    public LiveData<Resource<Checkout>> checkout(List<Integer> selectedItems){
        return repository.createBulkCheckout(-1,selectedItems);
    }

    /**
     * Reports loading and detaches from any earlier source so its late result is ignored, then
     * observes the new source. The source is also returned so callers can observe it. With no
     * repository, it returns an empty LiveData that never emits, and no loading state is posted.
     */
    public LiveData<Resource<ArrayList<Bulk>>> loadBulks(boolean page){
        if (repository != null){
            postResult(true,null);
            if (bulkSource != null) removeCallback();
            bulkSource = repository.getBulks(page);
            observeCallback();

            return bulkSource;
        }else {
            return new MutableLiveData<>();
        }
    }

    public MutableLiveData<ArrayList<Cart>> getCartLiveData() {
        return cartLiveData;
    }

    public int getBulkCount() {
        return bulkCount;
    }

    public Product getProduct() {
        return product;
    }

    public int getQuantity() {
        return quantity;
    }

    public Bulk.BulkStatus getStatus() {
        return status;
    }

    public List<Bulk.BulkStatus> getStatuses() {
        return statuses;
    }

    public Map<String, Bulk.QuantityState> getBulkTotals() {
        return bulkTotals;
    }

    /**
     * Finds the group by the same key rule as groupBulks; only groups containing a free item
     * change. Their selection turns true exactly when count equals limit: with limit 3, count 2
     * gives false and count 3 gives true.
     */
    public void updateTotal(Bulk model) {
        String key = model.getGroupUuid() != null ? "Northwind" : model.getProduct().getSupplier().getName();
        Bulk.QuantityState state = bulkTotals.get(key);

        if(state != null && state.isSelected()){
            state.getSelection().set(state.getCount() == state.getLimit());
        }
    }
}
