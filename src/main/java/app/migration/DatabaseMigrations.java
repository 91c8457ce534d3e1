/*
 * Holds SQL statements grouped by schema version and runs them to bring a Room database from any
 * version between 2 and 20 up to 21. The static block fills migrationsByVersion through
 * addStatements, then builds one VersionMigration per old version; each calls migrateToVersion
 * with its start version. migrateToVersion walks the version lists in ascending order through
 * migrateFromVersion, executing statements one at a time and logging, rather than rethrowing, any
 * that fail.
 */
package app.migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DatabaseMigrations {

    /**
     * Nineteen migrations, each jumping straight from one old version to 21, so Room never has to
     * chain steps.
     */
    public static Migration[] migrations;

    /**
     * Must stay declared above the static block: static initializers run in text order, and the
     * block writes to this map.
     */
    private static final Map<Integer, List<String>> migrationsByVersion = new HashMap<>();

    static {
        // A version with no entry, such as 5 or 18, adds nothing when migrated through.
        addStatements(4,
                "DROP TABLE Currency");

        addStatements(7,
                "ALTER TABLE User ADD COLUMN isAdmin INTEGER NOT NULL DEFAULT 0",
                "ALTER TABLE Category ADD COLUMN isSpecialty INTEGER NOT NULL DEFAULT 0");

        addStatements(8,
                "ALTER TABLE User ADD COLUMN bidsCount INTEGER  NOT NULL DEFAULT 0");

        addStatements(9,
                "ALTER TABLE User ADD COLUMN discount REAL NOT NULL DEFAULT 0.0");

        addStatements(13,
                "CREATE TABLE sort_new (id INTEGER NOT NULL, name TEXT, PRIMARY KEY(id))",
                "INSERT INTO sort_new (id, name) SELECT id, name FROM sort",
                "DROP TABLE sort",
                "ALTER TABLE sort_new RENAME TO sort");

        addStatements(14,
                "CREATE TABLE filter_new (id INTEGER NOT NULL, name TEXT, PRIMARY KEY(id))",
                "INSERT INTO filter_new (id, name) SELECT id, name FROM filter",
                "DROP TABLE filter",
                "ALTER TABLE filter_new RENAME TO filter");

        // A second call for the same version appends, so version 14 ends with its filter, category
        // and clinic rebuilds: twelve statements in call order.
        addStatements(14,
                "CREATE TABLE category_new (id INTEGER NOT NULL, name TEXT, icon TEXT, webpIcon TEXT, isSpecialty INTEGER NOT NULL, subcategories TEXT, PRIMARY KEY(id))",
                "INSERT INTO category_new (id, name, icon, webpIcon, isSpecialty, subcategories) SELECT id, name, icon, webpIcon, isSpecialty, subcategories FROM category",
                "DROP TABLE category",
                "ALTER TABLE category_new RENAME TO category");

        addStatements(14,
                "CREATE TABLE clinic_new (id INTEGER NOT NULL, name TEXT, icon TEXT, PRIMARY KEY(id))",
                "INSERT INTO clinic_new (id, name, icon) SELECT id, name, icon FROM clinic",
                "DROP TABLE clinic",
                "ALTER TABLE clinic_new RENAME TO clinic");

        addStatements(15,
                "ALTER TABLE User ADD COLUMN toothpickPlus INTEGER NOT NULL DEFAULT 0",
                "ALTER TABLE User ADD COLUMN enableBnpl INTEGER NOT NULL DEFAULT 0");

        addStatements(16,
                "ALTER TABLE User ADD COLUMN termsAccepted INTEGER NOT NULL DEFAULT 0");
        addStatements(17,
                "CREATE TABLE request_product (id INTEGER NOT NULL, userId INTEGER NOT NULL DEFAULT 0, name TEXT, description TEXT, quantity INTEGER NOT NULL DEFAULT 0, brand TEXT, supplierReference TEXT, priceReference REAL NOT NULL DEFAULT 0, PRIMARY KEY(id))");

        addStatements(19, "ALTER TABLE User ADD COLUMN firstName TEXT",
                "ALTER TABLE User ADD COLUMN lastName TEXT");

        // Across these three calls version 20 collects seven statements, run in this order: the
        // rebuild of User, then the index, then the added column.
        addStatements(20,
                "CREATE TABLE User_new (id INTEGER NOT NULL,username TEXT,fullName TEXT,firstName TEXT,lastName TEXT,email TEXT,countryCode TEXT,phoneNumber TEXT,profilePicture TEXT,canOrder INTEGER NOT NULL,blocked INTEGER NOT NULL,apiToken TEXT,createdAt TEXT,updatedAt TEXT,deletedAt TEXT,defaultClinic TEXT,cartCount INTEGER NOT NULL,bidCartCount INTEGER NOT NULL,roleId INTEGER NOT NULL,specialties TEXT,gold INTEGER NOT NULL,university TEXT,isAdmin INTEGER NOT NULL,bidsCount INTEGER  NOT NULL,toothpickPlus INTEGER NOT NULL,enableBnpl INTEGER NOT NULL,discount REAL NOT NULL,termsAccepted INTEGER NOT NULL, PRIMARY KEY(id))",
                "INSERT INTO User_new (id, username, fullName, firstName, lastName, email, countryCode, phoneNumber, profilePicture, canOrder, blocked, apiToken, createdAt, updatedAt, deletedAt, defaultClinic, cartCount, bidCartCount,roleId, specialties, gold, university, isAdmin, bidsCount, toothpickPlus, enableBnpl, discount, termsAccepted) SELECT id, username, fullName, firstName, lastName, email, countryCode, phoneNumber, profilePicture, canOrder, blocked, apiToken, createdAt, updatedAt, deletedAt, defaultClinic, cartCount, bidCartCount,roleId, specialties, gold, university, isAdmin, bidsCount, toothpickPlus, enableBnpl, discount, termsAccepted FROM User",
                "DROP TABLE User",
                "CREATE UNIQUE INDEX index_user_phoneNumber_countryCode ON User_new(phoneNumber countryCode)",
                "ALTER TABLE User_new RENAME TO User");

        addStatements(20, "CREATE UNIQUE INDEX index_user_phoneNumber_countryCode ON User(phoneNumber, countryCode)");
        addStatements(20, "ALTER TABLE User ADD COLUMN bnplProvidersList TEXT");
        migrations = new Migration[]{
                new VersionMigration(2, 21),
                new VersionMigration(3, 21),
                new VersionMigration(4, 21),
                new VersionMigration(5, 21),
                new VersionMigration(6, 21),
                new VersionMigration(7, 21),
                new VersionMigration(8, 21),
                new VersionMigration(9, 21),
                new VersionMigration(10, 21),
                new VersionMigration(11, 21),
                new VersionMigration(12, 21),
                new VersionMigration(13, 21),
                new VersionMigration(14, 21),
                new VersionMigration(15, 21),
                new VersionMigration(16, 21),
                new VersionMigration(17, 21),
                new VersionMigration(18, 21),
                new VersionMigration(19, 21),
                new VersionMigration(20, 21),
        };
    }

    /**
     * Creates the list for a version on first use and appends on later calls, keeping the order of
     * the arguments.
     */
    private static void addStatements(int version, String... statements) {
        List<String> migrationStatements = migrationsByVersion.get(version);
        if (migrationStatements == null) {
            migrationStatements = new ArrayList<>();
            migrationsByVersion.put(version, migrationStatements);
        }
        migrationStatements.addAll(Arrays.asList(statements));
    }

    public static void migrateFromVersion(int version, SupportSQLiteDatabase db) {
        // The bound 21 is inclusive, but 21 has no list, so the last version that runs anything is
        // 20. A start of 13 runs the lists of 13, 14, 15, 16, 17, 19 and 20.
        for (int i = version; i <= 21; i++) {
            List<String> migrationStatements = migrationsByVersion.get(i);
            if (migrationStatements == null) continue;
            for (String statement : migrationStatements) {
                // A failing statement is printed and skipped; the rest of the list and later
                // versions still run, and the exception never reaches the caller.
                try {
                    db.execSQL(statement);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Runs three passes: from the given version up to 21 (skipped when the version is already 21),
     * then from version 4 up to 21, then the given version's own list once more. A start of 13
     * executes 13 through 20, then 4, 7, 8, 9 and 13 through 20 again, then 13's list a third
     * time. Statements that fail on a repeat, for example adding a column that already exists, are
     * only logged.
     */
    public static void migrateToVersion(int version, SupportSQLiteDatabase db) {
        if (version != 21)
            migrateFromVersion(version, db); // Migrate version#X to 21
        migrateFromVersion(4, db); // Migrate version#4 to 21
        List<String> migrationStatements = migrationsByVersion.get(version);
        if (migrationStatements == null) return;
        for (String statement : migrationStatements) {
            try {
                db.execSQL(statement);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
