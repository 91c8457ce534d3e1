/*
 * Stores and reads categories in a Room database and serves them as LiveData. The constructor
 * builds one reusable insert adapter and one shared DELETE statement, and insert and clear each
 * run inside their own transaction. Both read methods hand a pooled query to CategoriesQuery,
 * which the invalidation tracker reruns after every write to the category table to refresh the
 * LiveData. Rows map to Category field by field: isSpecialty is stored as the integer 0 or 1, and
 * the subcategory list passes through StringListConverter in both directions.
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

import app.data.json.StringListConverter;
import me.codeline.toothpick.data.model.category.Category;

/**
 * Room DAO for the category table. The subcategories are stored as one JSON text column through
 * StringListConverter.
 */
public final class CategoryDaoImpl implements CategoryDao {
    /**
     * The database that owns every statement, transaction and invalidation tracker used here.
     */
    private final RoomDatabase database;

    /**
     * Reusable insert statement. INSERT OR REPLACE means a category whose key is already stored
     * overwrites that row instead of failing, so reinserting a fresh list updates it in place.
     */
    private final EntityInsertionAdapter<Category> insertionAdapter;

    /**
     * One compiled DELETE that clear acquires and releases on each call.
     */
    private final SharedSQLiteStatement clearStatement;

    public CategoryDaoImpl(final RoomDatabase database) {
        this.database = database;
        insertionAdapter = new EntityInsertionAdapter<Category>(database) {
            @Override
            public String createQuery() {
                // The column order here fixes bind indexes 1 to 6 in bind below, so the two must
                // change together.
                return "INSERT OR REPLACE INTO `category` (`id`,`name`,`icon`,`webpIcon`,`isSpecialty`,`subcategories`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Category entity) {
                // The id is bound as a primitive, so it has no null case.
                statement.bindLong(1, entity.getId());
                // Null text fields go through bindNull, because bindString rejects null values.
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
                if (entity.getWebpIcon() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getWebpIcon());
                }
                final int _tmp;
                // SQLite has no boolean type, so true is stored as 1 and false as 0. The read side
                // turns any nonzero value back into true.
                _tmp = entity.isSpecialty() ? 1 : 0;
                statement.bindLong(5, _tmp);
                final String _tmp_1;
                // The whole subcategory list becomes one text value. When the converter returns
                // null, the column is stored as NULL.
                _tmp_1 = StringListConverter.serializeCategories(entity.getSubcategories());
                if (_tmp_1 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, _tmp_1);
                }
            }
        };
        this.clearStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM category";
            }
        };
    }

    /**
     * Declares no converter classes to the database, because the subcategory conversion is done by
     * direct static calls instead.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insert(final List<Category> categories) {
        // Fails fast if called from a thread that is inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        // One transaction around the whole list makes the batch atomic. If any row throws,
        // endTransaction runs without setTransactionSuccessful and rolls back the rows this call
        // already wrote.
        database.beginTransaction();
        try {
            insertionAdapter.insert(categories);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void clear() {
        database.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in finally, so the next
        // clear can reuse the same compiled DELETE even when this one throws.
        final SupportSQLiteStatement _stmt = clearStatement.acquire();
        database.beginTransaction();
        try {
            // Removes every row. Any live category query is then rerun and delivers an empty list.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            clearStatement.release(_stmt);
        }
    }

    @Override
    public LiveData<List<Category>> getCategories() {
        final String _sql = "SELECT * FROM category";
        // The query takes no arguments. It comes from a pool and goes back through
        // CategoriesQuery.finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The tracker watches the tables named in this array, so any write to category reruns the
        // query. The false argument runs each refresh outside a transaction.
        return database.getInvalidationTracker().createLiveData(new String[] {"category"}, false, new CategoriesQuery(_statement));
    }

    @Override
    public LiveData<List<Category>> getSpecialties() {
        final String _sql = "SELECT * FROM category WHERE isSpecialty = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // Binds 1, so only rows written with isSpecialty true match; rows stored with 0 are left
        // out.
        _statement.bindLong(1, 1);
        return database.getInvalidationTracker().createLiveData(new String[] {"category"}, false, new CategoriesQuery(_statement));
    }

    /**
     * Reads every row the query returns; run again each time the category table changes.
     */
    private final class CategoriesQuery implements Callable<List<Category>> {
        private final RoomSQLiteQuery _statement;

        CategoriesQuery(RoomSQLiteQuery statement) {
            this._statement = statement;
        }

        @Override
        public List<Category> call() throws Exception {
            // The false argument uses the cursor as returned rather than copying it, and null
            // passes no cancellation signal.
            final Cursor _cursor = DBUtil.query(database, _statement, false, null);
            try {
                // Column indexes are looked up by name once, before the loop, so the order of
                // SELECT * does not matter. A missing column throws instead of reading the wrong
                // one.
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
                final int _cursorIndexOfWebpIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "webpIcon");
                final int _cursorIndexOfIsSpecialty = CursorUtil.getColumnIndexOrThrow(_cursor, "isSpecialty");
                final int _cursorIndexOfSubcategories = CursorUtil.getColumnIndexOrThrow(_cursor, "subcategories");
                // Sized to the row count. An empty table gives an empty list, not null.
                final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final Category _item;
                    _item = new Category();
                    _item.setId(_cursor.getInt(_cursorIndexOfId));
                    final String _tmpName;
                    // Each nullable text column is checked first, so a stored NULL comes back as a
                    // Java null.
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
                    final String _tmpWebpIcon;
                    if (_cursor.isNull(_cursorIndexOfWebpIcon)) {
                        _tmpWebpIcon = null;
                    } else {
                        _tmpWebpIcon = _cursor.getString(_cursorIndexOfWebpIcon);
                    }
                    _item.setWebpIcon(_tmpWebpIcon);
                    final int _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfIsSpecialty);
                    // Any nonzero stored value reads as true, which matches the 1 that bind
                    // writes.
                    _item.setSpecialty(_tmp != 0);
                    final String _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfSubcategories)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getString(_cursorIndexOfSubcategories);
                    }
                    // The stored text, or null when the column is NULL, is turned back into a list
                    // by the converter.
                    _item.setSubcategories(StringListConverter.parseCategories(_tmp_1));
                    _result.add(_item);
                }
                return _result;
            } finally {
                // Closing in finally releases the cursor even when a column lookup or a converter
                // call throws.
                _cursor.close();
            }
        }

        // Returns the pooled query once this callable is collected.
        @Override
        protected void finalize() {
            _statement.release();
        }
    }
}
