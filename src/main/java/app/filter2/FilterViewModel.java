/*
 * Search view model extended with filter and sort state: the available filters and sorts, the
 * index selected in each, the applied and pending filters, and flags for search and expansion. The
 * index and flag setters call notifyPropertyChanged with a per-property id so bound observers
 * refresh, while the list and filter setters notify nothing. The find methods map an id to its
 * list position and select that position in one step.
 */
package app.filter2;

import java.util.List;

import app.repository.AccountRepository;
import app.search2.SearchViewModel;

import me.codeline.toothpick.data.model.filter.AppliedFilter;
import me.codeline.toothpick.data.model.filter.Filter;
import me.codeline.toothpick.data.model.sort.Sort;

public class FilterViewModel extends SearchViewModel {

    private List<Filter> filters;
    private List<Sort> sorts;
    private AppliedFilter appliedFilter;
    private AppliedFilter pendingFilter;

    private boolean searchEnabled = false;
    private boolean expanded;
    private int filterIndex = 0;
    private int sortIndex = 0;

    public FilterViewModel(AccountRepository accountRepository, AppliedFilter appliedFilter) {
        super(accountRepository);
        this.appliedFilter = appliedFilter;
    }

    /**
     * Returns the position of the first sort with the given id and selects it through
     * setSortIndex. With no match it returns -1 and leaves the selection unchanged. setSorts must
     * be called first, since a null list cannot be iterated.
     */
    public int findSortIndex(int sortId) {
        int index = 0;
        for (Sort sort : getSorts2()) {
            if (sort.getId() == sortId) {
                setSortIndex(index);
                return index;
            }
            ++index;
        }
        return -1;
    }

    public boolean isSearchEnabled() {
        return searchEnabled;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setPendingFilter(AppliedFilter pendingFilter) {
        this.pendingFilter = pendingFilter;
    }

    public void setAppliedFilter(AppliedFilter appliedFilter) {
        this.appliedFilter = appliedFilter;
    }

    public void setFilters(List<Filter> filters) {
        this.filters = filters;
    }

    public void setFilterIndex(int index) {
        this.filterIndex = index;
        notifyPropertyChanged(62);
    }

    public void setSearchEnabled(boolean enabled) {
        this.searchEnabled = enabled;
        notifyPropertyChanged(67);
    }

    public void setExpanded(boolean expande) {
        this.expanded = expande;
        notifyPropertyChanged(97);
    }

    public void setSorts(List<Sort> sorts) {
        this.sorts = sorts;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
        notifyPropertyChanged(169);
    }

    public AppliedFilter getPendingFilter() {
        return this.pendingFilter;
    }

    public AppliedFilter getAppliedFilter() {
        return this.appliedFilter;
    }

    public int getFilterIndex() {
        return filterIndex;
    }

    /**
     * Same lookup as findSortIndex, but over the filters list, which setFilters must have supplied
     * first.
     */
    public int findFilterIndex(int filterId) {
        int index = 0;
        for (Filter filter : filters) {
            if (filter.getId() == filterId) {
                setFilterIndex(index);
                return index;
            }
            ++index;
        }
        return -1;
    }

    public List<Sort> getSorts2() {
        return sorts;
    }

    public int getSortIndex() {
        return sortIndex;
    }
}
