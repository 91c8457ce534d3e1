/*
 * Loads a wallet summary, paged order lists, paged payment items and single contact order or
 * payment records from OrderRepository2, and republishes each successful payload in its own
 * MutableLiveData for the UI. Each fetch method takes a fresh LiveData holder from the repository,
 * keeps it in a field and attaches a matching ResultObserver with observeForever. That observer
 * reports the outcome through postResult and setRefreshing, posts the payload on success and then
 * detaches itself, so each holder is watched until its first success or error. The constructor's
 * flags fix which lists load at construction, on refresh() and on nextPage().
 */
package app.wallet.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import app.api.payload.ResultObserver;
import app.repository.OrderRepository2;
import me.codeline.toothpick.data.model.wallet.ContactPaymentItem;
import me.codeline.toothpick.data.model.order.ContactOrder;
import me.codeline.toothpick.data.model.order.ContactPayment;
import me.codeline.toothpick.data.model.order.Order;
import me.codeline.toothpick.data.model.user.User;
import me.codeline.toothpick.data.model.wallet.ContactPaymentDetails;
import me.codeline.toothpick.data.model.wallet.Wallets;
import me.codeline.toothpick.data.viewmodel.PagedViewModel;
import app.result.Resource;

public class WalletViewModel extends PagedViewModel {

    private OrderRepository2 repository;
    /**
     * Set once in the constructor, these decide which requests loadInitial starts and which lists
     * nextPage advances; wallets load only in loadInitial.
     */
    private boolean loadWallets, loadOrders, loadItems;

    /**
     * Current repository holders: each fetch replaces its field, and the matching callback removes
     * itself from whatever holder the field points to when the result arrives.
     */
    private LiveData<Resource<Wallets>> walletLiveData;
    private LiveData<Resource<ArrayList<Order>>> ordersLiveData;
    private LiveData<Resource<ArrayList<ContactPaymentItem>>> itemsLiveData;
    private LiveData<Resource<ContactOrder>> contactOrderLiveData;
    private LiveData<Resource<ContactPayment>> contactPaymentLiveData;
    private LiveData<Resource<ContactPaymentDetails>> contactPaymentDetailsLiveData;

    /**
     * Filled only by the callbacks' onSuccess via postValue, which may be called from any thread
     * and delivers on the main thread; errors leave the last value in place.
     */
    private MutableLiveData<Wallets> walletsResult = new MutableLiveData<>();
    private MutableLiveData<List<Order>> ordersResult = new MutableLiveData<>();
    private MutableLiveData<List<ContactPaymentItem>> itemsResult = new MutableLiveData<>();
    private MutableLiveData<ContactOrder> contactOrderResult = new MutableLiveData<>();
    private MutableLiveData<ContactPayment> contactPaymentResult = new MutableLiveData<>();
    private MutableLiveData<ContactPaymentDetails> contactPaymentDetailsResult = new MutableLiveData<>();
    private MutableLiveData<User> userResult = new MutableLiveData<>();

    /**
     * pageIndex, pageSize and hasMore2 are only stored and returned for callers; the fetches use
     * getPage() and fixed sizes instead.
     */
    private int pageIndex;
    private int pageSize;
    private boolean hasMore2;
    private boolean started = false;

    public WalletViewModel(OrderRepository2 repository, boolean loadWallets, boolean loadItems, boolean loadOrders, boolean refresh) {
        this.repository = repository;
        this.loadWallets = loadWallets;
        this.loadOrders = loadOrders;
        this.loadItems = loadItems;

        // Runs after all field initializers, so the callback fields below are already set when
        // loadInitial attaches them.
        loadInitial(refresh);
    }

    /**
     * Starts loading the content enabled for this view model.
     */
    private void loadInitial(boolean refresh) {
        if (loadWallets) {
            // fetchWallets attaches its own observer, unlike fetchOrders and fetchItems, whose
            // holders are observed here.
            fetchWallets();
        }

        if (loadOrders) {
            // If the repository is null this gets an empty MutableLiveData that never emits, so
            // the observer stays attached to it.
            ordersLiveData = fetchOrders(refresh);
            observeOrders();
        }

        if (loadItems) {
            itemsLiveData = fetchItems(refresh);
            observeItems();
        }
    }

    private void observeContactOrder() {
        contactOrderLiveData.observeForever(contactOrderCallback);
    }

    private void observeContactPaymentDetails() {
        contactPaymentDetailsLiveData.observeForever(contactPaymentDetailsCallback);
    }

