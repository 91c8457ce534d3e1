package app.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import app.api.payload.StickyHeaderDecoration;
import app.listener.ActionListener2;
import app.listener.DataChangeListener;
import app.listener.ItemClickListener;
import app.listener.PaginationListener;
import app.listener.SheetCallback;
import me.codeline.library.list.holder.CLHolder;

/**
 * A RecyclerView adapter over a list of items whose rows are CLHolder subclasses chosen by view
 * type (getHolderClass). A holder class named XyzHolder shows the data-binding layout
 * {@code view_xyz} (e.g. ProductSizeColorHolder shows view_product_size_color); it is built through
 * its (ViewDataBinding) constructor, given getExtras() and the adapter's click dispatch, then
 * onHolderCreated runs once.
 * <p>
 * Taps reported by a holder go to the item click listener as onItemClick(view, position). With
 * paging on (enableLoadMore, or a callback that asks for it), scrolling within the visible
 * threshold of the end asks the pagination listener (else the sheet callback) for the next page
 * once; the screen ends that with addItems, a hide/finish call, or loadMoreEnd when nothing is
 * left. A page shorter than the page size also ends paging.
 */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<CLHolder> {

    /**
     * Items per page the server sends; a shorter page means there is nothing more to load.
     */
    public static final int DEFAULT_PAGE_SIZE = 10;

    /**
     * Rows left below the last visible one when the next page is asked for.
     */
    public static final int DEFAULT_VISIBLE_THRESHOLD = 2;

    /**
     * Changed in place by addItems, setItem, removeItem(s) and clear; when the constructor or
     * setItems got an ArrayList this is the caller's list, and the caller sees those changes.
     */
    private List<T> items;
    private RecyclerView recyclerView;
    private ActionListener2 itemClickListener;
    private ItemClickListener cartClickListener;
    private SheetCallback sheetCallback;
    private PaginationListener paginationListener;
    private DataChangeListener dataChangeListener;

    private boolean loadMoreEnabled;
    /**
     * Set when a page is asked for; cleared by addItems, setItems, clear, loadMoreEnd or any
     * hide/finish call. While set, no other page is asked for.
     */
    private boolean loading;
    /**
     * Starts true; a short page or loadMoreEnd clears it, and clear or a full first page sets it
     * again.
     */
    private boolean moreAvailable = true;
    private int pageSize = DEFAULT_PAGE_SIZE;
    private int visibleThreshold = DEFAULT_VISIBLE_THRESHOLD;

    /**
     * Main looper, so requestMore runs on the UI thread after the current scroll callback returns.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * One listener instance, so setRecyclerView removes exactly the one it added.
     */
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
            checkLoadMore(view);
        }
    };

    public BaseListAdapter(List<T> items) {
        this.items = toList(items);
    }

    /**
     * The RecyclerView may be null; it can be given later with setRecyclerView.
     */
    public BaseListAdapter(RecyclerView recyclerView, List<T> items) {
        this(items);
        setRecyclerView(recyclerView);
    }

    private static <E> List<E> toList(List<E> list) {
        // The caller's ArrayList is kept as it is, so a subclass may share it.
        if (list instanceof ArrayList) {
            return list;
        }
        // A null list becomes an empty one, so getItemCount never fails.
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    // ---- holder classes, layouts and extras ----

    /**
     * The CLHolder subclass for a view type. By default the one getViewHolderClass gives.
     */
    public Class getHolderClass(int viewType) {
        return getViewHolderClass(viewType);
    }

    /**
     * The CLHolder subclass for a view type; adapters override this or getHolderClass.
     */
    public Class getViewHolderClass(int viewType) {
        // Null here, with getHolderClass not overridden, makes onCreateViewHolder throw.
        return null;
    }

    /**
     * The layout a holder class shows: {@code view_} followed by its simple name without "Holder",
     * in lower case with underscores between words.
     */
    protected int getHolderLayout(Context context, Class<?> holderClass) {
        String name = holderClass.getSimpleName();
        if (name.endsWith("Holder")) {
            name = name.substring(0, name.length() - "Holder".length());
        }
        // The first pass splits a lower-case letter or digit from a following capital, the second
        // an acronym from the next word: "URLPreview" gives "URL_Preview", then
        // "view_url_preview". Locale.ROOT keeps the lower-casing the same in every device locale.
        String layout = "view_" + name.replaceAll("([a-z0-9])([A-Z])", "$1_$2")
                .replaceAll("([A-Z])([A-Z][a-z])", "$1_$2").toLowerCase(java.util.Locale.ROOT);
        // 0 when no such layout exists; onCreateViewHolder throws on that.
        return context.getResources().getIdentifier(layout, "layout", context.getPackageName());
    }

    /**
     * Values handed to every holder this adapter creates (read in onHolderCreated). By default the
     * ones getHolderExtras gives.
     */
    public Bundle getExtras() {
        return getHolderExtras();
    }

    public Bundle getHolderExtras() {
        return new Bundle();
    }

    /*
     * Adapters override one of these to say that their rows are data-bound layouts whose bindings
     * are run at once on every bind (so a row shows its item in the same frame). They are one
     * flag under several names.
     */

    public boolean useHolderClass() {
        return false;
    }

    public boolean isCachingEnabled() {
        return false;
    }

    public boolean isBindingEnabled() {
        return false;
    }

    public boolean isEnabled() {
        return false;
    }

    public boolean isClickable() {
        return false;
    }

    public boolean isSelectable() {
        return false;
    }

    public boolean isSingleType() {
        return false;
    }

    private boolean executesBindings() {
        return useHolderClass() || isCachingEnabled() || isBindingEnabled() || isEnabled()
                || isClickable() || isSelectable() || isSingleType();
    }

    @NonNull
    @Override
    public CLHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Class<?> holderClass = getHolderClass(viewType);
        if (holderClass == null) {
            throw new IllegalStateException(getClass().getSimpleName() + " has no holder class for view type " + viewType);
        }
        Context context = parent.getContext();
        int layout = getHolderLayout(context, holderClass);
        if (layout == 0) {
            throw new IllegalStateException("No layout for " + holderClass.getName());
        }
        // Not attached here; RecyclerView adds the row view itself.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), layout, parent, false);
        if (binding == null) {
            throw new IllegalStateException("Layout of " + holderClass.getName() + " is not a data-binding layout");
        }
        CLHolder holder = newHolder(holderClass, binding);
        // Extras and listeners are set before onHolderCreated, so the holder can use them there.
        holder.setExtras(getExtras());
        // The lambdas look up the listeners at tap time, so listeners set after the rows exist
        // still receive taps.
        holder.setClickListener((view, position) -> dispatchItemClick(view, position));
        holder.setActionListener((view, position) -> dispatchItemAction(view, position));
        holder.onHolderCreated(binding.getRoot());
        return holder;
    }

    private static CLHolder newHolder(Class<?> holderClass, ViewDataBinding binding) {
        try {
            // Only public constructors are tried; the first whose single parameter accepts this
            // binding is used, so a constructor taking the generated binding subclass also fits.
            for (Constructor<?> constructor : holderClass.getConstructors()) {
                Class<?>[] parameters = constructor.getParameterTypes();
                if (parameters.length == 1 && parameters[0].isInstance(binding)) {
                    return (CLHolder) constructor.newInstance(binding);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + holderClass.getName(), e);
        }
        throw new IllegalStateException(holderClass.getName() + " has no public (ViewDataBinding) constructor");
    }

    @Override
    public void onBindViewHolder(@NonNull CLHolder holder, int position) {
        holder.bindData(getItem(position));
        if (executesBindings()) {
            holder.getDataBinding().executePendingBindings();
        }
    }

    @Override
    public void onViewRecycled(@NonNull CLHolder holder) {
        super.onViewRecycled(holder);
        holder.onViewRecycled();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A single view type, so getHolderClass always gets 0 unless this is overridden.
        return 0;
    }

    // ---- items ----

    /**
     * The item at the position, or null when the position is outside the list.
     */
    public T getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    public List<T> getItems() {
        return items;
    }

    /**
     * Replaces all items (the first page): paging starts over, ending at once when a non-empty page
     * is short.
     */
    public synchronized void setItems(List<T> items) {
        this.items = toList(items);
        loading = false;
        // With a page size of 10: 10 items leave paging on, 7 end it. An empty list also leaves it
        // on, but checkLoadMore never asks while the list is empty.
        moreAvailable = this.items.isEmpty() || this.items.size() >= pageSize;
        notifyDataSetChanged();
        if (dataChangeListener != null) {
            dataChangeListener.onItemRangeChanged(0, this.items.size());
        }
    }

    /**
     * Appends a page; the load in progress ends, and a short page ends paging.
     */
    public synchronized void addItems(List<T> newItems) {
        // A null page counts as empty: it ends the load and paging, and nothing is inserted.
        int count = newItems == null ? 0 : newItems.size();
        loading = false;
        if (count < pageSize) {
            moreAvailable = false;
        }
        if (count == 0) {
            return;
        }
        // Taken before addAll, so the insert range starts at the first new row.
        int start = items.size();
        items.addAll(newItems);
        notifyItemRangeInserted(start, count);
        if (dataChangeListener != null) {
            dataChangeListener.onItemRangeInserted(count);
        }
    }

    /**
     * Puts the item in place of the one at the position and redraws that row.
     */
    public void setItem(int position, T item) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        items.set(position, item);
        notifyItemChanged(position);
        if (dataChangeListener != null) {
            dataChangeListener.onItemRangeChanged(position, 1);
        }
    }

    public void updateItem(int position, T item) {
        setItem(position, item);
    }

    public void replaceItem(int position, T item) {
        setItem(position, item);
    }

    public void removeItem(int position) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        items.remove(position);
        notifyItemRemoved(position);
        // Rows after the removed one move up and are rebound to their new positions: removing
        // index 2 of 5 rebinds indices 2 and 3.
        notifyItemRangeChanged(position, items.size() - position);
        if (dataChangeListener != null) {
            dataChangeListener.onItemRemoved(1);
        }
    }

    public void removeItems(List<T> toRemove) {
        if (toRemove == null || toRemove.isEmpty()) {
            return;
        }
        int before = items.size();
        // Removes every item equal to one in toRemove, so the count reported is what actually
        // left, which may differ from toRemove's size.
        items.removeAll(toRemove);
        notifyDataSetChanged();
        if (dataChangeListener != null) {
            dataChangeListener.onItemRemoved(before - items.size());
        }
    }

    /**
     * Removes every item; paging starts over.
     */
    public void clear() {
        int count = items.size();
        items.clear();
        loading = false;
        moreAvailable = true;
        notifyDataSetChanged();
        if (dataChangeListener != null && count > 0) {
            dataChangeListener.onItemRemoved(count);
        }
    }

    /**
     * Redraws every row.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    /**
     * True when the row at the position is a section header (adapters with sticky headers).
     */
    public boolean isHeader(int position) {
        // Always false for adapters that do not implement StickyHeaderAdapter.
        return this instanceof StickyHeaderDecoration.StickyHeaderAdapter
                && position >= 0 && position < items.size()
                && ((StickyHeaderDecoration.StickyHeaderAdapter) this).isHeaderPosition(position);
    }

    // ---- listeners ----

    public void setItemClickListener(ActionListener2 listener) {
        // These four setters share one field; the last one called wins.
        this.itemClickListener = listener;
    }

    public void setOnItemClickListener(ActionListener2 listener) {
        this.itemClickListener = listener;
    }

    public void setListener(ActionListener2 listener) {
        this.itemClickListener = listener;
    }

    public void setActionListener(ActionListener2 listener) {
        this.itemClickListener = listener;
    }

    /**
     * Receives the rows' cart actions (see dispatchItemAction).
     */
    public void setCartClickListener(ItemClickListener listener) {
        this.cartClickListener = listener;
    }

    public void setCallback(SheetCallback callback) {
        this.sheetCallback = callback;
    }

    public void setSheetCallback(SheetCallback callback) {
        this.sheetCallback = callback;
    }

    public void setPaginationListener(PaginationListener listener) {
        this.paginationListener = listener;
    }

    public void setDataChangeListener(DataChangeListener listener) {
        this.dataChangeListener = listener;
    }

    /**
     * Sends a tap from a row to the item click listener.
     */
    protected void dispatchItemClick(View view, int position) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(view, position);
        }
    }

    /**
     * Sends a row's secondary (cart) action to the cart click listener, or else to the item click
     * listener.
     */
    protected void dispatchItemAction(View view, int position) {
        // One or the other, never both: while a cart listener is set, row actions do not reach the
        // item click listener.
        if (cartClickListener != null) {
            cartClickListener.onItemAction(view, position);
        } else if (itemClickListener != null) {
            itemClickListener.onItemAction(view, position);
        }
    }

    // ---- RecyclerView ----

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Remembers the list this adapter feeds and watches its scrolling for paging. It does not set
     * itself as the list's adapter.
     */
    public void setRecyclerView(RecyclerView recyclerView) {
        // The same list again is a no-op, so the scroll listener is never added twice.
        if (this.recyclerView == recyclerView) {
            return;
        }
        if (this.recyclerView != null) {
            this.recyclerView.removeOnScrollListener(scrollListener);
        }
        this.recyclerView = recyclerView;
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(scrollListener);
        }
    }

    public void bindToRecyclerView(RecyclerView recyclerView) {
        setRecyclerView(recyclerView);
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        setRecyclerView(recyclerView);
    }

    public void attachRecyclerView(RecyclerView recyclerView) {
        setRecyclerView(recyclerView);
    }

    public void addScrollListener(RecyclerView recyclerView) {
        setRecyclerView(recyclerView);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // RecyclerView calls this when the adapter is set on it, so the list is watched even
        // without setRecyclerView.
        setRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Only forgets the list it watches; detaching from another list leaves paging as it is.
        if (this.recyclerView == recyclerView) {
            setRecyclerView(null);
        }
    }

    // ---- paging ----

    /**
     * Turns paging on.
     */
    public void enableLoadMore() {
        loadMoreEnabled = true;
    }

    /**
     * Turns paging on (as enableLoadMore).
     */
    public void init() {
        enableLoadMore();
    }

    /**
     * Turns paging on (as enableLoadMore).
     */
    public void setup() {
        enableLoadMore();
    }

    /**
     * Only later setItems and addItems use it. With zero or less no page is ever short, so only
     * loadMoreEnd ends paging.
     */
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setVisibleThreshold(int visibleThreshold) {
        this.visibleThreshold = visibleThreshold;
    }

    public boolean isLoading() {
        return loading;
    }

    private boolean isPagingOn() {
        // Checked on every scroll, so a listener can turn paging on or off at any time.
        return loadMoreEnabled
                || (paginationListener != null && paginationListener.isPaginationEnabled())
                || (sheetCallback != null && sheetCallback.isLoadMoreEnabled());
    }

    private void checkLoadMore(RecyclerView view) {
        // The first page never comes from here: an empty list is not paged.
        if (!isPagingOn() || loading || !moreAvailable || items.isEmpty()) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
        // GridLayoutManager is a LinearLayoutManager and pages too; other layout managers never
        // do.
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        int lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        // 20 items with threshold 2: the request goes out once the row at index 17 or later is
        // visible.
        if (lastVisible != RecyclerView.NO_POSITION && lastVisible >= getItemCount() - 1 - visibleThreshold) {
            // Set before posting, so scroll events that arrive before the post runs do not ask
            // again.
            loading = true;
            // Posted: the listener usually changes the list, which must not happen mid-scroll.
            handler.post(this::requestMore);
        }
    }

    private void requestMore() {
        if (paginationListener != null) {
            paginationListener.onLoadMore();
        } else if (sheetCallback != null) {
            sheetCallback.onLoadMore();
        } else {
            // With neither listener there is no load to end, so later scrolling may try again.
            loading = false;
        }
    }

    /**
     * A page is being loaded (no further page is asked for until it ends).
     */
    public void showLoadMore() {
        loading = true;
    }

    /**
     * The page load ended; more pages may follow.
     */
    public void hideLoadMore() {
        loading = false;
    }

    public void hideLoadingMore() {
        hideLoadMore();
    }

    public void hideLoadingFooter() {
        hideLoadMore();
    }

    public void hideFooter() {
        hideLoadMore();
    }

    public void removeLoadingFooter() {
        hideLoadMore();
    }

    public void finishLoading() {
        hideLoadMore();
    }

    public void finishLoadMore() {
        hideLoadMore();
    }

    public void stopLoading() {
        hideLoadMore();
    }

    /**
     * Nothing more to load: paging stops until the items are replaced or cleared.
     */
    public void loadMoreEnd() {
        loading = false;
        moreAvailable = false;
    }
}
