/*
 * A flash-sale strip used directly as a home section, built by Home from "flash-sale-strip" data.
 * It is its own single child, through Arrays.asList(this). View creation and the selectable and
 * enabled checks go to ItemViewFactory. It also holds a Bundle that Home sets from its extras map.
 */
package me.codeline.toothpick.data.model.home;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import home.ads.HasExtras;
import home.ads.HolderTyped;
import home.ads.ItemViewFactory;
import home.ads.ListItem;

import java.util.Arrays;
import java.util.List;

import app.listener.ItemActionListener;

public class FlashSaleSection extends FlashSaleStrip implements ListItem, HasExtras {

    /**
     * Transient, so neither Java serialization nor Gson by default carries the Bundle. It stays
     * null until setExtras runs and is null again after deserialization.
     */
    private transient Bundle extras;

    @Override
    public View createView(ViewGroup container, ItemActionListener listener) {
        return ItemViewFactory.createView(this, container, listener);
    }

    @Override
    public boolean isSelectable() {
        return ItemViewFactory.isHidden(this);
    }

    @Override
    public Bundle getExtras() {
        return extras;
    }

    @Override
    public String getTitle() {
        return "Flash Sale";
    }

    @Override
    public List<? extends HolderTyped> getChildren() {
        return Arrays.asList(this);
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