    private void observeContactPayment() {
        contactPaymentLiveData.observeForever(contactPaymentCallback);
    }

    private void observeOrders() {
        ordersLiveData.observeForever(ordersCallback);
    }

    private void observeItems() {
        itemsLiveData.observeForever(itemsCallback);
    }

    private void observeWallets() {
        walletLiveData.observeForever(walletCallback);
    }

    private void unobserveWallets() {
        walletLiveData.removeObserver(walletCallback);
    }
    private void unobserveOrders() {
        ordersLiveData.removeObserver(ordersCallback);
    }
    private void unobserveItems() {
        itemsLiveData.removeObserver(itemsCallback);
    }

    private void unobserveContactOrder() {
        contactOrderLiveData.removeObserver(contactOrderCallback);
    }

    private void unobserveContactPayment() {
        contactPaymentLiveData.removeObserver(contactPaymentCallback);
    }

    private void unobserveContactPaymentDetails() {
        contactPaymentDetailsLiveData.removeObserver(contactPaymentDetailsCallback);
    }

    /**
     * Wallet requests never set the refreshing flag, so this callback leaves it alone; it detaches
     * after the first success or error.
     */
    private ResultObserver<Wallets> walletCallback = new ResultObserver<Wallets>() {
        @Override
        public void onError(Exception exception) {
            postResult(false, exception);
            unobserveWallets();
        }

        @Override
        public void onSuccess(Wallets wallets) {
            postResult(false, null);
            walletsResult.postValue(wallets);
            unobserveWallets();
        }
    };

    private ResultObserver<ArrayList<Order>> ordersCallback = new ResultObserver<ArrayList<Order>>() {
        @Override
        public void onError(Exception exception) {
            postResult(false, exception);
            setRefreshing(false);
            unobserveOrders();
        }

        @Override
        public void onSuccess(ArrayList<Order> orders) {
            // Posts only this page's list as the repository returned it; nothing here appends it
            // to earlier pages.
            postResult(false, null);

            ordersResult.postValue(orders);
            setRefreshing(false);
            unobserveOrders();
        }
    };

    private ResultObserver<ArrayList<ContactPaymentItem>> itemsCallback = new ResultObserver<ArrayList<ContactPaymentItem>>() {
        @Override
        public void onError(Exception exception) {
            postResult(false, exception);
            setRefreshing(false);
            unobserveItems();
        }

        @Override
        public void onSuccess(ArrayList<ContactPaymentItem> items) {
            postResult(false, null);
            setRefreshing(false);

            itemsResult.postValue(items);
            unobserveItems();
        }
    };

    /**
     * Same pattern for one-off lookups by id: each result clears the refreshing flag, although the
     * fetch set it only when getPage() was 1.
     */
    private ResultObserver<ContactOrder> contactOrderCallback = new ResultObserver<ContactOrder>() {
        @Override
        public void onError(Exception exception) {
            postResult(false, exception);
            setRefreshing(false);
            unobserveContactOrder();
        }

        @Override
        public void onSuccess(ContactOrder contactOrder) {
            postResult(false, null);
            setRefreshing(false);

            contactOrderResult.postValue(contactOrder);
            unobserveContactOrder();
        }
    };

    private ResultObserver<ContactPayment> contactPaymentCallback = new ResultObserver<ContactPayment>() {
        @Override
        public void onError(Exception exception) {
            postResult(false, exception);
            setRefreshing(false);
            unobserveContactPayment();
        }

        @Override
        public void onSuccess(ContactPayment contactPayment) {
            postResult(false, null);
            setRefreshing(false);

            contactPaymentResult.postValue(contactPayment);
            unobserveContactPayment();
        }
    };

    private ResultObserver<ContactPaymentDetails> contactPaymentDetailsCallback = new ResultObserver<ContactPaymentDetails>() {
        @Override
        public void onError(Exception exception) {
            postResult(false, exception);
            setRefreshing(false);
            unobserveContactPaymentDetails();
        }

        @Override
        public void onSuccess(ContactPaymentDetails details) {
            postResult(false, null);
            setRefreshing(false);

            contactPaymentDetailsResult.postValue(details);
            unobserveContactPaymentDetails();
        }
    };


