/*
 * Static ListItem helpers: isVisible always returns true, isHidden always returns false, and
 * createView returns null for any item, parent and listener.
 */
package home.ads;

import android.view.View;
import android.view.ViewGroup;

import app.listener.ItemActionListener;

public final class ItemViewFactory<T> {

    public static boolean isHidden(ListItem item) {
        return false;
    }

    public static boolean isVisible(ListItem item) {
        return true;
    }

    public static View createView(ListItem item, ViewGroup parent, ItemActionListener listener) {
        return null;
    }
}
