/*
 * Adds paging bookkeeping to BaseResultViewModel: a page number that starts at 1 and is raised by
 * nextPage, a hasMore flag that callers set when a page comes back, and a refreshing flag that
 * raises property id 97 when it changes.
 */
package me.codeline.toothpick.data.viewmodel;

public class PagedViewModel extends BaseResultViewModel {
    private boolean refreshing = false;
    private int page = 1;
    private boolean hasMore = true;

    public int getPage() {
        return page;
    }

    public boolean hasMore() {
        return hasMore;
    }

    public void nextPage() {
        this.page++;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * Leaves refreshing as it was; callers clear that through setRefreshing.
     */
    public void reset() {
        this.hasMore = true;
        this.page = 1;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setRefreshing(boolean state) {
        this.refreshing = state;
        notifyPropertyChanged(97);
    }
}
