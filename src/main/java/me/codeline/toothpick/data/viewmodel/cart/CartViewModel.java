/*
 * Holds the cart screen state. It loads CartData through CartRepository, observes the result once,
 * and publishes it to cartData along with the item count. groupCartProducts turns that data into a
 * supplier-grouped list of headers and products, stores the subtotal and the free-delivery
 * threshold, and writes the summed quantity into the stored user's cart count. Other methods track
 * selected item ids and move products out of the cart into a product list and a JSON array of
 * their ids. Loading starts in the constructor.
 */
package me.codeline.toothpick.data.viewmodel.cart;

import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.payload.ResultObserver;

import app.repository.AccountRepository;
import app.repository.CartRepository;
import app.repository.ProductRepository;

import app.result.Resource;

import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.cart.Cart;
import me.codeline.toothpick.data.model.cart.CartData;
import me.codeline.toothpick.data.model.cart.CartHeader;
import me.codeline.toothpick.data.model.cart.CartProduct;
import me.codeline.toothpick.data.model.checkout.Checkout;
import me.codeline.toothpick.data.model.product.Product;
import me.codeline.toothpick.data.model.user.Currency;
import me.codeline.toothpick.data.model.user.User;
import me.codeline.toothpick.data.viewmodel.PagedViewModel;

import org.json.JSONArray;

public class CartViewModel extends PagedViewModel {
    private MutableLiveData<CartData> cartData = new MutableLiveData<>();
    private JSONArray cartJson = new JSONArray();
    /**
     * Stays -1 until the first successful load.
     */
    private int itemCount = -1;
    private float subtotal;
    private int quantity = -1;
    private boolean includeTax = false;
    private boolean enabled = true;
    private List<Product> products = new ArrayList<>();
    private boolean freeDelivery = false;
    private double grandTotal;
    private double cartTotal;
    private ArrayList<Integer> itemIds = new ArrayList<>();


    private AccountRepository userRepository;
    private ProductRepository dataRepository;
    private LiveData<Resource<CartData>> cartSource;
    private CartRepository cartRepository;

    /**
     * Calling loadCart here starts the fetch as soon as the view model is created, so observers of
     * cartData get data without a separate trigger.
     */
    public CartViewModel(AccountRepository userRepository, ProductRepository dataRepository, CartRepository cartRepository) {
        this.userRepository = userRepository;
        this.dataRepository = dataRepository;
        this.cartRepository = cartRepository;
        loadCart();
    }

    private ArrayList<Integer> getItemIds() {
        return itemIds;
    }

    private void observeCallback(){
        //register observer for data
        cartSource.observeForever(cartCallback);
    }

    /**
     * Runs once per load: it ends the loading state, publishes the data and count, then detaches
     * itself.
     */
    private ResultObserver<CartData> cartCallback =  new ResultObserver<CartData>() {
        @Override
        public void onError(Exception e) {
            postResult(false,e);
            //unregister observer
            removeCallback();
        }

        @Override
        public void onSuccess(CartData data) {
            postResult(false,null);
            cartData.postValue(data);

            // Counts every cart product, including entries without a product that
            // groupCartProducts leaves out.
            setItemCount(data.getCartProducts().size());

            //unregister observer
            removeCallback();
        }
    };

    /**
     * show hint on how close to free delivery this cart is
     * @param textView view to be binded
     * @param deliveryAbove amount for free delivery
     * @param subTotal amount of cart
     * @param currency currency of cart items
     */
    public static void bindTotal(TextView textView, double deliveryAbove, float subTotal, Currency currency){
        // Below the threshold, the text shows the shortfall to two decimals: a threshold of 50 and
        // a subtotal of 42.5 show the add text, the symbol, "7.50" and the free-delivery hint; an
        // equal or higher subtotal shows the free-delivery-available text.
        if (subTotal < deliveryAbove)
            textView.setText(textView.getContext().getString(R.string.add) + ' ' + currency.getSymbol() + new DecimalFormat("0.00").format(deliveryAbove - subTotal) + ' ' + textView.getContext().getString(R.string.to_get_free_delivery));
        else
            textView.setText(textView.getContext().getString(R.string.free_delivery_available) );
    }

    private void removeCallback(){
        cartSource.removeObserver(cartCallback);
    }

    public List<Product> getProducts() {
        return products;
    }

    public LiveData<User> getUser() {
        return userRepository.getUser();
    }

