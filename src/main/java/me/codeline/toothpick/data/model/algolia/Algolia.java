package me.codeline.toothpick.data.model.algolia;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Credentials read from a response by Gson; both fields stay null if the keys are missing.
 */
public class Algolia implements Serializable {

    @SerializedName("key")
    private String key;

    @SerializedName("secret")
    private String secret;

    public String getKey() { return key; }

    public String getSecret() { return secret; }

    /** The application id, the key. */
    public String getAppId() { return key; }

    /** The search API key, the secret. */
    public String getApiKey() { return secret; }
}
