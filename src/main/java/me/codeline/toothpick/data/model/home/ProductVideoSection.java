/*
 * A video card used directly as a home section, built by Home. It is its own single child. View
 * creation and the selectable and enabled checks go to ItemViewFactory. ProductVideo.getTitle
 * supplies the title, which is empty when the JSON has none.
 */
package me.codeline.toothpick.data.model.home;

import android.view.View;
import android.view.ViewGroup;

import home.ads.HolderTyped;
import home.ads.ItemViewFactory;
import home.ads.ListItem;

import java.util.Arrays;
import java.util.List;

import app.listener.ItemActionListener;

public class ProductVideoSection extends ProductVideo implements ListItem {
    @Override
    public View createView(ViewGroup container, ItemActionListener listener) {
        return ItemViewFactory.createView(this, container, listener);
    }

    @Override
    public boolean isSelectable() {
        return ItemViewFactory.isHidden(this);
    }

    @Override
    public List<? extends HolderTyped> getChildren() {
        return Arrays.asList(this);
    }

    @Override
    public boolean isEnabled() {
        return ItemViewFactory.isVisible(this);
    }
}
