package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import me.codeline.toothpick.data.model.sort.Sort;

/**
 * Room DAO for the sort table, same shape as the role DAO but with only id and name.
 */
public final class SortDaoImpl implements SortDao {
    private final RoomDatabase database;

    private final g1.f_2<Sort> insertionAdapter;

    private final g1.k_2 deleteAllStatement;

    public SortDaoImpl(final RoomDatabase database) {
        this.database = database;
        insertionAdapter = new g1.f_2<Sort>(database) {
            @Override
            public String d() {
                // Replaces by id, so re-inserting a fetched list refreshes names without
                // duplicating rows.
                return "INSERT OR REPLACE INTO `sort` (`id`,`name`) VALUES (?,?)";
            }

            @Override
            public void g(k1.n_2 statement, Sort entity) {
                statement.J(1, entity.getId());
                if (entity.getName() == null) {
                    statement.s0(2);
                } else {
                    statement.o(2, entity.getName());
                }
            }
        };
        // Prepared here but no method in this class executes it.
        this.deleteAllStatement = new g1.k_2(database) {
            @Override
            public String d() {
                return "DELETE FROM sort";
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }


    @Override
    public void insertAll(final List<Sort> sortList) {
        // Checks the thread first, then wraps the whole list in one transaction so a failure
        // part-way leaves the table unchanged.
        database.d();
        database.e();
        try {
            insertionAdapter.h(sortList);
            database.D();
        } finally {
            database.j();
        }
    }

    @Override
    public LiveData<List<Sort>> getAll() {
        final String _sql = "SELECT * FROM sort";
        final g1.j_2 _statement = g1.j_2.e(_sql, 0);
        // Tied to the sort table only, so the LiveData emits a fresh list after every write to it.
        return database.m().e(new String[] {"sort"}, false, new Callable<List<Sort>>() {
            @Override
            public List<Sort> call() throws Exception {
                final Cursor _cursor = i1.c_2.b(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = i1.b_2.e(_cursor, "id");
                    final int _cursorIndexOfName = i1.b_2.e(_cursor, "name");
                    final List<Sort> _result = new ArrayList<Sort>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Sort _item;
                        _item = new Sort();
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final String _tmpName;
                        // A NULL name stays null instead of becoming an empty string.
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
                    _cursor.close();
                }
            }

            // Returns the pooled query once this callable is collected.
            @Override
            protected void finalize() {
                // Released only on collection because call() may run many times with the same
                // query.
                _statement.release();
            }
        });
    }
}
