/*
 * A quote-request line item that extends Cart and is read from JSON by Gson. Its status code moves
 * through the ordered Status values, and isSubmitted and isConfirmed are derived from where it
 * sits in that order. QuantityState is set only on the client and holds a count, a limit and an
 * observable selection. bindSelection copies that selection into checked, and each change raises a
 * binding notification. setState must be called before bindSelection, because the callback reads
 * state.
 */
package me.codeline.toothpick.data.model.bulk;

import android.content.Context;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import app.bindings.BindingHelper;
import app.bindings.ItemViewModel;
import me.codeline.toothpick.data.model.cart.Cart;
import me.codeline.toothpick.data.model.product.Product;

public class Bulk extends Cart {

    @SerializedName("id")
    private int id;

    @SerializedName("user_id")
    private int userId;

    @SerializedName("group_uuid")
    private String groupUUID;

    @SerializedName("order_id")
    private int orderId;

    @SerializedName("cart_product_id")
    private int cartProductId;

    @SerializedName("product")
    private Product product;

    @SerializedName("product_id")
    private int productId;

    @SerializedName("product_type")
    private int productType;

    @SerializedName("quantity")
    private int quantity;

    @SerializedName("status")
    private int status;

    @SerializedName("admin_note")
    private String adminNote;

    @SerializedName("free_quantity")
    private int freeQuantity;

    private QuantityState state;

    private boolean checked;

    @SerializedName("display_price")
    private double displayPrice;

    /**
     * Starts as an empty list, and setBulks replaces the reference rather than copying into it.
     */
    private List<Bulk> bulks = new ArrayList<>();

    public Bulk() {
        // Gson uses this no-argument constructor when it deserialises, so the value 1 is passed to
        // Cart for every parsed item.
        super(1);
    }

    public String getGroupUuid() {
        return groupUUID;
    }

    public int getId() {
        return id;
    }

    public Product getProduct() {
        return product;
    }

    public int getProductType() {
        return productType;
    }

    public int getQuantity() {
        return quantity;
    }

    public QuantityState getState() {
        return state;
    }

    public int getStatus() {
        return status;
    }

    public boolean isSubmitted() {
        // Any code other than 0 counts as submitted, including CANCELLED (6).
        return status != Status.PENDING_SUBMISSION.getValue();
    }

    public boolean isChecked() {
        return checked;
    }

    public void setBulks(List<Bulk> bulks) {
        this.bulks = bulks;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        // Notifies binding listeners with the raw property id 33 rather than a named constant, so
        // it must stay in step with the generated binding ids.
        notifyPropertyChanged(33);
    }

    public void setState(QuantityState state) {
        this.state = state;
    }

    // Keeps the checked flag in sync with the state's selection.
    public void bindSelection() {
        state.selection.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                setChecked(state.selection.get());
            }

        });
    }

    public String getNote() {
        return adminNote;
    }

    public double getPrice() {
        return displayPrice;
    }

    public int getFreeQuantity() {
        return freeQuantity;
    }

    public int getFreeItemCount() {
        return freeQuantity;
    }

    public boolean isSelected() {
        return checked;
    }

    /**
     * Approved (or already ordered) by the dentist; a cancelled quote is not.
     */
    public boolean isConfirmed() {
        // Relies on the numeric order of Status. Codes 4 (APPROVED) and 5 (ORDERED) pass, 6
        // (CANCELLED) is excluded, and 3 is below the threshold.
        return status >= Status.APPROVED.getValue() && status != Status.CANCELLED.getValue();
    }

    /**
     * The values follow the quote's progress, and comparisons such as isConfirmed depend on that
     * numeric order.
     */
    public enum Status {
        PENDING_SUBMISSION(0),
        PENDING_SUPPLIER_PRICE(1),
        PENDING_TOOTHPICK_PRICE(2),
        PENDING_DENTIST_APPROVAL(3),
        APPROVED(4),
        ORDERED(5),
        CANCELLED(6);

        private int val;

        Status(int val) {
            this.val = val;
        }

        public int getValue() {
            return val;
        }
    }

    public enum BulkStatus implements ItemViewModel {
        /**
         * PENDING starts selected; CONFIRMED uses the one-argument constructor and so starts
         * unselected.
         */
        PENDING(0, true),
        CONFIRMED(1);

        private final int value;
        private ObservableBoolean isSelected;

        BulkStatus(int value) {
            this(value, false);
        }

        BulkStatus(int value, boolean isSelected) {
            this.value = value;
            this.isSelected = new ObservableBoolean(isSelected);
        }

        @Override
        public String getLabel(Context context) {
            return BindingHelper.resolveText(this, context);
        }

        public String getDisplayName() {
            String name = name();
            return name.substring(0, 1).toUpperCase() + name.substring(1).toLowerCase();
        }

        public void setSelected(boolean isSelected) {
            this.isSelected.set(isSelected);
        }

        @Override
        public ObservableBoolean getLoading() {
            return isSelected;
        }

        @Override
        public String getMessage() {
            // Returns the display name; PENDING, for example, becomes "Pending".
            return getDisplayName();
        }
    }

    /**
     * increment and decrement do not check count against limit or zero, so callers must keep it in
     * range. The selected boolean is separate from the selection observable, and setSelected does
     * not change selection.
     */
    public static class QuantityState {
        private boolean selected;
        private int limit;
        private int count;
        private ObservableBoolean selection;

        public QuantityState(int count, int limit) {
            this.count = count;
            this.limit = limit;
            selection = new ObservableBoolean();
        }

        public void decrement() {
            count--;
        }

        public ObservableBoolean getSelection() {
            return selection;
        }

        public int getLimit() {
            return limit;
        }

        public int getCount() {
            return count;
        }

        public boolean isSelected() {
            return selected;
        }

        public void increment() {
            count++;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public void setLimit(int limit) {
            this.limit = limit;
        }
    }

    /**
     * Numeric codes for the two kinds of product, read through getValue.
     */
    public enum Type {
        PRODUCT(0),
        FREE_WITH_QUOTE_REQUEST_PRODUCT(1);

        private int val;

        Type(int val) {
            this.val = val;
        }

        public int getValue() {
            return val;
        }
    }
}