    public ArrayList<Cart> groupCartProducts(CartData data) {
        setSubtotal(data.getTotal());
        // cartTotal receives the free-delivery threshold from the data, not a sum of items.
        setCartTotal(data.getFreeDeliveryAbove());

        //group products by supplier
        HashMap<String,ArrayList<CartProduct>> groupedList = new HashMap<>();

        // Sums quantities of entries that have a product; quantities 3 and 1 give 4, which becomes
        // the user's cart count.
        int productQuantity = 0;
        for (CartProduct item :
                data.getCartProducts()) {
            if (item.getProduct() != null)
            {
                // Each product needs a non-null supplier, whose name keys the group.
                String key = item.getProduct().getSupplier().getName();

                if (groupedList.containsKey(key)){
                    ArrayList<CartProduct> products = groupedList.get(key);
                    products.add(item);
                } else {
                    groupedList.put(key, new ArrayList<CartProduct>(){
                        {
                            add(item);
                        }
                    } );
                }
                productQuantity += item.getQuantity();
            }
        }

        //list has been grouped, now items can be added
        ArrayList<Cart> items = new ArrayList<>();
        items.clear();
        for (Map.Entry<String, ArrayList<CartProduct>> cartProductEntry :
                groupedList.entrySet()) {
            String key = cartProductEntry.getKey();
            ArrayList<CartProduct> products = cartProductEntry.getValue();

            //add header
            CartHeader header = new CartHeader();
            header.setTitle(key);
            items.add(header);

            //add supplier's products
            items.addAll(products);
        }


        updateUserPoints(productQuantity);

        return items;
    }
    /**
     * Returns true at the first type-1 entry whose product is out of stock; the type check skips
     * headers.
     */
    public boolean hasUnavailableProduct(List<Cart> data){
        for (Cart item :
                data) {
            if (item.getType() == 1){
                if (!((CartProduct)item).getProduct().isInStock()){
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isFreeDelivery() {
        return freeDelivery;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * For each CartProduct, lowers the user's cart count by the product's in-count for the current
     * includeTax, then zeroes that in-count and records the product and its id. For example, a
     * count of 5 and an in-count of 2 leave 3. Headers are skipped.
     */
    public ArrayList<Cart> takeProducts(List<Cart> cartItems){
        ArrayList<Cart> cartProducts = new ArrayList<>();

        for (Cart item :
                cartItems) {
            if (item instanceof CartProduct){
                CartProduct product = ((CartProduct)item);
                updateUserPoints(getUserPoints() - product.getProduct().getInCount(includeTax));
                product.getProduct().setInCount(includeTax, 0);
                getProducts().add(product.getProduct());
                cartProducts.add(product);  //add cart item to list
                getCartJson().put(product.getProduct().getId());   //add product id to the cart array
            }
        }

        return cartProducts;
    }

    /**
     * Clears paging state through reset before starting a fresh load.
     */
    public void reload(){
        reset();
        cartSource = loadCart();

        //register observer for data
        observeCallback();
    }

    /**
     * indexOf finds the position of the first equal id, and remove(int) then removes by position,
     * so the id is matched by value. The id must be present in the list.
     */
    public void removeItemId(int itemId)
    {
        getItemIds().remove(getItemIds().indexOf(itemId));
        notifyPropertyChanged(52);
    }

    /**
     * The user LiveData must already hold a value. The new count is pushed to the LiveData and
     * also saved through the repository.
     */
    public void updateUserPoints(int points){
        User user = userRepository.getUser().getValue();
        user.setCartCount(points);
        userRepository.setUser(user);
        userRepository.saveUser(user);
        notifyPropertyChanged(26);
        notifyPropertyChanged(159);
    }



    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
        notifyPropertyChanged(27);
    }

    public void setSubtotal(float subtotal) {
        this.subtotal = subtotal;
        notifyPropertyChanged(28);
    }

    public void setFreeDelivery(boolean freeDelivery) {
        this.freeDelivery = freeDelivery;
        notifyPropertyChanged(81);
    }

    public void setGrandTotal(double grandTotal) {
        this.grandTotal = grandTotal;
        notifyPropertyChanged(55);
    }
    public void setCartTotal(double total){
        this.cartTotal = total;
        notifyPropertyChanged(65);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
    public void addItemId(int itemId){
        getItemIds().add(itemId);
        notifyPropertyChanged(52);
    }

    /**
     * Without a repository, this returns an empty LiveData that never emits.
     */
    public LiveData<Resource<Checkout>> getCheckout() {
        if (cartRepository != null)
            return cartRepository.getCheckout();
        else
            return new MutableLiveData<>();
    }

    public LiveData<Resource<String>> submitCart(JSONArray productIds){
        if (cartRepository != null){
            return cartRepository.updateCart(productIds);
        }else {
            return new MutableLiveData<>();
        }
    }

    /**
     * Detaches the previous source first so its result cannot overwrite the new one; on the first
     * call from the constructor, cartSource is still null.
     */
    public LiveData<Resource<CartData>> loadCart(){
        if (cartRepository != null){
            postResult(true,null);
            if (cartSource != null){
                removeCallback();
            }
            cartSource = cartRepository.getBidPlacement();
            observeCallback();
            return cartSource;
        }else {
            return new MutableLiveData<>();
        }
    }

    public void clearItemIds() {
        getItemIds().clear();
        notifyPropertyChanged(52);
    }

    public MutableLiveData<CartData> getCartData() {
        return cartData;
    }

    /**
     * Reads the cart count from the current user value, so a user must already be loaded.
     */
    public int getUserPoints() {
        return userRepository.getUser().getValue().getCartCount();
    }

    public int getItemCount() {
        return itemCount;
    }

    public float getSubtotal() {
        return subtotal;
    }

    public JSONArray getCartJson() {
        return cartJson;
    }

    public double getCartTotal() {
        return cartTotal;
    }
}
