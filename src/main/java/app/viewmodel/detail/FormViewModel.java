package app.viewmodel.detail;

import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.repository.ProductRepository;
import app.result.Resource;

import me.codeline.toothpick.data.model.product.Product;

/**
 * The quotation request form of one product: the quantity (shown as text and changed with the
 * plus and minus buttons) and the message to the supplier, sent as a product inquiry.
 */
public class FormViewModel extends ViewModel implements Observable {

    /**
     * Implements Observable directly, so callbacks added here get exactly the ids passed to
     * notifyPropertyChanged.
     */
    private final PropertyChangeRegistry callbacks = new PropertyChangeRegistry();
    private final ProductRepository repository;
    private final Product product;
    /**
     * Starts at 1, the smallest quantity the setter and buttons allow. The message starts empty,
     * not null.
     */
    private int quantity = 1;
    private String message = "";
    private boolean loading;

    public FormViewModel(ProductRepository repository, Product product) {
        this.repository = repository;
        this.product = product;
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        callbacks.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        callbacks.remove(callback);
    }

    private void notifyPropertyChanged(int fieldId) {
        callbacks.notifyCallbacks(this, fieldId, null);
    }

    public Product getProduct() {
        return product;
    }

    /**
     * The quantity, as the text of the quantity field.
     */
    public String getTitle() {
        return String.valueOf(quantity);
    }

    /**
     * Takes the typed quantity; text that is not a number of at least 1 leaves it unchanged.
     */
    public void setTitle(String title) {
        try {
            // A null title throws from trim and is ignored like other non-numeric text. For
            // example, " 12 " parses to 12.
            int typed = Integer.parseInt(title.trim());
            // An unchanged value sends no notification, so two-way binding doesn't rewrite the
            // field while the user types.
            if (typed >= 1 && typed != quantity) {
                quantity = typed;
                notifyPropertyChanged(102);
            }
        } catch (NumberFormatException | NullPointerException ignored) {
            // the field keeps showing what was typed; the last valid quantity is sent
        }
    }

    public void incrementQuantity() {
        quantity++;
        notifyPropertyChanged(102);
    }

    /**
     * The quantity does not go below 1.
     */
    public void decrementQuantity() {
        if (quantity > 1) {
            quantity--;
            notifyPropertyChanged(102);
        }
    }

    /**
     * The message to the supplier.
     */
    public String getSearchText() {
        return message;
    }

    public void setSearchText(String searchText) {
        // Null-aware comparison: notifies only when the text really changes, including to or from
        // null.
        if (searchText == null ? message != null : !searchText.equals(message)) {
            message = searchText;
            notifyPropertyChanged(138);
        }
    }

    /**
     * The message to the supplier, which must not be empty when the request is sent.
     */
    public String getItems() {
        // Never null, and surrounding spaces are dropped, so a blank message reads as empty.
        return message == null ? "" : message.trim();
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(97);
    }

    /**
     * Sends the request (product, message and quantity) to the supplier as an inquiry.
     */
    public LiveData<Resource<String>> getResult() {
        // Sends the trimmed message and the last valid quantity, not the raw field text.
        return repository.reportProduct(product.getId(), getItems(), quantity);
    }
}
