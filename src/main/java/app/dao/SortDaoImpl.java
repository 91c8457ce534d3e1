/*
 * Implements SortDao over a RoomDatabase for a two-column sort table of id and name. insertAll
 * upserts a list inside one transaction through an adapter built once in the constructor, and
 * getAll returns LiveData that Room's invalidation tracker refreshes by re-running a SELECT
 * whenever the sort table changes. A shared DELETE statement is also prepared in the constructor.
 */
package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import me.codeline.toothpick.data.model.sort.Sort;

public final class SortDaoImpl implements SortDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter<Sort> insertionAdapter;

    private final SharedSQLiteStatement deleteAllStatement;

    public SortDaoImpl(final RoomDatabase database) {
        this.database = database;
        insertionAdapter = new EntityInsertionAdapter<Sort>(database) {
            @Override
            public String createQuery() {
                // A row with a conflicting key is replaced rather than rejected, so inserting the
                // same id twice keeps the later name.
                return "INSERT OR REPLACE INTO `sort` (`id`,`name`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Sort entity) {
                // Placeholder 1 is the id and 2 the name; a null name is bound as SQL NULL and
                // comes back as null in getAll.
                statement.bindLong(1, entity.getId());
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM sort";
            }
        };
    }

    /**
     * Both columns are plain int and text, so no converter classes are needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }


    @Override
    public void insertAll(final List<Sort> sortList) {
        database.assertNotSuspendingTransaction();
        // One transaction covers the whole list: if any row fails, endTransaction without
        // setTransactionSuccessful rolls back all of them.
        database.beginTransaction();
        try {
            insertionAdapter.insert(sortList);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public LiveData<List<Sort>> getAll() {
        final String _sql = "SELECT * FROM sort";
        // Held by the callable for every re-query and returned to Room's pool only in finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Any write to the sort table, such as insertAll, triggers call again and posts a fresh
        // list; false runs the query outside a transaction.
        return database.getInvalidationTracker().createLiveData(new String[] {"sort"}, false, new Callable<List<Sort>>() {
            @Override
            public List<Sort> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Columns are looked up by name, so SELECT * does not depend on column order,
                    // but a missing column throws.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    // An empty table gives an empty list, not null.
                    final List<Sort> _result = new ArrayList<Sort>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Sort _item;
                        _item = new Sort();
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
                    // Closed after every run, even if reading a row throws.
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
