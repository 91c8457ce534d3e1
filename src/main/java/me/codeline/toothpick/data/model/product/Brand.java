/*
 * Brand used both as a filter option and as a home-list item: it gives the list its holder class
 * and type, gives the filter its name and checked state, and gives an icon URL that prefers the
 * WebP icon when one is set.
 */
package me.codeline.toothpick.data.model.product;

import com.google.gson.annotations.SerializedName;

import home.ads.HolderTyped;

import java.io.Serializable;

import filter.FilterItem;

import me.codeline.toothpick.ui.home.holder.BrandHolder;

public class Brand extends FilterItem implements Serializable, HolderTyped {

    private boolean checked;
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("icon")
    private String icon;
    @SerializedName("website")
    private String website;
    @SerializedName("webp_icon")
    private String webpIcon;

    @Override
    public Class getHolderClass() {
        return BrandHolder.class;
    }

    @Override
    public int getHolderType() {
        // Each brand's id doubles as its holder type, so distinct brands report distinct types.
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        // Stored before the notification, so anything reacting to it reads the new value through
        // isChecked.
        this.checked = checked;
        notifyPropertyChanged(33);
    }

    public String getIconUrl() {
        return webpIcon == null ? icon : webpIcon;
    }
}
