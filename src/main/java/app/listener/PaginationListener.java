package app.listener;

/**
 * Asked by a paged list adapter for the next page.
 */
public interface PaginationListener {

    void onLoadMore();

    /**
     * True when the list should ask for more pages even if its adapter did not enable paging.
     */
    default boolean isPaginationEnabled() {
        // Off by default, so only the adapter's own paging setting decides.
        return false;
    }
}
