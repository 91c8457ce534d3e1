package app.listener;

/**
 * A screen-level action reported by a child fragment, sheet or list to its host: an action id
 * (the request code the host switches on) and its data, if any. The host Context or parent
 * fragment implements it.
 */
public interface ActionListener {

    /**
     * Handles the action; ids the host does not know are ignored.
     */
    default void onAction(int actionId, Object data) {
    }

    /**
     * A filter screen's result (the id says which filter changed); reaches onAction unless the
     * host handles filter changes itself.
     */
    default void onFilterDataChanged(int type, Object data) {
        // The filter type is passed on as the action id, so filter ids share one id space with the
        // host's actions.
        onAction(type, data);
    }

    /**
     * A filter picker's applied selection; reaches onFilterDataChanged unless handled here.
     */
    default void onFilterApplied(int type, Object data) {
        // Overriding onFilterDataChanged also catches applied filters; overriding onAction catches
        // both.
        onFilterDataChanged(type, data);
    }
}
