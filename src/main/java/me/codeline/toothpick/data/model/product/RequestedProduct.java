/*
 * Represents a product a user asked for, as read by Gson, with an optional catalogue Product
 * attached. getStatusValue turns the raw status and the presence of that Product into a
 * ProductStatus code. canAddToCart combines the same presence check with the view_add_to_cart
 * flag. ProductStatus also serves as a selectable list item that carries its own observable
 * selection flag.
 */
package me.codeline.toothpick.data.model.product;

import android.content.Context;

import androidx.databinding.ObservableBoolean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import app.bindings.BindingHelper;
import app.bindings.ItemViewModel;
import me.codeline.toothpick.data.model.supplier.Supplier;

public class RequestedProduct implements Serializable {

    private static final long serialVersionUID = -7284336101698037690L;
    @SerializedName("id")
    private int id;
    @SerializedName("user_id")
    private int userId;
    @SerializedName("description")
    private String description;
    @SerializedName("product")
    private Product product;
    @SerializedName("name")
    private String productName;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("updated_at")
    private String updatedAt;
    @SerializedName("quantity")
    private int quantity;
    @SerializedName("status")
    private int status;
    @SerializedName("price")
    private double price;
    @SerializedName("brand")
    private String brand;
    @SerializedName("view_add_to_cart")
    private boolean viewAddToCart;
    @SerializedName("supplier")
    private Supplier supplier;


    public String getDescription() {
        return description;
    }

    public int getId() {
        return this.id;
    }

    /**
     * Status 0 maps to PENDING (0). Status 1 maps to AVAILABLE (1) only when a product is
     * attached. Anything else maps to UNAVAILABLE (2), including status 1 with no product.
     */
    public int getStatusValue() {
        int value;
        if (status == 0) {
            value = RequestedProduct.ProductStatus.PENDING.getValue();
        } else if (status == 1 && product != null) {
            value = RequestedProduct.ProductStatus.AVAILABLE.getValue();
        } else value = RequestedProduct.ProductStatus.UNAVAILABLE.getValue();

        return value;
    }

    public Product getProduct() {
        return product;
    }

    public String getProductName() {
        return productName;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getStatus() {
        return status;
    }

    public boolean isViewAddToCart() {
        return viewAddToCart;
    }

    /**
     * A product is attached and the server lets it be added to the cart.
     */
    public boolean canAddToCart() {
        return product != null && viewAddToCart;
    }

    /**
     * Each constant holds one ObservableBoolean, so its selection state is shared by every place
     * using that constant. PENDING starts selected; the others start unselected.
     */
    public enum ProductStatus implements ItemViewModel {

        PENDING(0, true),
        AVAILABLE(1),
        UNAVAILABLE(2);

        private final int value;

        /**
         * Chains to the two-argument constructor with the selection off.
         */
        ProductStatus(int value) {
            this(value, false);
        }

        @Override
        public String getLabel(Context context) {
            // The label text comes from BindingHelper.resolveText for this constant.
            return BindingHelper.resolveText(this, context);
        }

        ProductStatus(int value, boolean defaultSelected) {
            this.value = value;
            this.isSelected = new ObservableBoolean(defaultSelected);
        }

        public String getDisplayName() {
            String res = name();
            // Capitalises the constant name; for example, UNAVAILABLE becomes "Unavailable".
            return res.substring(0, 1).toUpperCase() + res.substring(1).toLowerCase();
        }

        public int getValue() {
            return value;
        }

        private ObservableBoolean isSelected;

        public void setSelected(boolean selected) {
            isSelected.set(selected);
        }

        @Override
        public ObservableBoolean getLoading() {
            return isSelected;
        }

        @Override
        public String getMessage() {
            return getDisplayName();
        }
    }
}
