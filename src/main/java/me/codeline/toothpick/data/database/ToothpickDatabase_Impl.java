/*
 * Lets Room create, open, migrate and check the seven-table database at schema version 21, and
 * hands out one DAO per table. createOpenHelper builds a RoomOpenHelper whose delegate creates the
 * tables on a fresh file, checks their shape after DatabaseMigrations have run, and on every open
 * wires the invalidation tracker before any builder callback runs. The invalidation tracker
 * watches the same seven table names the schema creates, so observers of a table hear of writes to
 * it. Each DAO is built on its first request and then cached in a volatile field that every caller
 * of this database instance shares.
 */
package me.codeline.toothpick.data.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import app.dao.CategoryDao;
import app.dao.CategoryDaoImpl;
import app.dao.ClinicTypeDao;
import app.dao.ClinicTypeDaoImpl;
import app.dao.FilterDao;
import app.dao.FilterDaoImpl;
import app.dao.RequestProductDao;
import app.dao.RequestProductDaoImpl;
import app.dao.RoleDao;
import app.dao.RoleDaoImpl;
import app.dao.SortDao;
import app.dao.SortDaoImpl;
import app.dao.UserDao;
import app.dao.UserDaoImpl;

/**
 * The implementation of ToothpickDatabase, written the way Room's annotation processor generates
 * it (no processor runs in this build): the schema of version 21, its check after a migration,
 * the invalidation tracker over the seven tables and the DAO instances.
 */
public final class ToothpickDatabase_Impl extends ToothpickDatabase {
    /**
     * Cached DAO, null until getSettingsDao first runs. It is volatile, so a thread that reads it
     * as non-null also sees a fully built UserDaoImpl without taking the lock. The six fields
     * below follow the same rule for their own getters.
     */
    private volatile UserDao _userDao;

    private volatile SortDao _sortDao;

    private volatile FilterDao _filterDao;

    private volatile RequestProductDao _requestProductDao;

    private volatile ClinicTypeDao _clinicTypeDao;

    private volatile CategoryDao _categoryDao;

    private volatile RoleDao _roleDao;

