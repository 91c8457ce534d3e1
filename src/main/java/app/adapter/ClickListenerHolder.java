/*
 * Lets a holder receive the listener that its items' actions report to.
 */
package app.adapter;

import app.listener.ItemActionListener;

public interface ClickListenerHolder<T> {

    void setClickListener(ItemActionListener<T> listener);

}
