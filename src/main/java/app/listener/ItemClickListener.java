package app.listener;

import android.view.View;

/**
 * An ActionListener2 for screens that name the row tap onItemSelected and the row's cart action
 * onAddToCartClick; the adapter's calls reach those.
 */
public interface ItemClickListener extends ActionListener2 {

    /**
     * Sends the generic tap to the renamed hook. Screens override onItemSelected, because
     * overriding this method again would skip it.
     */
    @Override
    default void onItemClick(View view, int position) {
        onItemSelected(view, position);
    }

    @Override
    default void onItemAction(View view, int position) {
        onAddToCartClick(view, position);
    }

    default void onItemSelected(View view, int position) {
    }

    default void onAddToCartClick(View view, int position) {
    }
}
