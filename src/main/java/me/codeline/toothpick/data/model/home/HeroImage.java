/*
 * A hero banner item read by Gson, with button text, subtitle, filter and two image sets, shown by
 * HeroImageViewHolder. When the item comes from a non-hero image layout, Home clears the button,
 * title and main text through the setters.
 */
package me.codeline.toothpick.data.model.home;

import com.google.gson.annotations.SerializedName;

import home.ads.BaseListItem;
import home.ads.HolderTyped;
import home.ads.ImageUrls;

import java.io.Serializable;

import app.home.hero.HeroImageViewHolder;

public class HeroImage extends BaseListItem implements Serializable, HolderTyped {

    @SerializedName("button")
    private String button;
    @SerializedName("filter")
    private Filter filter;
    @SerializedName("image_mobile")
    private ImageUrls image;
    @SerializedName("image")
    private ImageUrls imageFallback;
    @SerializedName("main_text")
    private String mainText;

    /**
     * The button text.
     */
    public String getLabel() {
        return button;
    }

    public Filter getFilter() {
        return filter;
    }

    public ImageUrls getImages() {
        // Uses the image_mobile set when it is present and falls back to the image set only when
        // image_mobile is null.
        return image == null ? imageFallback : image;
    }

    @Override
    public Class getHolderClass() {
        return HeroImageViewHolder.class;
    }

    public String getSubtitle() {
        return mainText;
    }

    public void setButton(String button) {
        this.button = button;
    }

    public void setMainText(String mainText) {
        this.mainText = mainText;
    }
}
