package app.callback;

/**
 * Receives the index the user picked; the meaning of the index is up to the implementer.
 */
public interface PositionCallback {
    void onPositionSelected(int index);
}
