package me.codeline.library.util.listener;

import app.listener.PaginationListener;

/**
 * Scrolling of a list: state changes (RecyclerView.SCROLL_STATE_*), vertical scroll steps, and
 * (as a PaginationListener) onLoadMore when the end of the list comes near.
 */
public interface ScrollListener extends PaginationListener {
    void onScrollStateChanged(int scrollState);

    /**
     * Only the vertical step arrives here; a positive dy means the list moved toward its end.
     */
    void onScrolled(int dy);
}