    /**
     * Returns a LiveData object directly from the repository.
     */
    public LiveData<Resource<ArrayList<Order>>> fetchOrders(boolean refresh) {
        if (repository != null) {
            // Signals loading before the request; the callbacks later call postResult(false, ...)
            // with the exception or null.
            postResult(true, null);

            int page = getPage();
            // Only the first page shows the refresh indicator, so loading further pages does not
            // trigger it.
            if (page == 1) {
                setRefreshing(true);
            }

            // Page size is 20 when refresh is true and 3 otherwise: a view model built with
            // refresh false asks for 3 orders, while nextPage and refresh() always pass true and
            // ask for 20. The first argument is true on every call.
            ordersLiveData = repository.getOrders(true, refresh? 20 : 3, page);

            // The caller must attach ordersCallback; this method does not observe the holder.
            return ordersLiveData;
        }
        return new MutableLiveData<>();
    }

    public LiveData<Resource<ArrayList<ContactPaymentItem>>> fetchItems(boolean refresh) {
        if (repository != null) {
            postResult(true, null);

            int page = getPage();
            if (page == 1) {
                setRefreshing(true);
            }

            // Uses the same 20 or 3 page size rule as fetchOrders.
            itemsLiveData = repository.getOrderDetails(refresh? 20 : 3, page);
            return itemsLiveData;
        }
        return new MutableLiveData<>();
    }

    public LiveData<Resource<ContactPaymentDetails>> fetchContactPaymentDetails(int id) {
        if (repository != null) {
            postResult(true, null);

            // The page number only decides whether refreshing is shown; the request itself depends
            // only on id.
            int page = getPage();
            if (page == 1) {
                setRefreshing(true);
            }

            contactPaymentDetailsLiveData = repository.getPaymentDetails(id);
            // Observed here, so callers may use either the returned holder or
            // getContactPaymentDetailsResult; the callback detaches after the first success or
            // error.
            observeContactPaymentDetails();

            return contactPaymentDetailsLiveData;
        }
        return new MutableLiveData<>();
    }

    public LiveData<Resource<ContactPayment>> fetchContactPayment(int id) {
        if (repository != null) {
            postResult(true, null);

            int page = getPage();
            if (page == 1) {
                setRefreshing(true);
            }

            contactPaymentLiveData = repository.getContactPayment(id);
            observeContactPayment();

            return contactPaymentLiveData;
        }
        return new MutableLiveData<>();
    }

    public LiveData<Resource<ContactOrder>> fetchContactOrder(int id) {
        if (repository != null) {
            postResult(true, null);

            int page = getPage();
            if (page == 1) {
                setRefreshing(true);
            }

            contactOrderLiveData = repository.getContactOrder(id);
            observeContactOrder();

            return contactOrderLiveData;
        }
        return new MutableLiveData<>();
    }

    public LiveData<Resource<Wallets>> fetchWallets() {
        if (repository != null) {
            postResult(true, null);
            // Not paged: the wallet request takes no page or size.
            walletLiveData = repository.getWallets();
            observeWallets();
            return walletLiveData;
        }
        return new MutableLiveData<>();
    }

    public MutableLiveData<ContactOrder> getContactOrderResult() {
        return contactOrderResult;
    }

    public int getPageSize() {
        return pageSize;
    }

    public MutableLiveData<ContactPayment> getContactPaymentResult() {
        return contactPaymentResult;
    }

    public MutableLiveData<ContactPaymentDetails> getContactPaymentDetailsResult() {
        return contactPaymentDetailsResult;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public MutableLiveData<List<Order>> getOrdersResult() {
        return ordersResult;
    }

    public MutableLiveData<List<ContactPaymentItem>> getItemsResult() {
        return itemsResult;
    }

    public MutableLiveData<User> getUserResult() {
        return userResult;
    }

    public MutableLiveData<Wallets> getWalletsResult() {
        return walletsResult;
    }

    public boolean isHasMore() {
        return hasMore2;
    }

    /**
     * Calls the inherited reset() and then reloads every enabled source with refresh true, so list
     * pages request 20 entries.
     */
    public void refresh() {
        reset();
        loadInitial(true);
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setHasMore2(boolean hasMore) {
        this.hasMore2 = hasMore;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    @Override
    public void nextPage() {
        // The inherited step runs first, so the getPage() calls inside fetchOrders and fetchItems
        // see whatever it changed; a page of 1 there would also turn refreshing on.
        super.nextPage();
        if(loadOrders) {
            // The callback leaves the previous holder before the new one is fetched, so a late
            // result of the previous page can't detach it from the new one.
            unobserveOrders();
            ordersLiveData = fetchOrders(true);
            observeOrders();
        }

        // Items follow the same detach, fetch and attach order as orders.
        if(loadItems) {
            unobserveItems();
            itemsLiveData = fetchItems(true);
            observeItems();
        }
    }
}
