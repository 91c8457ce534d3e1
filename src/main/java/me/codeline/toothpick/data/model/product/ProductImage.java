/*
 * Holds one product image entry from JSON: full image, thumbnail, caption and optional WebP
 * variants. getUrl and getImageUrl both return the full image.
 */
package me.codeline.toothpick.data.model.product;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProductImage implements Serializable {

    private static final long serialVersionUID = -1651214618207555725L;
    @SerializedName("id")
    private int id;
    @SerializedName("image")
    private String image;
    @SerializedName("thumbnail")
    private String thumbnail;
    @SerializedName("caption")
    private String caption;
    @SerializedName("webp_image")
    private String webpImage;
    @SerializedName("webp_thumbnail")
    private String webpThumbnail;

    public String getThumbnail() {
        return thumbnail;
    }

    public String getUrl() {
        return image;
    }

    public String getImageUrl() {
        return image;
    }

    /**
     * Falls back to the thumbnail, not the full image, when no WebP image is set.
     */
    public String getWebpOrThumbnail() {
        return webpImage == null ? thumbnail : webpImage;
    }
}
