package app.dao;

import androidx.lifecycle.LiveData;

import java.util.List;

import me.codeline.toothpick.data.model.filter.Filter;

/**
 * Read and bulk-write access to the stored product filters.
 */
public interface FilterDao {

    /**
     * Rows with an id already stored replace the existing ones.
     */
    void insert(List<Filter> filters);

    /**
     * Every stored filter, read again whenever the filter table changes.
     */
    LiveData<List<Filter>> getFilters();
}
