package app.listener;

import android.view.View;

/**
 * Taps on list rows: the tapped view (the row or a view inside it, told apart by id) and the
 * row's adapter position (-1 when the row has left the list).
 */
public interface ActionListener2 {

    /**
     * The default does nothing, so a screen overrides only the taps it handles.
     */
    default void onItemClick(View view, int position) {
    }

    /**
     * A row's secondary action, such as its add-to-cart button.
     */
    default void onItemAction(View view, int position) {
    }
}
