/*
 * Contract for a list entry that builds its own view, reports its selectable and enabled state,
 * and exposes a title and holder-typed children.
 */
package home.ads;

import android.view.View;
import android.view.ViewGroup;

import app.listener.ItemActionListener;

import java.util.List;

public interface ListItem<T> {

    View createView(ViewGroup parent, ItemActionListener<T> listener);

    boolean isSelectable();

    boolean isEnabled();

    List<? extends HolderTyped> getChildren();

    String getTitle();
}
