/*
 * Per-country settings parsed by Gson: a BNPL switch and its payment providers, price filter
 * bounds and step count, a support phone number, and refund and terms paths. The price bounds are
 * kept as the strings received, so converting them is left to callers. getRefundPolicy is the only
 * getter that derives a value rather than returning a field.
 */
package me.codeline.toothpick.data.model.country;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import me.codeline.toothpick.data.model.bnpl.PaymentProvider;

import app.api.ApiEndpoints;

public class CountrySettings implements Serializable {
    private static final long serialVersionUID = -5360789025435611998L;

    @SerializedName("enable_bnpl")
    private boolean enableBNPL;

    @SerializedName("bnpl_providers")
    private List<PaymentProvider> bnplPaymentProviders;

    @SerializedName("min_price_filter")
    private String minPriceFilter;

    @SerializedName("max_price_filter")
    private String maxPriceFilter;

    /**
     * Stays 0 when the key is absent, because Gson leaves unmatched primitive fields at their Java
     * default.
     */
    @SerializedName("price_filter_step_count")
    private int priceFilterStepCount;

    @SerializedName("support_phone_number")
    private String supportPhoneNumber;

    @SerializedName("refund_policy")
    private String refundPolicy;

    @SerializedName("terms_url")
    private String termsUrl;

    public List<PaymentProvider> getBnplPaymentProviders() {
        return bnplPaymentProviders;
    }

    public String getMaxPriceFilter() {
        return maxPriceFilter;
    }

    public String getMinPriceFilter() {
        return minPriceFilter;
    }

    public int getPriceFilterStepCount() {
        return priceFilterStepCount;
    }

    public String getRefundPolicy() {
        // Builds a full URL by putting ApiEndpoints.webBaseUrl() in front of the stored path. For
        // example, base "B/" and path "refund" give "B/refund". A null path is appended as the
        // text "null" by Java string concatenation.
        return ApiEndpoints.webBaseUrl() + refundPolicy;
    }

    public String getSupportPhoneNumber() {
        return supportPhoneNumber;
    }

    public boolean isEnableBNPL() {
        return enableBNPL;
    }
}
