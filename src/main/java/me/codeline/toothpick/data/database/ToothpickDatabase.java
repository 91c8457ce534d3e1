package me.codeline.toothpick.data.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.dao.CategoryDao;
import app.dao.ClinicTypeDao;
import app.dao.FilterDao;
import app.dao.RequestProductDao;
import app.dao.RoleDao;
import app.dao.SortDao;
import app.dao.UserDao;
import app.migration.DatabaseMigrations;

/**
 * The app's local database (schema version 21): the signed-in user and the lists the session
 * config brings (categories, clinic types, filters, sorts, roles), plus the products the user is
 * about to request. Older versions migrate through DatabaseMigrations. Room builds
 * ToothpickDatabase_Impl, found by name next to this class.
 */
public abstract class ToothpickDatabase extends RoomDatabase {

    public static final String DATABASE_NAME = "toothpick.db";

    private static final Object lock = new Object();
    private static volatile ToothpickDatabase instance;

    public static ToothpickDatabase getInstance(Context context) {
        // Double-checked locking: volatile makes the finished instance visible to other threads,
        // and the second check inside the lock stops two threads from each building a database.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    // The application context keeps the database from holding on to an Activity.
                    // No destructive fallback is set, so a stored version with no migration path
                    // to 21 makes Room throw when the file is opened.
                    instance = Room.databaseBuilder(context.getApplicationContext(), ToothpickDatabase.class, DATABASE_NAME)
                            .addMigrations(DatabaseMigrations.migrations)
                            .build();
                }
            }
        }
        return instance;
    }

    /**
     * The user table.
     */
    public abstract UserDao getSettingsDao();

    /**
     * The sort table.
     */
    public abstract SortDao getHistoryDao();

    /**
     * The filter table.
     */
    public abstract FilterDao getNoteDao();

    /**
     * The request_product table.
     */
    public abstract RequestProductDao getSyncDao();

    /**
     * The clinic table, which holds the clinic types.
     */
    public abstract ClinicTypeDao getCourseDao();

    /**
     * The category table.
     */
    public abstract CategoryDao getCacheDao();

    /**
     * The role table.
     */
    public abstract RoleDao getBookmarkDao();
}
