package app.listener;

/**
 * Told by a list adapter after its items changed.
 */
public interface DataChangeListener {

    void onItemInserted(int position, Object item);

    /**
     * Only a count is given, unlike onItemInserted; the start of the range is not reported.
     */
    void onItemRangeInserted(int count);

    void onItemRangeChanged(int position, int count);

    void onItemRemoved(int count);
}
