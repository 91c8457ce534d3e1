/*
 * Declares bulk storage and observable listing of Sort rows.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import java.util.List;

import me.codeline.toothpick.data.model.sort.Sort;

public interface SortDao {

    void insertAll(List<Sort> sortList);

    LiveData<List<Sort>> getAll();
}
