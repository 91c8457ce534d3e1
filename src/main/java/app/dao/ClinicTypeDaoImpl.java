/*
 * Stores and reads clinic types in the clinic table of a Room database. insert writes a whole list
 * inside one transaction through a reusable INSERT OR REPLACE adapter. getAll returns LiveData
 * whose callable the invalidation tracker reruns after each write to the clinic table, building a
 * new ClinicType from id, name and icon for each row. Nothing here deletes, so rows are only added
 * or replaced.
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

import me.codeline.toothpick.data.model.clinic.ClinicType;

/**
 * Room DAO for the clinic types, kept in the clinic table (id, name, icon).
 */
public final class ClinicTypeDaoImpl implements ClinicTypeDao {
    /**
     * The database that owns the insert adapter, the transactions and the invalidation tracker
     * used by getAll.
     */
    private final RoomDatabase database;

    /**
     * Compiled once and reused for every row of every insert call.
     */
    private final EntityInsertionAdapter<ClinicType> insertionAdapter;

    public ClinicTypeDaoImpl(final RoomDatabase database) {
        this.database = database;
        insertionAdapter = new EntityInsertionAdapter<ClinicType>(database) {
            @Override
            public String createQuery() {
                // A clinic type whose key is already stored replaces that row instead of causing a
                // conflict error. The column order fixes bind indexes 1 to 3.
                return "INSERT OR REPLACE INTO `clinic` (`id`,`name`,`icon`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ClinicType entity) {
                // The id is a primitive and always bound as a number, with no null case.
                statement.bindLong(1, entity.getId());
                // A null name or icon is bound as SQL NULL, because bindString rejects null
                // values.
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }
                if (entity.getIcon() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getIcon());
                }
            }
        };
    }

    /**
     * Declares no converter classes, because every column here is a plain number or text.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insert(final List<ClinicType> clinicTypes) {
        // Fails fast if called from a thread that is inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        // One transaction for the whole list: if a row throws, endTransaction runs without the
        // success flag and every row of this call is rolled back.
        database.beginTransaction();
        try {
            insertionAdapter.insert(clinicTypes);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public LiveData<List<ClinicType>> getAll() {
        final String _sql = "SELECT * FROM clinic";
        // A pooled query with no arguments, released by finalize below once the LiveData drops its
        // callable.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Watching "clinic" means every insert reruns call and pushes a fresh list. The false
        // argument runs each refresh outside a transaction.
        return database.getInvalidationTracker().createLiveData(new String[] {"clinic"}, false, new Callable<List<ClinicType>>() {
            @Override
            public List<ClinicType> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Indexes are resolved by name once per run, so the column order of SELECT *
                    // does not matter, and a missing column throws.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
                    // Presized to the row count. An empty table yields an empty list rather than
                    // null.
                    final List<ClinicType> _result = new ArrayList<ClinicType>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ClinicType _item;
                        _item = new ClinicType();
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final String _tmpName;
                        // A stored NULL name or icon comes back as null on the ClinicType.
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        _item.setName(_tmpName);
                        final String _tmpIcon;
                        if (_cursor.isNull(_cursorIndexOfIcon)) {
                            _tmpIcon = null;
                        } else {
                            _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
                        }
                        _item.setIcon(_tmpIcon);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing in finally frees the cursor even when an index lookup throws.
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
