package app.listener;

import android.view.View;

/**
 * Callbacks of a paged list or bottom sheet to its screen: the list asks for the next page or a
 * retry, the sheet reports its state. A screen implements the ones it needs; the others do
 * nothing.
 */
public interface SheetCallback {

    /**
     * The list scrolled near its end while paging is on: load the next page.
     */
    default void onLoadMore() {
        // onLoadMore and loadMore are one hook under two names; overriding onLoadMore skips
        // loadMore.
        loadMore();
    }

    default void loadMore() {
    }

    /**
     * The user asked to load again after a failure.
     */
    default void onRetry() {
        // onRetry, onReload and reload form one chain ending in reload. Overriding one level skips
        // the levels below it.
        onReload();
    }

    default void onReload() {
        reload();
    }

    default void reload() {
    }

    /**
     * True when the list should ask for more pages even if its adapter did not enable paging.
     */
    default boolean isLoadMoreEnabled() {
        // Falls back to isPagingEnabled, which is false unless overridden.
        return isPagingEnabled();
    }

    default boolean isPagingEnabled() {
        return false;
    }

    default void onSheetStateChanged(View sheet, int newState) {
    }

    default void onSheetSlide(View sheet, float slideOffset) {
    }

    default void onSheetHidden() {
    }
}
