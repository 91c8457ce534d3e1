package me.codeline.library.util.listener;

import android.view.View;

import app.listener.ActionListener2;

/**
 * An action on a list row other than a plain tap: onItemAction for a secondary view of the row
 * (ActionListener2's row action), onItemEvent for an event the row raises itself (action code and
 * row position).
 */
public interface OnItemActionListener extends ActionListener2 {
    /**
     * Redeclared without a body, so every implementer has to supply onItemAction itself.
     */
    @Override
    void onItemAction(View view, int position);

    void onItemEvent(int action, int position);
}
