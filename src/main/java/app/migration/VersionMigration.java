/*
 * Room migration that ignores its end version and hands its start version to
 * DatabaseMigrations.migrateToVersion, which runs everything up to 21.
 */
package app.migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class VersionMigration extends Migration {

    public VersionMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        DatabaseMigrations.migrateToVersion(startVersion, db);
    }
}
