package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import me.codeline.toothpick.data.model.role.Role;

/**
 * Room DAO for the role table: a bulk upsert keyed on id, and a LiveData query that re-runs
 * whenever the role table changes.
 */
public final class RoleDaoImpl implements RoleDao {
    private final RoomDatabase database;

    private final g1.f_2<Role> insertionAdapter;

    private final g1.k_2 deleteAllStatement;
    public RoleDaoImpl(final RoomDatabase database
    ) {
        this.database = database;
        insertionAdapter = new g1.f_2<Role>(database) {
            @Override
            public String d() {
                // INSERT OR REPLACE means a row whose id already exists is overwritten, not
                // rejected, so inserting the same list twice leaves one copy of each role.
                return "INSERT OR REPLACE INTO `role` (`id`,`name`,`permissionLevel`,`discount`,`showInApp`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void g(k1.n_2 statement,
                          Role entity) {
                // Parameter indexes are 1-based and must match the column order in the SQL above;
                // adding a column means shifting every later index.
                statement.J(1, entity.getId());
                if (entity.getName() == null) {
                    statement.s0(2);
                } else {
                    statement.o(2, entity.getName());
                }
                statement.J(3, entity.getPermissionLevel());
                statement.J(4, entity.getDiscount());
                final int _tmp;
                // SQLite has no boolean type, so showInApp is stored as 1 or 0 and read back as
                // true for any non-zero value.
                _tmp = entity.isShowInApp() ? 1 : 0;
                statement.J(5, _tmp);
            }
        };
        // Built but never run by any method here; RoleDao exposes no delete.
        this.deleteAllStatement = new g1.k_2(database) {
            @Override
            public String d() {
                return "DELETE FROM role";
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insert(final List<Role> roles) {
        // Guards against running on the main thread before opening the transaction, so the whole
        // list is written atomically or not at all.
        database.d();
        database.e();
        try {
            insertionAdapter.h(roles);
            database.D();
        } finally {
            // Runs even if a row fails, ending the transaction without the success mark so every
            // earlier row in the batch is rolled back.
            database.j();
        }
    }

    @Override
    public LiveData<List<Role>> getAll() {
        final String _sql = "SELECT * FROM role";
        final g1.j_2 _statement = g1.j_2.e(_sql, 0);
        // Observes only the role table; the query runs again on a background thread each time that
        // table is invalidated, never on the caller's thread.
        return database.m().e(new String[] {"role"}, false, new Callable<List<Role>>() {
            @Override
            public List<Role> call() throws Exception {
                final Cursor _cursor = i1.c_2.b(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = i1.b_2.e(_cursor, "id");
                    final int _cursorIndexOfName = i1.b_2.e(_cursor, "name");
                    final int _cursorIndexOfPermissionLevel = i1.b_2.e(_cursor, "permissionLevel");
                    final int _cursorIndexOfDiscount = i1.b_2.e(_cursor, "discount");
                    final int _cursorIndexOfShowInApp = i1.b_2.e(_cursor, "showInApp");
                    // Sized from the row count so an empty table yields an empty list, never null.
                    final List<Role> _result = new ArrayList<Role>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Role _item;
                        _item = new Role();
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final String _tmpName;
                        // Name is the only nullable column read here; the int columns read as 0 if
                        // stored as NULL.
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
                        _tmpShowInApp = _tmp != 0;
                        _item.setShowInApp(_tmpShowInApp);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Returns the pooled query once this callable is collected.
            @Override
            protected void finalize() {
                // The query object is reused on every re-run of call(), so it can only be released
                // once the LiveData and this callable are unreachable.
                _statement.release();
            }
        });
    }
}
