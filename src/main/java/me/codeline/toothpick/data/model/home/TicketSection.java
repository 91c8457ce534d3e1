/*
 * Home-list section holding ticket entries read by Gson from "items" and "show_more_link". View
 * creation and the enabled check are handed to ItemViewFactory with this section as the argument,
 * and the children are the items list itself.
 */
package me.codeline.toothpick.data.model.home;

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
import java.util.List;

import app.listener.ItemActionListener;

public class TicketSection extends BaseListItem implements Serializable, ListItem, HasExtras {
    @SerializedName("items")
    private List<TicketHome> items;
    @SerializedName("show_more_link")
    private boolean showMoreLink;
    /**
     * Transient, so Java serialization skips the Bundle; a deserialized copy has null extras until
     * setExtras is called.
     */
    private transient Bundle extras;

    @Override
    public View createView(ViewGroup parent, ItemActionListener resultListener) {
        return ItemViewFactory.createView(this, parent, resultListener);
    }

    @Override
    public boolean isSelectable() {
        // Selectable only when the server sent show_more_link as true; a missing key leaves the
        // default false.
        return showMoreLink;
    }

    @Override
    public Bundle getExtras() {
        return extras;
    }

    @Override
    public String getTitle() {
        return "Tickets";
    }

    @Override
    public List<? extends HolderTyped> getChildren() {
        return items;
    }

    @Override
    public boolean isEnabled() {
        return ItemViewFactory.isVisible(this);
    }

    @Override
    public void setExtras(Bundle extras) {
        this.extras = extras;
    }
}
