/*
 * Gson-mapped image URL variants; getBestUrl prefers the webp URL and falls back to the plain
 * image when webp is null.
 */
package home.ads;

import com.google.gson.annotations.SerializedName;

public class ImageUrls {
    @SerializedName("image")
    private String image;
    @SerializedName("webp")
    private String webp;
    @SerializedName("thumb")
    private String thumb;
    @SerializedName("webp_thumb")
    private String webpThumb;

    public String getBestUrl() {
        return webp == null ? image : webp;
    }
}
