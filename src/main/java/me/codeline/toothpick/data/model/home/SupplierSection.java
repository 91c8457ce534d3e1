/*
 * Holds suppliers as a home-screen section titled "Featured Suppliers". The list itself is the
 * section's children. View creation and the selectable and enabled checks go to ItemViewFactory
 * with this section. Home builds it with Gson from "suppliers" data.
 */
package me.codeline.toothpick.data.model.home;

import android.view.View;
import android.view.ViewGroup;

import home.ads.HolderTyped;
import home.ads.ItemViewFactory;
import home.ads.ListItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.codeline.toothpick.data.model.supplier.Supplier;

import app.listener.ItemActionListener;

public class SupplierSection extends ArrayList<Supplier> implements Serializable, ListItem {

    @Override
    public View createView(ViewGroup container, ItemActionListener listener) {
        return ItemViewFactory.createView(this, container, listener);
    }

    @Override
    public boolean isSelectable() {
        return ItemViewFactory.isHidden(this);
    }

    @Override
    public String getTitle() {
        return "Featured Suppliers";
    }

    @Override
    public List<? extends HolderTyped> getChildren() {
        // Returns the list itself, so changes to the suppliers change the children directly. When
        // it is empty, Home leaves the section out.
        return this;
    }

    @Override
    public boolean isEnabled() {
        return ItemViewFactory.isVisible(this);
    }
}
