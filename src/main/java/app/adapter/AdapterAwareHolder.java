/*
 * A list row holder that takes its position, click listener and ItemAdapter.
 */
package app.adapter;

import home.ads.HolderTyped;

public interface AdapterAwareHolder<T extends HolderTyped> extends PositionBinder, ClickListenerHolder<T> {

    void attachAdapter(ItemAdapter<T> adapter);

}
