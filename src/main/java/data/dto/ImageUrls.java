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
     * Prefers the WebP thumbnail and falls back to the plain thumbnail; the result is null when
     * both are absent.
     */
    public String getBestThumbnail(){
        return webpThumbnail == null ? thumbnail : webpThumbnail;
    }
}
