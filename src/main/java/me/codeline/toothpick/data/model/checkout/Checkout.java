/*
 * Holds the checkout summary Gson maps from JSON: amounts such as total, fees, tax, discount,
 * credit and final amount, the item count, promo code state, the payment options, a delivery
 * schedule and an ad. Several getters are second names for one field: getItemCount and
 * getItemsCount, getPromocodeList and getPromoCodes, getAd and getImage, getDiscount and
 * getPromoDiscount, getFinalAmount and getAmountDue. No getter computes anything; every amount is
 * returned as received.
 */
package me.codeline.toothpick.data.model.checkout;

import androidx.databinding.BaseObservable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;

import me.codeline.toothpick.data.model.promocode.PromoCode;

public class Checkout extends BaseObservable implements Serializable {

    private static final long serialVersionUID = -1292537460294075374L;

    /**
     * Like every numeric field here it is a primitive, so a key missing from the JSON leaves 0
     * rather than null.
     */
    @SerializedName("final_amount")
    private double finalAmount;
    @SerializedName("item_count")
    private int itemCount;
    @SerializedName("payment_method")
    private PaymentMethods paymentMethods;
    @SerializedName("promocode")
    private PromoCode promocode;
    @SerializedName("promocode_list")
    private List<PromoCode> promocodeList;
    @SerializedName("promocode_error")
    private String promocodeError;
    /**
     * LinkedHashMap keeps the order of the JSON keys, so schedule entries iterate in the order
     * they were sent; each key maps to an array of strings.
     */
    @SerializedName("schedule")
    private LinkedHashMap<String, String[]> schedule;
    @SerializedName("service_charge")
    private double serviceCharge;
    @SerializedName("total")
    private double total;
    @SerializedName("zone_id")
    private int zoneId;
    @SerializedName("ad")
    private Ad ad;
    @SerializedName("admin_fees_amount")
    private double adminFees;
    @SerializedName("delivery_fee")
    private double deliveryFee;
    /**
     * Read through both getDiscount and getPromoDiscount.
     */
    @SerializedName("discount")
    private double discount;
    /**
     * Exposed only through getSubtotal, not under a getter of its own name.
     */
    @SerializedName("discounted_amount")
    private double discountedAmount;
    @SerializedName("tax")
    private double tax;
    @SerializedName("credit")
    private double credit;

    public double getFinalAmount() {
        return finalAmount;
    }

    public int getItemCount() {
        return itemCount;
    }

    public int getItemsCount() {
        return itemCount;
    }

    public PaymentMethods getPaymentMethods() {
        return paymentMethods;
    }

    public PromoCode getPromocode() {
        return promocode;
    }

    public String getPromocodeError() {
        return promocodeError;
    }

    public List<PromoCode> getPromocodeList() {
        return promocodeList;
    }

    public List<PromoCode> getPromoCodes() {
        return promocodeList;
    }

    public LinkedHashMap<String, String[]> getSchedule() {
        return schedule;
    }

    public double getServiceCharge() {
        return serviceCharge;
    }

    public double getTotal() {
        return total;
    }

    public int getZoneId() {
        return zoneId;
    }

    public Ad getAd() {
        return ad;
    }

    /**
     * The checkout's ad, whose image is preloaded.
     */
    public Ad getImage() {
        return ad;
    }

    public double getAdminFees() {
        return adminFees;
    }

    public double getDeliveryFee() {
        return deliveryFee;
    }

    public double getDiscount() {
        return discount;
    }

    /**
     * The promo code's discount.
     */
    public double getPromoDiscount() {
        return discount;
    }

    public double getTax() {
        return tax;
    }

    /**
     * Credit applied to the order; the stand-in server sends none.
     */
    public double getCredit() {
        return credit;
    }

    /**
     * The items' total after the promo discount.
     */
    public double getSubtotal() {
        return discountedAmount;
    }

    /**
     * Same value as getFinalAmount.
     */
    public double getAmountDue() {
        return finalAmount;
    }
}
