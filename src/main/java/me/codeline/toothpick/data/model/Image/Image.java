/*
 * Gson model of an image's URLs at thumbnail and large size, each with a WebP variant.
 */
package me.codeline.toothpick.data.model.Image;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Image implements Serializable {

    @SerializedName("id")
    private int id;

    @SerializedName("thumb")
    private String thumb;

    @SerializedName("thumb_webp")
    private String thumbWebp;

    @SerializedName("large")
    private String large;

    @SerializedName("large_webp")
    private String largeWebp;

    public String getLarge() {
        return large;
    }

    public String getUrl() {
        return large;
    }

    /**
     * Falls back to the thumbnail, not the large image, when largeWebp is null. An empty string is
     * not null, so it is returned as is.
     */
    public String getWebpOrThumb() {
        return largeWebp == null ? thumb : largeWebp;
    }
}
