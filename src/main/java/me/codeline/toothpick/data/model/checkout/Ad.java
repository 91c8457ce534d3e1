/*
 * An ad with a display duration, an image URL and a link, mapped by their own field names since
 * none carry SerializedName. getImageUrl, getPhotoUrl and getUrl all return the same image field.
 */
package me.codeline.toothpick.data.model.checkout;

import java.io.Serializable;

public class Ad implements Serializable {

    private static final long serialVersionUID = -8738591244306466183L;

    private int duration;
    private String image;
    private String link;

    public int getDuration() {
        return duration;
    }

    public String getImageUrl() {
        return image;
    }

    public String getPhotoUrl() {
        return image;
    }

    public String getUrl() {
        return image;
    }

    public String getLink() {
        return link;
    }
}
