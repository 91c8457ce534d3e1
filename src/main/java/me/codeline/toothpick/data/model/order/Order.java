/*
 * Gson-mapped order that is also shown in the wallet as an Item. Its integer status is read
 * through the nested OrderStatus codes, and the status predicates feed getStatusIcon and
 * getStatusText, which pick a drawable or a localized string by checking statuses in a fixed
 * order. Payment details come either from a provider or from a payment method, and instalment data
 * sits in an optional nested object.
 */
package me.codeline.toothpick.data.model.order;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import me.codeline.toothpick.data.model.wallet.Item;

import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.checkout.PaymentMethod;
import me.codeline.toothpick.data.model.checkout.Provider;
import me.codeline.toothpick.data.model.checkout.Wallet;
import me.codeline.toothpick.data.model.clinic.Clinic;
import me.codeline.toothpick.data.model.suborder.Suborder;
import me.codeline.toothpick.data.model.user.Currency;

public class Order implements Serializable, Item {

    /**
     * Fixed so that Java serialization of an Order keeps matching this class even when its fields
     * change.
     */
    private static final long serialVersionUID = -6533049149162450988L;

    @SerializedName("admin_fees_amount")
    private float adminFeesAmount;
    @SerializedName("clinic")
    private Clinic clinic;
    @SerializedName("clinic_id")
    private int clinicId;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("currency")
    private Currency currency;
    @SerializedName("deleted_at")
    private Object deletedAt;
    @SerializedName("delivered_at")
    private String deliveredAt;
    @SerializedName("delivery_charge")
    private float deliveryCharge;
    @SerializedName("schedule_day")
    private String deliveryDay;
    @SerializedName("schedule_time")
    private String deliveryTime;
    @SerializedName("discount_total")
    private float discountTotal;
    /**
     * final_amount is what getAmount reports to the Item interface, widened from float to double.
     */
    @SerializedName("final_amount")
    private float finalAmount;
    @SerializedName("id")
    private int id;
    @SerializedName("payment")
    private String payment;
    @SerializedName("payment_method")
    private PaymentMethod paymentMethod;
    @SerializedName("products_count")
    private int productsCount;
    @SerializedName("provider")
    private Provider provider;
    @SerializedName("redirect_url")
    private String redirectUrl;
    @SerializedName("service_charge")
    private float serviceCharge;
    @SerializedName("status")
    private int status;
    /**
     * Null when the order has no instalment plan; getInstalmentDetails and getPayment both return
     * this same object.
     */
    @SerializedName("instalment_details")
    private InstalmentDetails instalmentDetails;
    @SerializedName("sub")
    private List<Suborder> suborders;
    /**
     * Backs both getTotal and getSubTotal.
     */
    @SerializedName("total")
    private float total;
    @SerializedName("total_discounted")
    private float totalDiscounted;
    @SerializedName("updated_at")
    private String updatedAt;
    @SerializedName("user_id")
    private int userId;

    public boolean isInDelivery() {
        return status == OrderStatus.IN_DELIVERY.getType();
    }

    public boolean isCancelled() {
        return status == OrderStatus.CANCELLED.getType();
    }

    public boolean isDelivered() {
        return status == OrderStatus.DELIVERED.getType();
    }

    public boolean isPicked() {
        return status == OrderStatus.PICKED.getType();
    }

    public boolean isPicking() {
        return status == OrderStatus.PICKING.getType();
    }

    public boolean isPlaced() {
        return status == OrderStatus.PLACED.getType();
    }

    /**
     * Reads the enum's private field directly, which a nested enum allows; the result is the same
     * as getType().
     */
    public boolean isReturned() {
        return status == OrderStatus.RETURNED.type;
    }

    public boolean isStandBy() {
        return status == OrderStatus.STAND_BY.type;
    }

    /**
     * Relies on OrderStatus codes rising along the lifecycle: isStatusAtLeast(2) is true for
     * status 2 through 7, so CANCELLED, STAND_BY and RETURNED also count as past every earlier
     * step.
     */
    public boolean isStatusAtLeast(int status) {
        return status <= this.status;
    }

