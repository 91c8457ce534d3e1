/*
 * Gson-mapped connection details made of a host and a key; getKey and getApiKey both return the
 * same key field.
 */
package me.codeline.toothpick.data.model.meili;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Meili implements Serializable {
    @SerializedName("host")
    private String host;
    @SerializedName("key")
    private String key;

    public String getHost() {
        return host;
    }

    public String getKey() {
        return key;
    }

    public String getApiKey() {
        return key;
    }
}
