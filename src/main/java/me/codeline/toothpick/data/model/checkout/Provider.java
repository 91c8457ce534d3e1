/*
 * One payment provider entry as Gson maps it, with name, type, id, country, payment type and
 * provider type codes; only name and type have getters.
 */
package me.codeline.toothpick.data.model.checkout;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Provider implements Serializable {
    @SerializedName("name")
    private String name;
    @SerializedName("type")
    private int type;
    @SerializedName("id")
    private int id;
    @SerializedName("country_id")
    private int countryId;
    @SerializedName("payment_type_id")
    private int paymentTypeId;
    @SerializedName("provider_type")
    private int providerType;

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

}
