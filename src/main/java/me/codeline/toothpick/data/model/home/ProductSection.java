/*
 * A product-row section read by Gson, with items, a per-row limit, a show-more flag and a filter.
 * The items are its children, and whether it is selectable comes straight from show_more_link.
 * Home sets an extras Bundle on it, and getExtras adds the image cache to that Bundle before
 * handing it out.
 */
package me.codeline.toothpick.data.model.home;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.annotations.SerializedName;

import home.ads.BaseListItem;
import home.ads.HasExtras;
import home.ads.HolderTyped;
import home.ads.ItemViewFactory;
import home.ads.ListItem;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.listener.ItemActionListener;

public class ProductSection extends BaseListItem implements Serializable, ListItem, HasExtras {

    @SerializedName("items")
    private List<ProductHome> items;

    @SerializedName("max_per_row")
    private int maxPerRow;

    @SerializedName("show_more_link")
    private boolean showMoreLink;

    @SerializedName("filter")
    private Filter filter;

    /**
     * Transient like the one in FlashSaleSection, so Gson never reflects into the Bundle.
     */
    private transient Bundle extras;

    /**
     * Created by the field initializer, and transient, so it is not serialized and is null after
     * Java deserialization.
     */
    private transient Map<String, Drawable> imageCache = new HashMap<>();

    public Filter getFilter() {
        return filter;
    }

    @Override
    public View createView(ViewGroup container, ItemActionListener listener) {
        return ItemViewFactory.createView(this, container, listener);
    }

    @Override
    public boolean isSelectable() {
        // Unlike the other section classes, which ask ItemViewFactory, this comes from the JSON
        // show_more_link flag.
        return showMoreLink;
    }

    @Override
    public Bundle getExtras() {
        // Writes the cache under "cache_images" into the stored Bundle on every call, so setExtras
        // must have run first.
        extras.putSerializable("cache_images", (Serializable) imageCache);
        return extras;
    }

    @Override
    public List<? extends HolderTyped> getChildren() {
        // Null when the JSON has no items key. Home's isEmpty check then throws inside its try
        // block, and the section is not added.
        return items;
    }

    @Override
    public boolean isEnabled() {
        return ItemViewFactory.isVisible(this);
    }

    @Override
    public void setExtras(Bundle bundle) {
        this.extras = bundle;
    }
}