    @Override
    public double getAmount() {
        return finalAmount;
    }

    // Orders not paid through the CONTACT provider are settled in a single payment
    @Override
    public boolean isFullPayment() {
        // A missing provider also counts as full payment, so false comes back only when the
        // provider's type equals CONTACT's value.
        return provider == null || provider.getType() != Wallet.ProviderType.CONTACT.value;
    }

    @Override
    public String getDate() {
        return createdAt;
    }

    public float getAdminFees() {
        return adminFeesAmount;
    }

    public Clinic getClinic() {
        return clinic;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public Currency getCurrency() {
        return currency;
    }

    @Override
    public String getTitle() {
        // Built from the numeric id and not localized; id 42 gives "Order 42".
        return "Order " + id;
    }

    public String getDeliveredAt() {
        return deliveredAt;
    }

    public float getShippingFees() {
        return deliveryCharge;
    }

    public String getDeliveryDay() {
        return deliveryDay;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public float getDiscount() {
        return discountTotal;
    }

    public float getFinalAmount() {
        return finalAmount;
    }

    public int getId() {
        return id;
    }

    public InstalmentDetails getInstalmentDetails() {
        return instalmentDetails;
    }

    /**
     * The instalment plan's payment record (Contact orders only), or null.
     */
    public InstalmentDetails getPayment() {
        return instalmentDetails;
    }

    /**
     * Only a placed order can still be cancelled.
     */
    public boolean isCancelable() {
        return isPlaced();
    }

    /**
     * Checks run in a fixed order. Placed, picked, in-delivery, delivered and any unknown code all
     * fall through to a delivered icon, which is the gold one when withFees is true.
     */
    public int getStatusIcon(boolean withFees) {
        if (isStandBy())   return R.drawable.ic_order_standby_24px;
        if (isCancelled()) return R.drawable.ic_order_status_cancelled;
        if (isReturned())  return R.drawable.ic_order_returned;
        if (isPicking())   return R.drawable.ic_order_status_picked;

        return withFees
                ? R.drawable.ic_order_delivered_gold_32px
                : R.drawable.ic_order_status_delivered;
    }

    /**
     * Each code from 0 to 7 gets its own string; a code outside the enum falls through to the
     * delivered text, the same as DELIVERED.
     */
    public String getStatusText(Context context) {
        if (isPlaced())     return context.getString(R.string.order_placed);
        if (isPicking())    return context.getString(R.string.picking_order);
        if (isPicked())     return context.getString(R.string.order_picked);
        if (isInDelivery()) return context.getString(R.string.order_in_delivery);
        if (isStandBy())    return context.getString(R.string.status_standby);
        if (isCancelled())  return context.getString(R.string.status_cancelled);
        if (isReturned())   return context.getString(R.string.status_returned);

        return context.getString(R.string.status_delivered);
    }

    public PaymentMethod getPaymentMethod() {
        return paymentMethod;
    }

    /**
     * Prefers the provider's name. Without a provider it uses the payment method's name, or an
     * empty string when neither is set.
     */
    public String getProviderName() {
        if (provider == null)
            return paymentMethod == null ? "" : paymentMethod.getName();

        return provider.getName();
    }

    public int getProductsCount() {
        return productsCount;
    }

    public Provider getProvider() {
        return provider;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public float getServiceCharge() {
        return serviceCharge;
    }

    public int getStatus() {
        return status;
    }

    public List<Suborder> getSuborders() {
        return suborders;
    }

    public float getTotal() {
        return total;
    }

    /**
     * The items' total before discount and charges.
     */
    public float getSubTotal() {
        return total;
    }

    /**
     * Codes match the integer status field in the JSON and rise along the lifecycle, so
     * isStatusAtLeast can compare them numerically.
     */
    public enum OrderStatus {
        PLACED    (0),
        PICKING   (1),
        PICKED    (2),
        IN_DELIVERY(3),
        DELIVERED (4),
        CANCELLED (5),
        STAND_BY  (6),
        RETURNED  (7);

        private int type;

        OrderStatus(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }
}
