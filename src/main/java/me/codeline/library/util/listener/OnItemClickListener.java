package me.codeline.library.util.listener;

import android.view.View;

import app.listener.ActionListener2;

/**
 * A tap on a view inside a list row; position is the row's adapter position (-1 when the row is
 * no longer in the list). The library's name for ActionListener2 with onItemClick required.
 */
public interface OnItemClickListener extends ActionListener2 {
    /**
     * Redeclared without a body, so implementers must supply onItemClick, whatever ActionListener2
     * provides.
     */
    @Override
    void onItemClick(View view, int position);
}
