/*
 * Listener for click and long-click events on an adapter item, given the adapter, view, item and
 * position.
 */
package app.listener;

import android.view.View;

import app.adapter.ItemAdapter;

public interface ItemActionListener<T> {

    void onItemClick(ItemAdapter<?> itemAdapter, View view, T item, int position);

    void onItemLongClick(ItemAdapter<?> itemAdapter, View view, T item, int position);

}