    /**
     * Room calls this while the database is being built. The delegate callbacks inside it run only
     * when the returned helper actually opens the file.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // RoomOpenHelper compares version 21 with the version stored in the file. A lower stored
        // version runs the matching DatabaseMigrations, and a fresh file goes through
        // createAllTables.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(21) {
            // Runs on a brand-new file. Every statement uses IF NOT EXISTS, and the tables must
            // match what onValidateSchema expects column for column, or the next migrated install
            // would fail its check.
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Flags and counts are INTEGER NOT NULL, and text fields are nullable TEXT. id is
                // the sole primary key, so a plain insert of a row whose id already exists
                // conflicts.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER NOT NULL, `username` TEXT, `fullName` TEXT, `firstName` TEXT, `lastName` TEXT, `email` TEXT, `countryCode` TEXT, `phoneNumber` TEXT, `profilePicture` TEXT, `canOrder` INTEGER NOT NULL, `blocked` INTEGER NOT NULL, `apiToken` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `deletedAt` TEXT, `defaultClinic` TEXT, `cartCount` INTEGER NOT NULL, `bidCartCount` INTEGER NOT NULL, `roleId` INTEGER NOT NULL, `specialties` TEXT, `gold` INTEGER NOT NULL, `university` TEXT, `isAdmin` INTEGER NOT NULL, `bidsCount` INTEGER NOT NULL, `toothpickPlus` INTEGER NOT NULL, `enableBnpl` INTEGER NOT NULL, `discount` REAL NOT NULL, `termsAccepted` INTEGER NOT NULL, `bnplProvidersList` TEXT, PRIMARY KEY(`id`))");
                // The index is unique over the pair, so two users with the same phone number and
                // country code can't both be stored. SQLite treats NULLs as distinct in a unique
                // index, so rows with a null phone number or country code never collide.
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_phoneNumber_countryCode` ON `user` (`phoneNumber`, `countryCode`)");
                // subcategories sits in one TEXT column of the category row, not in a child table.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `category` (`id` INTEGER NOT NULL, `name` TEXT, `icon` TEXT, `webpIcon` TEXT, `isSpecialty` INTEGER NOT NULL, `subcategories` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `clinic` (`id` INTEGER NOT NULL, `name` TEXT, `icon` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `filter` (`id` INTEGER NOT NULL, `name` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `sort` (`id` INTEGER NOT NULL, `name` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `role` (`id` INTEGER NOT NULL, `name` TEXT, `permissionLevel` INTEGER NOT NULL, `discount` INTEGER NOT NULL, `showInApp` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // A row belongs to a user only through userId. No foreign key links it to the user
                // table, so deleting a user leaves its request_product rows in place.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `request_product` (`id` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `name` TEXT, `description` TEXT, `quantity` INTEGER NOT NULL, `brand` TEXT, `supplierReference` TEXT, `priceReference` REAL NOT NULL, PRIMARY KEY(`id`))");
                // The master table holds one row with the schema's identity hash. RoomOpenHelper
                // reads it back on every open and compares it with the hash passed to its
                // constructor below; a mismatch stops the open. The two strings must therefore
                // always change together.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7450bf254ad43bb54cc97df685da54e8')");
            }

            // Drops exactly the tables createAllTables creates, then tells each registered
            // callback. A table added to one list but not the other would either survive or be
            // missing after a destructive rebuild.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // None of these tables has a foreign key, so the drop order does not matter.
                _db.execSQL("DROP TABLE IF EXISTS `user`");
                _db.execSQL("DROP TABLE IF EXISTS `category`");
                _db.execSQL("DROP TABLE IF EXISTS `clinic`");
                _db.execSQL("DROP TABLE IF EXISTS `filter`");
                _db.execSQL("DROP TABLE IF EXISTS `sort`");
                _db.execSQL("DROP TABLE IF EXISTS `role`");
                _db.execSQL("DROP TABLE IF EXISTS `request_product`");
                // mCallbacks is null when the builder registered no callbacks, hence the check
                // here and in the two hooks below.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            // Runs once, right after createAllTables on a fresh file.
            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        // Each callback sees the new, still empty tables and may seed them.
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            // Runs on every open, fresh or migrated.
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is set and the tracker initialised before the callbacks run. That way
                // any write a callback makes already reaches table observers.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Runs before DatabaseMigrations touch the tables. It removes any Room FTS
            // content-sync triggers; this schema declares no FTS tables.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // With no FTS tables or views there is nothing to rebuild after a migration.
            // RoomOpenHelper then checks the result through onValidateSchema.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            /**
             * After a migration every table must have exactly the columns, primary key and
             * indices that createAllTables makes, otherwise Room refuses to open the database.
             */
            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // The expected shape of the user table. The initial capacity of 29 is its column
                // count. Each Column gives the name, SQL type, NOT NULL flag, position in the
                // primary key (1 for id, 0 for the rest) and default value (none). For example, a
                // migration that adds cartCount without NOT NULL reads back with notNull false, so
                // equals fails and the open stops with this table's expected and found shapes.
                final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(29);
                _columnsUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("fullName", new TableInfo.Column("fullName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("countryCode", new TableInfo.Column("countryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("profilePicture", new TableInfo.Column("profilePicture", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("canOrder", new TableInfo.Column("canOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("blocked", new TableInfo.Column("blocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("apiToken", new TableInfo.Column("apiToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("deletedAt", new TableInfo.Column("deletedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("defaultClinic", new TableInfo.Column("defaultClinic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("cartCount", new TableInfo.Column("cartCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("bidCartCount", new TableInfo.Column("bidCartCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("roleId", new TableInfo.Column("roleId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("specialties", new TableInfo.Column("specialties", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("gold", new TableInfo.Column("gold", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("university", new TableInfo.Column("university", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("isAdmin", new TableInfo.Column("isAdmin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("bidsCount", new TableInfo.Column("bidsCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("toothpickPlus", new TableInfo.Column("toothpickPlus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("enableBnpl", new TableInfo.Column("enableBnpl", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("discount", new TableInfo.Column("discount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("termsAccepted", new TableInfo.Column("termsAccepted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("bnplProvidersList", new TableInfo.Column("bnplProvidersList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
                // The one unique index must exist under this name, be unique and list its columns
                // in this order. An index on countryCode, phoneNumber in the reverse order would
                // fail the check.
                final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(1);
                _indicesUser.add(new TableInfo.Index("index_user_phoneNumber_countryCode", true, Arrays.asList("phoneNumber", "countryCode")));
                final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
                // Reads the live table's columns, foreign keys and indices back from SQLite for
                // the comparison.
                final TableInfo _existingUser = TableInfo.read(_db, "user");
                // Tables are checked one after another and the first mismatch returns at once. The
                // message therefore names only that table, even when later tables differ too.
                if (! _infoUser.equals(_existingUser)) {
                    return new RoomOpenHelper.ValidationResult(false, "user(me.codeline.toothpick.data.model.user.User).\n"
                            + " Expected:\n" + _infoUser + "\n"
                            + " Found:\n" + _existingUser);
                }
                final HashMap<String, TableInfo.Column> _columnsCategory = new HashMap<String, TableInfo.Column>(6);
                _columnsCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCategory.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCategory.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCategory.put("webpIcon", new TableInfo.Column("webpIcon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCategory.put("isSpecialty", new TableInfo.Column("isSpecialty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCategory.put("subcategories", new TableInfo.Column("subcategories", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCategory = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCategory = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCategory = new TableInfo("category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
                final TableInfo _existingCategory = TableInfo.read(_db, "category");
                if (! _infoCategory.equals(_existingCategory)) {
                    return new RoomOpenHelper.ValidationResult(false, "category(me.codeline.toothpick.data.model.category.Category).\n"
                            + " Expected:\n" + _infoCategory + "\n"
                            + " Found:\n" + _existingCategory);
                }
                // The clinic table is compared with the ClinicType entity's three columns: id,
                // name and icon.
                final HashMap<String, TableInfo.Column> _columnsClinicType = new HashMap<String, TableInfo.Column>(3);
                _columnsClinicType.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsClinicType.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsClinicType.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysClinicType = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesClinicType = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoClinicType = new TableInfo("clinic", _columnsClinicType, _foreignKeysClinicType, _indicesClinicType);
                final TableInfo _existingClinicType = TableInfo.read(_db, "clinic");
                if (! _infoClinicType.equals(_existingClinicType)) {
                    return new RoomOpenHelper.ValidationResult(false, "clinic(me.codeline.toothpick.data.model.clinic.ClinicType).\n"
                            + " Expected:\n" + _infoClinicType + "\n"
                            + " Found:\n" + _existingClinicType);
                }
                final HashMap<String, TableInfo.Column> _columnsFilter = new HashMap<String, TableInfo.Column>(2);
                _columnsFilter.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFilter.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFilter = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFilter = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFilter = new TableInfo("filter", _columnsFilter, _foreignKeysFilter, _indicesFilter);
                final TableInfo _existingFilter = TableInfo.read(_db, "filter");
                if (! _infoFilter.equals(_existingFilter)) {
                    return new RoomOpenHelper.ValidationResult(false, "filter(me.codeline.toothpick.data.model.filter.Filter).\n"
                            + " Expected:\n" + _infoFilter + "\n"
                            + " Found:\n" + _existingFilter);
                }
                final HashMap<String, TableInfo.Column> _columnsSort = new HashMap<String, TableInfo.Column>(2);
                _columnsSort.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSort.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSort = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSort = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSort = new TableInfo("sort", _columnsSort, _foreignKeysSort, _indicesSort);
                final TableInfo _existingSort = TableInfo.read(_db, "sort");
                if (! _infoSort.equals(_existingSort)) {
                    return new RoomOpenHelper.ValidationResult(false, "sort(me.codeline.toothpick.data.model.sort.Sort).\n"
                            + " Expected:\n" + _infoSort + "\n"
                            + " Found:\n" + _existingSort);
                }
                final HashMap<String, TableInfo.Column> _columnsRole = new HashMap<String, TableInfo.Column>(5);
                _columnsRole.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRole.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRole.put("permissionLevel", new TableInfo.Column("permissionLevel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // discount is INTEGER in the role table but REAL in the user table. Each check
                // keeps its own table's type, and a migration must do the same.
                _columnsRole.put("discount", new TableInfo.Column("discount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRole.put("showInApp", new TableInfo.Column("showInApp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRole = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRole = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRole = new TableInfo("role", _columnsRole, _foreignKeysRole, _indicesRole);
                final TableInfo _existingRole = TableInfo.read(_db, "role");
                if (! _infoRole.equals(_existingRole)) {
                    return new RoomOpenHelper.ValidationResult(false, "role(me.codeline.toothpick.data.model.role.Role).\n"
                            + " Expected:\n" + _infoRole + "\n"
                            + " Found:\n" + _existingRole);
                }
                final HashMap<String, TableInfo.Column> _columnsRequestProduct = new HashMap<String, TableInfo.Column>(8);
                _columnsRequestProduct.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRequestProduct.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRequestProduct.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRequestProduct.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRequestProduct.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRequestProduct.put("brand", new TableInfo.Column("brand", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRequestProduct.put("supplierReference", new TableInfo.Column("supplierReference", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // priceReference is REAL NOT NULL while quantity is INTEGER NOT NULL. A migration
                // must create both with these exact types and nullability.
                _columnsRequestProduct.put("priceReference", new TableInfo.Column("priceReference", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRequestProduct = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRequestProduct = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRequestProduct = new TableInfo("request_product", _columnsRequestProduct, _foreignKeysRequestProduct, _indicesRequestProduct);
                final TableInfo _existingRequestProduct = TableInfo.read(_db, "request_product");
                if (! _infoRequestProduct.equals(_existingRequestProduct)) {
                    return new RoomOpenHelper.ValidationResult(false, "request_product(me.codeline.toothpick.data.model.product.ProductInquiry).\n"
                            + " Expected:\n" + _infoRequestProduct + "\n"
                            + " Found:\n" + _existingRequestProduct);
                }
                // Reached only when all seven tables match.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "7450bf254ad43bb54cc97df685da54e8");
        // The file name (toothpick.db, from ToothpickDatabase) and the context come from Room's
        // configuration, so the helper opens the file the builder was asked for.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The helper comes from the factory in Room's configuration, which is the framework SQLite
        // one unless the builder set another.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    /**
     * Names the seven tables Room watches for writes. A table left out here would give its
     * observers no change notices.
     */
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because the schema has no FTS shadow tables and no database views.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user", "category", "clinic", "filter", "sort", "role", "request_product");
    }

    /**
     * Empties every table but keeps the schema and the master table's hash. It must run off the
     * main thread, since assertNotMainThread throws there unless the builder allowed main-thread
     * queries.
     */
    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All seven deletes share one transaction, so a failure in any of them leaves every
            // table as it was.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `user`");
            _db.execSQL("DELETE FROM `category`");
            _db.execSQL("DELETE FROM `clinic`");
            _db.execSQL("DELETE FROM `filter`");
            _db.execSQL("DELETE FROM `sort`");
            _db.execSQL("DELETE FROM `role`");
            _db.execSQL("DELETE FROM `request_product`");
            super.setTransactionSuccessful();
        } finally {
            // The finally block ends the transaction first. That commits if
            // setTransactionSuccessful was reached and rolls back otherwise, and the checkpoint
            // and VACUUM then run in either case.
            super.endTransaction();
            // The checkpoint copies the write-ahead log into the main file. The cursor is closed
            // at once because only the side effect is wanted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM, which shrinks the file after the deletes, can't run inside a transaction. It
            // is skipped when the caller already holds an outer one.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Double-checked creation. The unlocked read serves every call after the first, and the second
     * null check under the lock keeps two threads from each building a UserDaoImpl. Each getter
     * below repeats this for its own DAO.
     */
    @Override
    public UserDao getSettingsDao() {
        if (_userDao != null) {
            return _userDao;
        } else {
            // The lock is the database object itself, which every DAO getter shares. First calls
            // to different getters therefore wait on one another briefly.
            synchronized (this) {
                if (_userDao == null) {
                    _userDao = new UserDaoImpl(this);
                }
                return _userDao;
            }
        }
    }

    @Override
    public SortDao getHistoryDao() {
        if (_sortDao != null) {
            return _sortDao;
        } else {
            synchronized (this) {
                if (_sortDao == null) {
                    _sortDao = new SortDaoImpl(this);
                }
                return _sortDao;
            }
        }
    }

    @Override
    public FilterDao getNoteDao() {
        if (_filterDao != null) {
            return _filterDao;
        } else {
            synchronized (this) {
                if (_filterDao == null) {
                    _filterDao = new FilterDaoImpl(this);
                }
                return _filterDao;
            }
        }
    }

    @Override
    public RequestProductDao getSyncDao() {
        // The DAO receives this database instance, so it uses the same open helper and
        // invalidation tracker as the others.
        if (_requestProductDao != null) {
            return _requestProductDao;
        } else {
            synchronized (this) {
                if (_requestProductDao == null) {
                    _requestProductDao = new RequestProductDaoImpl(this);
                }
                return _requestProductDao;
            }
        }
    }

    @Override
    public ClinicTypeDao getCourseDao() {
        if (_clinicTypeDao != null) {
            return _clinicTypeDao;
        } else {
            synchronized (this) {
                if (_clinicTypeDao == null) {
                    _clinicTypeDao = new ClinicTypeDaoImpl(this);
                }
                return _clinicTypeDao;
            }
        }
    }

    @Override
    public CategoryDao getCacheDao() {
        if (_categoryDao != null) {
            return _categoryDao;
        } else {
            synchronized (this) {
                if (_categoryDao == null) {
                    _categoryDao = new CategoryDaoImpl(this);
                }
                return _categoryDao;
            }
        }
    }

    /**
     * The last of the seven getters, building RoleDaoImpl once on first use.
     */
    @Override
    public RoleDao getBookmarkDao() {
        if (_roleDao != null) {
            return _roleDao;
        } else {
            synchronized (this) {
                if (_roleDao == null) {
                    _roleDao = new RoleDaoImpl(this);
                }
                return _roleDao;
            }
        }
    }
}
