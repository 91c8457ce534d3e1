/*
 * Holds the fields of a cart entry being edited and turns them into a ProductInquiry. Cart
 * operations go to the inherited repository, while price comparison goes to a second
 * ProductRepository. The constructor captures the current user once from the inherited user
 * LiveData, and buildProduct depends on that user having arrived. setTitle, setEmpty, setSaving
 * and setProcessing call notifyPropertyChanged; the other setters only store values.
 */
package app.viewmodel.detail;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.result.Resource;
import app.repository.AccountRepository;
import app.repository.ProductRepository;
import app.search2.SearchViewModel;

import me.codeline.toothpick.data.model.product.ProductInquiry;
import me.codeline.toothpick.data.model.user.User;

public class CartViewModel2 extends SearchViewModel {

    /**
     * Only loadPrices reads this; the other operations go through the inherited getRepository().
     */
    private ProductRepository repository3;

    private String title;
    private String subtitle;
    private String description;
    private String image;
    private int quantity;
    private double price;


    private User user;
    private boolean processing;
    private boolean saving;
    private boolean empty;

    public CartViewModel2(AccountRepository accountRepository, ProductRepository repository) {
        super(accountRepository);
        this.repository3 = repository;
        // A one-shot observer: it copies the first delivered User into the field and then removes
        // itself, so later user changes do not reach this view model. observeForever has no
        // lifecycle owner, so without the removal it would stay registered.
        getUser().observeForever(new Observer<User>() {
            @Override
            public void onChanged(User user) {
                CartViewModel2.this.user = user;
                getUser().removeObserver(this);
            }
        });
    }

    public void setItems(List<ProductInquiry> cartItems) {
        getRepository().saveProducts(cartItems);
    }

    public boolean isEmpty() {
        return empty;
    }

    public boolean isSaving() {
        return saving;
    }

    public boolean isProcessing() {
        return processing;
    }

    public void setEmpty(boolean empty) {
        this.empty = empty;
        notifyPropertyChanged(21);
    }

    public void setSaving(boolean saving) {
        this.saving = saving;
        notifyPropertyChanged(70);
    }

    public void setProcessing(boolean processing) {
        this.processing = processing;
        notifyPropertyChanged(97);
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(133);
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public LiveData<Resource<String>> loadPrices(List<ProductInquiry> cartItems) {

        // With no repository the returned LiveData is never given a value, so its observers are
        // simply not called.
        if (repository3 != null) {
            return repository3.compareProducts(cartItems);
        } else {
            return new MutableLiveData<>();
        }
    }

    public void save() {
        getRepository().refreshProducts();
    }

    public void updateNote(String note) {
        getRepository().searchProducts(note);
    }

    public String getTitle() {
        return title;
    }

    /**
     * The constructor's observer must have set user first; until then user is null and getId()
     * throws NullPointerException.
     */
    public ProductInquiry buildProduct() {
        return new ProductInquiry(user.getId(), title, description, quantity, subtitle, image, price);
    }

}
