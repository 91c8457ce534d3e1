/*
 * A video card read by Gson, with a title and URL, shown by VideoHomeHolder. It also keeps a
 * playback seek value that has no annotation and defaults to 0 until setSeek is called.
 */
package me.codeline.toothpick.data.model.home;

import com.google.gson.annotations.SerializedName;

import home.ads.HolderTyped;

import java.io.Serializable;

import me.codeline.toothpick.ui.home.holder.VideoHomeHolder;

import app.api.payload.ValidationUtils;

public class ProductVideo implements Serializable, HolderTyped {

    @SerializedName("video_url")
    private String videoUrl;

    private float seek;

    @SerializedName("title")
    private String title;

    public float getSeek() {
        return seek;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public boolean isValidVideoUrl() {
        // The URL is checked for null first, so ValidationUtils never receives null and a missing
        // URL counts as not valid.
        return videoUrl != null && ValidationUtils.isYoutubeLink(videoUrl);
    }

    public void setSeek(float seek) {
        this.seek = seek;
    }

    @Override
    public Class getHolderClass() {
        return VideoHomeHolder.class;
    }

    public String getTitle() {
        // Returns an empty string for a missing title, so callers need no null check.
        return title == null ? "" : title;
    }
}
