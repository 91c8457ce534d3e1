/*
 * A calendar card read by Gson, with a title, description, link and button text, shown by
 * CalendarHomeHolder. ProductCalendarSection extends it so it can act as its own home section.
 */
package me.codeline.toothpick.data.model.home;

import com.google.gson.annotations.SerializedName;

import home.ads.HolderTyped;

import java.io.Serializable;

import me.codeline.toothpick.ui.home.holder.CalendarHomeHolder;

public class ProductCalendar implements Serializable, HolderTyped {
    @SerializedName("button")
    private String button;
    @SerializedName(value = "description")
    private String description;
    @SerializedName("url")
    private String url;
    @SerializedName("title")
    private String title;

    /**
     * The button text, shown on the clickable status view.
     */
    public String getStatus() {
        return button;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public Class getHolderClass() {
        return CalendarHomeHolder.class;
    }

    /**
     * ProductCalendarSection overrides this with a fixed title, so on a section instance the JSON
     * title is not returned.
     */
    public String getTitle() {
        return title;
    }
}
