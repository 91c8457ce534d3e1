package me.codeline.library.recycler.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.adapter.BaseListAdapter;
import app.listener.PaginationListener;

import me.codeline.library.util.listener.OnItemActionListener;
import me.codeline.library.util.listener.ScrollListener;

/**
 * The library's list adapter: BaseListAdapter plus an item action listener and a scroll listener
 * for paged lists.
 */
public abstract class Adapter<T> extends BaseListAdapter<T> {

    private OnItemActionListener itemActionListener;
    private ScrollListener scrollListener;
    private RecyclerView scrollTarget;

    /**
     * Registered on at most one list at a time. It reads scrollListener on each event, so
     * setScrollListener may be called before or after attaching.
     */
    private final RecyclerView.OnScrollListener scrollForwarder = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            if (scrollListener != null) {
                scrollListener.onScrollStateChanged(newState);
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (scrollListener != null) {
                // Only the vertical step is passed on; dx is dropped.
                scrollListener.onScrolled(dy);
            }
        }
    };

    public Adapter(List<T> items) {
        super(items);
    }

    /**
     * Receives the rows' secondary actions (onItemAction).
     */
    public void setOnItemActionListener(OnItemActionListener listener) {
        this.itemActionListener = listener;
    }

    /**
     * Asked for the next page when the end of the list comes near (once paging is on).
     */
    public void setOnLoadMoreListener(PaginationListener listener) {
        setPaginationListener(listener);
    }

    /**
     * Receives the scroll state and steps of the list given to attachScrollListener.
     */
    public void setScrollListener(ScrollListener listener) {
        this.scrollListener = listener;
    }

    /**
     * Detaches from the previous list first, so events never come from two lists at once. Passing
     * null only detaches.
     */
    public void attachScrollListener(RecyclerView recyclerView) {
        if (scrollTarget != null) {
            scrollTarget.removeOnScrollListener(scrollForwarder);
        }
        scrollTarget = recyclerView;
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(scrollForwarder);
        }
    }

    /**
     * A page is being loaded; no further page is asked for until hideLoadingMore or addItems.
     */
    public void showLoadingMore() {
        showLoadMore();
    }

    @Override
    protected void dispatchItemAction(View view, int position) {
        if (itemActionListener != null) {
            itemActionListener.onItemAction(view, position);
        } else {
            // Without an item action listener, the base class keeps handling the row action.
            super.dispatchItemAction(view, position);
        }
    }
}
