/*
 * Gson-mapped response for starting a payment; of its three fields only the redirect URL has a
 * getter, so code outside the class reads just that value.
 */
package me.codeline.toothpick.data.model.order;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ContactPayment implements Serializable {

    @SerializedName("redirect_url")
    private String redirectUrl;
    @SerializedName("token")
    private String token;
    @SerializedName("expires_in")
    private String expiresIn;

    public String getRedirectUrl() {
        return redirectUrl;
    }
}
