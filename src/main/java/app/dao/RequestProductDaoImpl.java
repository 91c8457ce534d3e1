/*
 * Keeps the products a user is preparing to request in the request_product table of a Room
 * database and reads them back as LiveData. The constructor builds three write statements: an
 * INSERT OR REPLACE adapter, a full delete and a delete by name. Each write runs in its own
 * transaction, and any of them makes the invalidation tracker rerun the getAll query. The read
 * side builds each ProductInquiry through its constructor from every column but the id, then sets
 * the id separately.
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

import me.codeline.toothpick.data.model.product.ProductInquiry;

/**
 * Room DAO for the request_product table. Columns map to ProductInquiry as id = instanceId,
 * name = title, brand = specification, supplierReference and priceReference = the references.
 */
public final class RequestProductDaoImpl implements RequestProductDao {
    /**
     * The database that owns the statements, the transactions and the invalidation tracker.
     */
    private final RoomDatabase database;

    /**
     * Compiled once and reused for every product written.
     */
    private final EntityInsertionAdapter<ProductInquiry> insertionAdapter;

    /**
     * Shared DELETE of all rows, acquired and released on each clear.
     */
    private final SharedSQLiteStatement clearStatement;

    /**
     * Shared DELETE by name. Its single argument is rebound on each call.
     */
    private final SharedSQLiteStatement deleteByNameStatement;

    public RequestProductDaoImpl(final RoomDatabase database) {
        this.database = database;
        insertionAdapter = new EntityInsertionAdapter<ProductInquiry>(database) {
            @Override
            public String createQuery() {
                // The column order fixes bind indexes 1 to 8 below, so the two must change
                // together.
                return "INSERT OR REPLACE INTO `request_product` (`id`,`userId`,`name`,`description`,`quantity`,`brand`,`supplierReference`,`priceReference`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ProductInquiry entity) {
                // The instance id, user id and quantity are primitives, always bound as numbers
                // with no null case.
                statement.bindLong(1, entity.getInstanceId());
                statement.bindLong(2, entity.getUserId());
                // Each nullable text field goes through bindNull, because bindString rejects null
                // values.
                if (entity.getTitle() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getTitle());
                }
                if (entity.getDescription() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getDescription());
                }
                statement.bindLong(5, entity.getQuantity());
                if (entity.getSpecification() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getSpecification());
                }
                if (entity.getReferenceSupplier() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getReferenceSupplier());
                }
                // The price reference is a primitive double, so this column is never bound as
                // NULL.
                statement.bindDouble(8, entity.getReferencePrice());
            }
        };
        this.clearStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM request_product";
            }
        };
        this.deleteByNameStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM request_product WHERE name = ?";
            }
        };
    }

    /**
     * Declares no converter classes, because every column is a plain number or text.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insert(final List<ProductInquiry> products) {
        // Fails fast if called from a thread that is inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        // One transaction per list: if any row throws, endTransaction runs without the success
        // flag and the rows already written by this call are rolled back.
        database.beginTransaction();
        try {
            insertionAdapter.insert(products);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void clear() {
        database.assertNotSuspendingTransaction();
        // Acquired before the transaction and released in finally, so the shared statement is
        // returned even if the delete throws.
        final SupportSQLiteStatement _stmt = clearStatement.acquire();
        database.beginTransaction();
        try {
            // Empties the table, which makes any live getAll query deliver an empty list.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            clearStatement.release(_stmt);
        }
    }

    @Override
    public void deleteByName(final String name) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteByNameStatement.acquire();
        // In SQL, name = NULL is never true, so deleteByName(null) deletes nothing; it does not
        // remove rows whose name is NULL.
        if (name == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, name);
        }
        database.beginTransaction();
        try {
            // Zero, one or many rows may match. The affected-row count is not used.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            // Ending the transaction before releasing the statement keeps the release inside the
            // same finally, whatever the delete did.
            database.endTransaction();
            deleteByNameStatement.release(_stmt);
        }
    }

    @Override
    public LiveData<List<ProductInquiry>> getAll() {
        final String _sql = "SELECT * FROM request_product";
        // A pooled query with no arguments, returned by finalize below when the callable is
        // collected.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Any write to request_product, including clear and deleteByName, reruns call outside a
        // transaction and pushes a fresh list.
        return database.getInvalidationTracker().createLiveData(new String[] {"request_product"}, false, new Callable<List<ProductInquiry>>() {
            @Override
            public List<ProductInquiry> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // The variables are named after the model fields while the strings are the
                    // column names; the lookups go by column name.
                    final int _cursorIndexOfInstanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
                    final int _cursorIndexOfSpecification = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
                    final int _cursorIndexOfReferenceSupplier = CursorUtil.getColumnIndexOrThrow(_cursor, "supplierReference");
                    final int _cursorIndexOfReferencePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "priceReference");
                    // An empty table yields an empty list, not null.
                    final List<ProductInquiry> _result = new ArrayList<ProductInquiry>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ProductInquiry _item;
                        final long _tmpUserId;
                        // The user id is read as a long, the same width that bindLong wrote.
                        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final String _tmpDescription;
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        }
                        final int _tmpQuantity;
                        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
                        final String _tmpSpecification;
                        if (_cursor.isNull(_cursorIndexOfSpecification)) {
                            _tmpSpecification = null;
                        } else {
                            _tmpSpecification = _cursor.getString(_cursorIndexOfSpecification);
                        }
                        final String _tmpReferenceSupplier;
                        if (_cursor.isNull(_cursorIndexOfReferenceSupplier)) {
                            _tmpReferenceSupplier = null;
                        } else {
                            _tmpReferenceSupplier = _cursor.getString(_cursorIndexOfReferenceSupplier);
                        }
                        final double _tmpReferencePrice;
                        _tmpReferencePrice = _cursor.getDouble(_cursorIndexOfReferencePrice);
                        // The constructor receives the seven non-id values in this order, so the
                        // item is built before its id is known.
                        _item = new ProductInquiry(_tmpUserId, _tmpTitle, _tmpDescription, _tmpQuantity, _tmpSpecification, _tmpReferenceSupplier, _tmpReferencePrice);
                        final long _tmpInstanceId;
                        _tmpInstanceId = _cursor.getLong(_cursorIndexOfInstanceId);
                        // Copies the stored id onto the item, so it carries the same id it was
                        // written with.
                        _item.setInstanceId(_tmpInstanceId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing in finally frees the cursor even when a column lookup throws.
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
