/*
 * Models a ticket parsed from JSON, covering its title, prices, stock, dates, images, QR code,
 * payment and currency, with a nested purchasedTicket of the same type. The nested Status enum
 * doubles as a selectable list item. Each constant carries a numeric value and an observable
 * selection flag, and exposes its display name as the item message and the flag through
 * getLoading. Only AVAILABLE starts selected.
 */
package me.codeline.toothpick.data.model.ticket;

import android.content.Context;

import androidx.databinding.ObservableBoolean;

import com.google.gson.annotations.SerializedName;

import app.bindings.BindingHelper;
import app.bindings.ItemViewModel;

import java.io.Serializable;
import java.util.List;

import me.codeline.toothpick.data.model.checkout.PaymentMethod;
import me.codeline.toothpick.data.model.country.Country;
import me.codeline.toothpick.data.model.user.Currency;

public class Ticket implements Serializable {

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("currency")
    private Currency currency;

    @SerializedName("description")
    private String description;

    @SerializedName("discounted_price")
    private double discountedPrice;

    @SerializedName("end_date")
    private String endDate;

    @SerializedName("id")
    private int id;

    @SerializedName("images_url")
    private List<String> imagesUrl;

    @SerializedName("in_stock")
    private int inStock;

    @SerializedName("logo_url")
    private String logoUrl;

    @SerializedName("payment")
    private PaymentMethod paymentMethod;

    @SerializedName("price")
    private double price;

    @SerializedName("provider")
    private String provider;

    @SerializedName("published")
    private boolean published;

    @SerializedName("purchased_ticket")
    private Ticket purchasedTicket;

    @SerializedName("qrcode")
    private String qrCode;

    @SerializedName("start_date")
    private String startDate;

    @SerializedName("status")
    private int status;

    @SerializedName("stock")
    private int stock;

    @SerializedName("ticket_id")
    private int ticketId;

    @SerializedName("title")
    private String title;

    @SerializedName("total_purchased_ticket")
    private int totalPurchasedTicket;

    @SerializedName("updated_at")
    private String updatedAt;

    @SerializedName("country")
    private Country country;

    @SerializedName("country_id")
    private int countryId;

    /**
     * Each constant is a single shared instance, so setSelected on one changes that constant's
     * state for every screen that holds it. Java serializes enum constants by name only, so the
     * selection flag is not carried through serialization. A deserialized constant resolves to the
     * same instance with its current flag.
     */
    public enum Status implements Serializable, ItemViewModel {
        /**
         * The numeric values are not in declaration order: PENDING is 4 while PURCHASED is 2 and
         * HISTORY is 3, so ordinal() differs from getValue().
         */
        AVAILABLE(1, true),
        PENDING(4),
        PURCHASED(2),
        HISTORY(3);

        private final int value;
        private final ObservableBoolean isSelected;

        @Override
        public String getLabel(Context context) {
            return BindingHelper.resolveText(this,context);
        }

        public String getDisplayName(){
            // Takes the upper-case constant name and keeps only its first letter upper case, so
            // HISTORY becomes History.
            String lowerCaseStatus = this.name();
            return lowerCaseStatus.substring(0, 1).toUpperCase() + lowerCaseStatus.substring(1).toLowerCase();
        }

        /**
         * Constants declared with only a value start unselected.
         */
        Status(int i) {
            this(i, false);
        }

        Status(int i, boolean isSelected) {
            this.value = i;
            this.isSelected = new ObservableBoolean(isSelected);
        }

        public int getValue() {
            return value;
        }

        public void setSelected(boolean selected) {
            isSelected.set(selected);
        }

        @Override
        public ObservableBoolean getLoading() {
            return isSelected;
        }

        @Override
        public String getMessage() {
            return this.getDisplayName();
        }

    }

    public String getCreatedAt() {
        return createdAt;
    }

    public Currency getCurrency() {
        return currency;
    }

    public String getDescription() {
        return description;
    }

    public double getDiscountedPrice() {
        return discountedPrice;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getId() {
        return id;
    }

    public List<String> getImagesUrl() {
        return imagesUrl;
    }

    public int getInStock() {
        return inStock;
    }

    public PaymentMethod getPaymentMethod() {
        return paymentMethod;
    }

    public double getPrice() {
        return price;
    }

    public String getProvider() {
        return provider;
    }

    public Ticket getPurchasedTicket() {
        return purchasedTicket;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getStartDate() {
        return startDate;
    }

    /**
     * Raw status number; compare it with Status.getValue(), not ordinal().
     */
    public int getStatus() {
        return status;
    }

    public int getTicketId() {
        return ticketId;
    }

    public String getTitle() {
        return title;
    }
}
