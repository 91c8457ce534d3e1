/*
 * Stores and reads filters in the filter table of a Room database. insert writes a whole list
 * inside one transaction through a reusable INSERT OR REPLACE adapter. getFilters returns LiveData
 * whose query the invalidation tracker reruns after each write to the filter table, mapping id and
 * name onto a new Filter per row.
 */
package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import me.codeline.toothpick.data.model.filter.Filter;

/**
 * Room DAO for the filter table, same shape as the sort DAO (id and name).
 */
public final class FilterDaoImpl implements FilterDao {
    /**
     * The database that owns the adapter, the transactions and the invalidation tracker.
     */
    private final RoomDatabase database;

    /**
     * Compiled once and reused for every row written.
     */
    private final EntityInsertionAdapter<Filter> insertionAdapter;

    public FilterDaoImpl(final RoomDatabase database) {
        this.database = database;
        insertionAdapter = new EntityInsertionAdapter<Filter>(database) {
            @Override
            public String createQuery() {
                // A filter whose key is already stored replaces that row instead of failing. The
                // column order fixes bind indexes 1 and 2.
                return "INSERT OR REPLACE INTO `filter` (`id`,`name`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Filter entity) {
                // The id is primitive, so it is always bound as a number; a null name is bound as
                // NULL instead.
                statement.bindLong(1, entity.getId());
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insert(final List<Filter> filters) {
        // Fails fast if called from a thread that is inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        // Wrapping the list in one transaction makes it all-or-nothing: without
        // setTransactionSuccessful, endTransaction rolls back every row of this call.
        database.beginTransaction();
        try {
            insertionAdapter.insert(filters);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public LiveData<List<Filter>> getFilters() {
        final String _sql = "SELECT * FROM filter";
        // A pooled query with no arguments, returned to the pool by finalize below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Any write to the filter table reruns call and delivers a fresh list, run outside a
        // transaction.
        return database.getInvalidationTracker().createLiveData(new String[] {"filter"}, false, new Callable<List<Filter>>() {
            @Override
            public List<Filter> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Indexes are looked up by name once, before the loop, and a missing column
                    // throws.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    // An empty table gives an empty list, never null.
                    final List<Filter> _result = new ArrayList<Filter>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Filter _item;
                        _item = new Filter();
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        _item.setName(_tmpName);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing in finally frees the cursor even if reading a row throws.
                    _cursor.close();
                }
            }

            // Returns the pooled query once this callable is collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
