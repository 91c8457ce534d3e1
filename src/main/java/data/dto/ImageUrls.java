package data.dto;

import com.google.gson.annotations.SerializedName;

public class ImageUrls {

    @SerializedName("webp_image")
    private String webpImage;
    @SerializedName("webp_thumbnail")
    private String webpThumbnail;
    @SerializedName("image")
    private String image;
    @SerializedName("thumbnail")
    private String thumbnail;

    /**
     * The URL an option shows: the WebP thumbnail, or the plain thumbnail without one; null when
     * both are absent.
     */
    public String getUrl(){
        return webpThumbnail == null ? thumbnail : webpThumbnail;
    }
}
