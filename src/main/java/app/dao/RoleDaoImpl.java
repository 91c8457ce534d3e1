/*
 * Implements RoleDao on a RoomDatabase: role rows are written through an upsert adapter inside one
 * transaction and read back as an observable LiveData list. The insertion adapter and a shared
 * DELETE statement are built once in the constructor and reused for the object's lifetime, all
 * tied to the same database. getAll gives Room's invalidation tracker a Callable that re-runs the
 * SELECT and maps each cursor row into a Role whenever the role table changes.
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

import me.codeline.toothpick.data.model.role.Role;

public final class RoleDaoImpl implements RoleDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter<Role> insertionAdapter;

    /**
     * Room's SharedSQLiteStatement hands out one compiled statement between acquire and release
     * calls rather than compiling it on each use.
     */
    private final SharedSQLiteStatement deleteAllStatement;
    public RoleDaoImpl(final RoomDatabase database
    ) {
        this.database = database;
        insertionAdapter = new EntityInsertionAdapter<Role>(database) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE replaces any row the new one conflicts with on a key instead
                // of failing, so re-inserting a fetched list works as an upsert; the five
                // placeholders are filled in this column order by bind below.
                return "INSERT OR REPLACE INTO `role` (`id`,`name`,`permissionLevel`,`discount`,`showInApp`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement,
                          Role entity) {
                // Parameter indexes are 1-based and must stay in step with the column list in
                // createQuery.
                statement.bindLong(1, entity.getId());
                // A null name is stored as SQL NULL, which getAll's isNull check turns back into
                // null.
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }
                statement.bindLong(3, entity.getPermissionLevel());
                statement.bindLong(4, entity.getDiscount());
                final int _tmp;
                // SQLite has no boolean type, so showInApp is stored as 1 for true and 0 for
                // false.
                _tmp = entity.isShowInApp() ? 1 : 0;
                statement.bindLong(5, _tmp);
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM role";
            }
        };
    }

    /**
     * Every role column is a plain int, text or boolean, so no converter classes are listed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insert(final List<Role> roles) {
        // Fails fast when called inside a coroutine-based transaction, since this method opens its
        // own blocking one.
        database.assertNotSuspendingTransaction();
        // The whole list goes in one transaction: if any insert throws, endTransaction runs
        // without setTransactionSuccessful and every row rolls back.
        database.beginTransaction();
        try {
            insertionAdapter.insert(roles);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public LiveData<List<Role>> getAll() {
        final String _sql = "SELECT * FROM role";
        // Acquired from Room's pool with zero bind arguments; the callable reuses it on every
        // re-run and it is released only in finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Watching the role table means any write to it, including insert above, re-runs call and
        // posts a fresh list; false means the query is not wrapped in a transaction.
        return database.getInvalidationTracker().createLiveData(new String[] {"role"}, false, new Callable<List<Role>>() {
            @Override
            public List<Role> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Columns are found by name, so SELECT * does not depend on column order, but
                    // a missing column throws here.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfPermissionLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "permissionLevel");
                    final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
                    final int _cursorIndexOfShowInApp = CursorUtil.getColumnIndexOrThrow(_cursor, "showInApp");
                    // Sized from the row count; an empty table yields an empty list, not null.
                    final List<Role> _result = new ArrayList<Role>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Role _item;
                        _item = new Role();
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
                        final int _tmpPermissionLevel;
                        _tmpPermissionLevel = _cursor.getInt(_cursorIndexOfPermissionLevel);
                        _item.setPermissionLevel(_tmpPermissionLevel);
                        final int _tmpDiscount;
                        _tmpDiscount = _cursor.getInt(_cursorIndexOfDiscount);
                        _item.setDiscount(_tmpDiscount);
                        final boolean _tmpShowInApp;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfShowInApp);
                        // Any non-zero stored value reads as true, mirroring bind: stored 1 gives
                        // true, stored 0 gives false.
                        _tmpShowInApp = _tmp != 0;
                        _item.setShowInApp(_tmpShowInApp);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed after each run even when a lookup throws; the pooled
                    // query stays for the next run.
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
