package filterlist;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import me.codeline.toothpick.ui.supplier.holder.SupplierFilterHolder;
import me.codeline.toothpick.ui.supplier.holder.SupplierHolder;

import app.adapter.BaseListAdapter;
import app.listener.SheetCallback;
import filter.FilterItem;

/**
 * Brands or suppliers. As a picker (selectable) every row is a check row and the adapter keeps,
 * next to the rows it shows, the full list a search narrows down; otherwise the rows are the
 * supplier cards of the suppliers screen.
 */
public class FilterItemAdapter<T extends FilterItem> extends BaseListAdapter<T> {

    private final boolean selectable;
    private final int filterType;
    /**
     * Starts empty, not null, so getAllItems never returns null before setAllItems runs.
     */
    private List<T> allItems = new ArrayList<>();

    public FilterItemAdapter(List<T> items) {
        // A plain list that is not selectable, so the rows are SupplierHolder cards, with -1 as
        // the filter type.
        this(items, false, -1);
    }

    /**
     * filterType is the picker's type (225 suppliers, otherwise brands).
     */
    public FilterItemAdapter(List<T> items, boolean selectable, int filterType) {
        super(items);
        this.selectable = selectable;
        this.filterType = filterType;
    }

    @Override
    public Class getHolderClass(int viewType) {
        return selectable ? SupplierFilterHolder.class : SupplierHolder.class;
    }

    @Override
    public boolean isSelectable() {
        return selectable;
    }

    public int getFilterType() {
        return filterType;
    }

    public List<T> getDisplayedItems() {
        return getItems();
    }

    /**
     * Shows these rows; the list is copied, so the full list handed to setAllItems stays whole.
     */
    public void setDisplayedItems(List<T> items) {
        setItems(new ArrayList<>(items));
    }

    /**
     * Adds a page to the rows shown.
     */
    public void appendItems(List<T> items) {
        // Only the shown rows grow. Add the page to getAllItems too, or a cleared search will not
        // show it.
        addItems(items);
    }

    /**
     * Every item loaded so far (what an empty search shows); callers may add to it.
     */
    public List<T> getAllItems() {
        // Returns the list itself, not a copy, so additions change what later searches start from.
        return allItems;
    }

    public void setAllItems(List<T> items) {
        // Copied so that changes to the caller's list or to the displayed rows leave the full list
        // untouched. A null list throws here.
        allItems = new ArrayList<>(items);
    }

    public void attachTo(RecyclerView recyclerView) {
        setRecyclerView(recyclerView);
    }

    /**
     * The picker that is told about paging (load more) of this list.
     */
    public void setSelectionListener(SheetCallback callback) {
        setSheetCallback(callback);
    }
}
