/*
 * Implements UserDao for a user table that getUser reads a single row from: insert upserts the
 * whole user row, deleteAll clears the table, updateDefaultClinic rewrites one column by id, and
 * getUser observes the first row as LiveData. Scalar fields map straight to columns, booleans are
 * stored as 1 or 0, and four object fields (default clinic, specialties, university, providers
 * list) are turned into text by static converter methods on write and parsed back on read. The
 * insertion adapter and two shared statements are built once in the constructor; each write runs
 * in its own transaction and releases any shared statement in finally.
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

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import converter.BnplProvidersConverter;
import converter.ClinicConverter;
import converter.SpecialtiesConverter;
import app.data.json.UniversityJson;
import me.codeline.toothpick.data.model.clinic.Clinic;
import me.codeline.toothpick.data.model.user.User;

public final class UserDaoImpl implements  UserDao {
    /**
     * Every adapter, statement and query below runs against this one database, and its
     * invalidation tracker drives getUser updates.
     */
    private final RoomDatabase database;
    /**
     * Upserts all 29 columns; bind fills them in the order listed in createQuery.
     */
    private final EntityInsertionAdapter<User> insertionAdapter;
    private final SharedSQLiteStatement deleteAllStatement;

    /**
     * Two placeholders: index 1 is the serialized clinic text, index 2 the user id.
     */
    private final SharedSQLiteStatement updateDefaultClinicStatement;

    public UserDaoImpl(final RoomDatabase database) {
        this.database = database;
        insertionAdapter = new EntityInsertionAdapter<User>(database) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE replaces any row the new one conflicts with on a key instead
                // of failing, so inserting a refreshed user overwrites the stored one. The 29
                // placeholders must stay in step with the bind indexes below and with the columns
                // getUser reads.
                return "INSERT OR REPLACE INTO `user` (`id`,`username`,`fullName`,`firstName`,`lastName`,`email`,`countryCode`,`phoneNumber`,`profilePicture`,`canOrder`,`blocked`,`apiToken`,`createdAt`,`updatedAt`,`deletedAt`,`defaultClinic`,`cartCount`,`bidCartCount`,`roleId`,`specialties`,`gold`,`university`,`isAdmin`,`bidsCount`,`toothpickPlus`,`enableBnpl`,`discount`,`termsAccepted`,`bnplProvidersList`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, User entity) {
                // Indexes 2 to 9 are nullable text: a null getter value is bound as SQL NULL so
                // getUser's isNull check restores it as null.
                statement.bindLong(1, entity.getId());
                if (entity.getUsername() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getUsername());
                }
                if (entity.getFullName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getFullName());
                }
                if (entity.getFirstName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getFirstName());
                }
                if (entity.getLastName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getLastName());
                }
                if (entity.getEmail() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getEmail());
                }
                if (entity.getCountryCode() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getCountryCode());
                }
                if (entity.getPhoneNumber() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getPhoneNumber());
                }
                if (entity.getProfilePicture() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getProfilePicture());
                }
                final int _tmp;
                // Booleans are stored as integers, true as 1 and false as 0; getUser turns any
                // non-zero value back into true.
                _tmp = entity.canOrder() ? 1 : 0;
                statement.bindLong(10, _tmp);
                final int _tmp_1;
                _tmp_1 = entity.isBlocked() ? 1 : 0;
                statement.bindLong(11, _tmp_1);
                if (entity.getApiToken() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getApiToken());
                }
                if (entity.getCreatedAt() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getCreatedAt());
                }
                if (entity.getUpdatedAt() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getUpdatedAt());
                }
                if (entity.getDeletedAt() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getDeletedAt());
                }
                final String _tmp_2;
                // The default clinic is stored as the text ClinicConverter.fromClinic produces; a
                // null result leaves the column NULL, which getUser hands back to
                // ClinicConverter.toClinic.
                _tmp_2 = ClinicConverter.fromClinic(entity.getDefaultClinic());
                if (_tmp_2 == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, _tmp_2);
                }
                // Counts and the role id go in as integers and are read back with getInt in
                // getUser.
                statement.bindLong(17, entity.getCartCount());
                statement.bindLong(18, entity.getBidCartCount());
                statement.bindLong(19, entity.getRoleId());
                final String _tmp_3;
                // Specialties become one text value through SpecialtiesConverter, and getUser
                // reverses it with toSpecialties, so both directions must agree on the format.
                _tmp_3 = SpecialtiesConverter.fromSpecialties(entity.getSpecialties());
                if (_tmp_3 == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, _tmp_3);
                }
                final int _tmp_4;
                _tmp_4 = entity.isGold() ? 1 : 0;
                statement.bindLong(21, _tmp_4);
                final String _tmp_5;
                // The university object is serialized by UniversityJson here and parsed back by
                // UniversityJson.parseUniversity on read.
                _tmp_5 = UniversityJson.serializeUniversity(entity.getUniversity());
                if (_tmp_5 == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, _tmp_5);
                }
                final int _tmp_6;
                _tmp_6 = entity.isAdmin() ? 1 : 0;
                statement.bindLong(23, _tmp_6);
                statement.bindLong(24, entity.getBidsCount());
                final int _tmp_7;
                _tmp_7 = entity.isToothpickPlus() ? 1 : 0;
                statement.bindLong(25, _tmp_7);
                final int _tmp_8;
                _tmp_8 = entity.isEnableBnpl() ? 1 : 0;
                statement.bindLong(26, _tmp_8);
                // Discount is the only floating-point column, written with bindDouble and read
                // with getDouble, so a value such as 12.5 keeps its fraction.
                statement.bindDouble(27, entity.getDiscount());
                final int _tmp_9;
                _tmp_9 = entity.isTermsAccepted() ? 1 : 0;
                statement.bindLong(28, _tmp_9);
                final String _tmp_10;
                // The providers list is converted to text last, matching column 29, the final
                // placeholder.
                _tmp_10 = BnplProvidersConverter.fromBnplProviders(entity.getBnplProviders());
                if (_tmp_10 == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindString(29, _tmp_10);
                }
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Removes every row, after which getUser emits null.
                return "DELETE FROM user";
            }
        };
        this.updateDefaultClinicStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Index 1 takes the clinic text and index 2 the id; if no row has that id, the
                // UPDATE changes zero rows and raises no error.
                final String _query = "UPDATE user SET defaultClinic=? WHERE id =?";
                return _query;
            }
        };
    }

    /**
     * No converter classes are registered; the converters are called directly as static methods in
     * bind and getUser.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insert(final  User user) {
        // Blocking DAO writes must not run inside a coroutine-based transaction; Room checks this
        // before opening its own.
        database.assertNotSuspendingTransaction();
        // The single-row upsert runs in a transaction, so a failed insert rolls back instead of
        // committing.
        database.beginTransaction();
        try {
            insertionAdapter.insert(user);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        database.assertNotSuspendingTransaction();
        // Acquired before the transaction and released in finally after it ends, so the statement
        // returns to Room even when the delete throws.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
            // The count of deleted rows that executeUpdateDelete returns is discarded.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAllStatement.release(_stmt);
        }
    }

    @Override
    public LiveData<User> getUser() {
        // At most one row is read, so the LiveData carries a single User rather than a list.
        final String _sql = "SELECT * FROM user LIMIT 1 ";
        // The zero-argument pooled query is reused by the callable on each re-run and released
        // only in finalize below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Watching the user table means insert, deleteAll and updateDefaultClinic each cause a
        // re-query and a fresh value for observers; false runs the query outside a transaction.
        return database.getInvalidationTracker().createLiveData(new String[] {"user"}, false, new Callable<User>() {
            @Override
            public User call() throws Exception {
                // Re-executes the same query each time the table is invalidated; false skips
                // copying the cursor and null passes no cancellation signal.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // All 29 column indexes are resolved by name up front; a missing column throws
                    // here before any row is read.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
                    final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
                    final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
                    final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
                    final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                    final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
                    final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
                    final int _cursorIndexOfProfilePicture = CursorUtil.getColumnIndexOrThrow(_cursor, "profilePicture");
                    final int _cursorIndexOfCanOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "canOrder");
                    final int _cursorIndexOfBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "blocked");
                    final int _cursorIndexOfApiToken = CursorUtil.getColumnIndexOrThrow(_cursor, "apiToken");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
                    final int _cursorIndexOfDefaultClinic = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultClinic");
                    final int _cursorIndexOfCartCount = CursorUtil.getColumnIndexOrThrow(_cursor, "cartCount");
                    final int _cursorIndexOfBidCartCount = CursorUtil.getColumnIndexOrThrow(_cursor, "bidCartCount");
                    final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "roleId");
                    final int _cursorIndexOfSpecialties = CursorUtil.getColumnIndexOrThrow(_cursor, "specialties");
                    final int _cursorIndexOfGold = CursorUtil.getColumnIndexOrThrow(_cursor, "gold");
                    final int _cursorIndexOfUniversity = CursorUtil.getColumnIndexOrThrow(_cursor, "university");
                    final int _cursorIndexOfIsAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdmin");
                    final int _cursorIndexOfBidsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "bidsCount");
                    // The variable name differs from the column name string it looks up; the
                    // string is what selects the column.
                    final int _cursorIndexOfPlusMember = CursorUtil.getColumnIndexOrThrow(_cursor, "toothpickPlus");
                    final int _cursorIndexOfEnableBnpl = CursorUtil.getColumnIndexOrThrow(_cursor, "enableBnpl");
                    final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
                    final int _cursorIndexOfTermsAccepted = CursorUtil.getColumnIndexOrThrow(_cursor, "termsAccepted");
                    final int _cursorIndexOfBnplProvidersList = CursorUtil.getColumnIndexOrThrow(_cursor, "bnplProvidersList");
                    final User _result;
                    // An empty table makes moveToFirst false, so the LiveData emits null rather
                    // than throwing; observers must handle null, for example after deleteAll.
                    if (_cursor.moveToFirst()) {
                        final User _tmpUser;
                        _tmpUser = new User();
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _tmpUser.setId(_tmpId);
                        final String _tmpUsername;
                        // Each nullable text column is checked with isNull first, so a stored NULL
                        // reaches the setter as null.
                        if (_cursor.isNull(_cursorIndexOfUsername)) {
                            _tmpUsername = null;
                        } else {
                            _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
                        }
                        _tmpUser.setUsername(_tmpUsername);
                        final String _tmpFullName;
                        if (_cursor.isNull(_cursorIndexOfFullName)) {
                            _tmpFullName = null;
                        } else {
                            _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
                        }
                        _tmpUser.setFullName(_tmpFullName);
                        final String _tmpFirstName;
                        if (_cursor.isNull(_cursorIndexOfFirstName)) {
                            _tmpFirstName = null;
                        } else {
                            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                        }
                        _tmpUser.setFirstName(_tmpFirstName);
                        final String _tmpLastName;
                        if (_cursor.isNull(_cursorIndexOfLastName)) {
                            _tmpLastName = null;
                        } else {
                            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                        }
                        _tmpUser.setLastName(_tmpLastName);
                        final String _tmpEmail;
                        if (_cursor.isNull(_cursorIndexOfEmail)) {
                            _tmpEmail = null;
                        } else {
                            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                        }
                        _tmpUser.setEmail(_tmpEmail);
                        final String _tmpCountryCode;
                        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
                            _tmpCountryCode = null;
                        } else {
                            _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
                        }
                        _tmpUser.setCountryCode(_tmpCountryCode);
                        final String _tmpPhoneNumber;
                        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
                            _tmpPhoneNumber = null;
                        } else {
                            _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
                        }
                        _tmpUser.setPhoneNumber(_tmpPhoneNumber);
                        final String _tmpProfilePicture;
                        if (_cursor.isNull(_cursorIndexOfProfilePicture)) {
                            _tmpProfilePicture = null;
                        } else {
                            _tmpProfilePicture = _cursor.getString(_cursorIndexOfProfilePicture);
                        }
                        _tmpUser.setProfilePicture(_tmpProfilePicture);
                        final boolean _tmpCanOrder;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfCanOrder);
                        // Non-zero means true, matching the 1 or 0 written by bind; stored 1 gives
                        // canOrder true.
                        _tmpCanOrder = _tmp != 0;
                        _tmpUser.setCanOrder(_tmpCanOrder);
                        final boolean _tmpBlocked;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfBlocked);
                        _tmpBlocked = _tmp_1 != 0;
                        _tmpUser.setBlocked(_tmpBlocked);
                        final String _tmpApiToken;
                        if (_cursor.isNull(_cursorIndexOfApiToken)) {
                            _tmpApiToken = null;
                        } else {
                            _tmpApiToken = _cursor.getString(_cursorIndexOfApiToken);
                        }
                        _tmpUser.setApiToken(_tmpApiToken);
                        final String _tmpCreatedAt;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmpCreatedAt = null;
                        } else {
                            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
                        }
                        _tmpUser.setCreatedAt(_tmpCreatedAt);
                        final String _tmpUpdatedAt;
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmpUpdatedAt = null;
                        } else {
                            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
                        }
                        _tmpUser.setUpdatedAt(_tmpUpdatedAt);
                        final String _tmpDeletedAt;
                        if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
                            _tmpDeletedAt = null;
                        } else {
                            _tmpDeletedAt = _cursor.getString(_cursorIndexOfDeletedAt);
                        }
                        _tmpUser.setDeletedAt(_tmpDeletedAt);
                        final Clinic _tmpDefaultClinic;
                        final String _tmp_2;
                        // A NULL clinic column is passed to ClinicConverter.toClinic as null,
                        // leaving that converter to decide what an absent clinic becomes.
                        if (_cursor.isNull(_cursorIndexOfDefaultClinic)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfDefaultClinic);
                        }
                        _tmpDefaultClinic = ClinicConverter.toClinic(_tmp_2);
                        _tmpUser.setDefaultClinic(_tmpDefaultClinic);
                        final int _tmpCartCount;
                        _tmpCartCount = _cursor.getInt(_cursorIndexOfCartCount);
                        _tmpUser.setCartCount(_tmpCartCount);
                        final int _tmpBidCartCount;
                        _tmpBidCartCount = _cursor.getInt(_cursorIndexOfBidCartCount);
                        _tmpUser.setBidCartCount(_tmpBidCartCount);
                        final int _tmpRoleId;
                        _tmpRoleId = _cursor.getInt(_cursorIndexOfRoleId);
                        _tmpUser.setRoleId(_tmpRoleId);
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfSpecialties)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfSpecialties);
                        }
                        // Specialties and university text are parsed by the same helpers that
                        // serialized them in bind.
                        _tmpUser.setSpecialties(SpecialtiesConverter.toSpecialties(_tmp_3));
                        final boolean _tmpGold;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfGold);
                        _tmpGold = _tmp_4 != 0;
                        _tmpUser.setGold(_tmpGold);
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfUniversity)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfUniversity);
                        }
                        _tmpUser.setUniversity(UniversityJson.parseUniversity(_tmp_5));
                        final boolean _tmpIsAdmin;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfIsAdmin);
                        _tmpIsAdmin = _tmp_6 != 0;
                        _tmpUser.setAdmin(_tmpIsAdmin);
                        final int _tmpBidsCount;
                        _tmpBidsCount = _cursor.getInt(_cursorIndexOfBidsCount);
                        _tmpUser.setBidsCount(_tmpBidsCount);
                        final boolean _tmpPlusMember;
                        final int _tmp_7;
                        _tmp_7 = _cursor.getInt(_cursorIndexOfPlusMember);
                        _tmpPlusMember = _tmp_7 != 0;
                        _tmpUser.setToothpickPlus(_tmpPlusMember);
                        final boolean _tmpEnableBnpl;
                        final int _tmp_8;
                        _tmp_8 = _cursor.getInt(_cursorIndexOfEnableBnpl);
                        _tmpEnableBnpl = _tmp_8 != 0;
                        _tmpUser.setEnableBnpl(_tmpEnableBnpl);
                        final double _tmpDiscount;
                        // Read as double to match the bindDouble used on write.
                        _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
                        _tmpUser.setDiscount(_tmpDiscount);
                        final boolean _tmpTermsAccepted;
                        final int _tmp_9;
                        _tmp_9 = _cursor.getInt(_cursorIndexOfTermsAccepted);
                        _tmpTermsAccepted = _tmp_9 != 0;
                        _tmpUser.setTermsAccepted(_tmpTermsAccepted);
                        final String _tmp_10;
                        if (_cursor.isNull(_cursorIndexOfBnplProvidersList)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _cursor.getString(_cursorIndexOfBnplProvidersList);
                        }
                        // The providers text goes through BnplProvidersConverter.toBnplProviders
                        // even when it is null.
                        _tmpUser.setBnplProviders(BnplProvidersConverter.toBnplProviders(_tmp_10));
                        _result = _tmpUser;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed after each run, even when a converter throws; the
                    // pooled query stays for the next run.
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

    @Override
    public void updateDefaultClinic(final Clinic clinic, final int userId) {
        database.assertNotSuspendingTransaction();
        // Bound before the transaction starts and released in finally, so the shared statement
        // returns to Room even if the update throws.
        final SupportSQLiteStatement _stmt = updateDefaultClinicStatement.acquire();
        final String _tmp;
        // Serialized with the same ClinicConverter.fromClinic that insert uses, so getUser can
        // parse it back; a null result sets the column to NULL.
        _tmp = ClinicConverter.fromClinic(clinic);
        if (_tmp == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, _tmp);
        }
        // The user id fills the WHERE placeholder; userId 42 updates only the row whose id is 42.
        _stmt.bindLong(2, userId);
        database.beginTransaction();
        try {
            // Once committed, the change to the user table invalidates getUser, whose observers
            // then receive the user with the new default clinic.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateDefaultClinicStatement.release(_stmt);
        }
    }
}
