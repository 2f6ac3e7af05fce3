/*
 * Room open-helper delegate for ListingDatabase_Impl at schema version 1 with a single Users
 * table. createAllTables and onCreate build a new database and run create callbacks, while onOpen
 * attaches the SQLite handle and invalidation tracker before running open callbacks.
 * onValidateSchema compares the live Users table with the expected columns. dropAllTables removes
 * Users and notifies destructive-migration callbacks.
 */
package app.cache.schema;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.sybelix.listing.datasource.cache.database.ListingDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class ListingDatabaseOpenHelperDelegate extends RoomOpenHelper.Delegate {

    public final ListingDatabase_Impl database;

    public ListingDatabaseOpenHelperDelegate(ListingDatabase_Impl database) {
        // Passes schema version 1, and the same database instance is used for every callback
        // lookup below.
        super(1);
        this.database = database;
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        // Only Users is dropped; callbacks are told afterwards, and a null list is skipped.
        db.execSQL("DROP TABLE IF EXISTS `Users`");

        List<? extends RoomDatabase.Callback> callbackList = ListingDatabase_Impl.getDropCallbacks(
                database);
        if (callbackList != null) {
            for (RoomDatabase.Callback callback : callbackList) {
                callback.onDestructiveMigration(db);
            }
        }
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // id is a nullable INTEGER primary key and the other four columns are NOT NULL TEXT, which
        // the expected columns in onValidateSchema must mirror.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Users` (`id` INTEGER, `name` TEXT NOT "
                + "NULL, `email` TEXT NOT NULL, `gender` TEXT NOT NULL, `status` TEXT NOT "
                + "NULL, PRIMARY KEY(`id`))");
        // room_master_table keeps the identity hash in the row with id 42, and INSERT OR REPLACE
        // overwrites that row instead of adding another on a rerun.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY "
                + "KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES"
                + "(42, '58cd7376d22902014f6c6ce2911524cb')");
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        List<? extends RoomDatabase.Callback> callbackList = ListingDatabase_Impl.getCreateCallbacks(
                database);
        if (callbackList != null) {
            for (RoomDatabase.Callback callback : callbackList) {
                callback.onCreate(db);
            }
        }
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // The database handle and invalidation tracker are set before open callbacks run.
        ListingDatabase_Impl.setDatabase(database, db);
        ListingDatabase_Impl.initInvalidationTracker(database, db);
        List<? extends RoomDatabase.Callback> callbackList = ListingDatabase_Impl.getOpenCallbacks(
                database);
        if (callbackList != null) {
            for (RoomDatabase.Callback callback : callbackList) {
                callback.onOpen(db);
            }
        }
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes FTS sync triggers before migrating, and onPostMigrate adds nothing back.
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public void onPostMigrate(SupportSQLiteDatabase db) {

    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        HashMap<String, TableInfo.Column> _columnsUsers = new HashMap<String, TableInfo.Column>(5);
        // Each Column gives name, type, not-null flag and primary-key position: id is position 1
        // and nullable, and the rest are position 0 and not null.
        _columnsUsers.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("gender", new TableInfo.Column("gender", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        HashSet<TableInfo.ForeignKey> _foreignKeysUsers = new HashSet<TableInfo.ForeignKey>(0);
        HashSet<TableInfo.Index> _indicesUsers = new HashSet<TableInfo.Index>(0);
        TableInfo _infoUsers = new TableInfo("Users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
        TableInfo _existingUsers = TableInfo.read(db, "Users");
        // Any difference in columns, foreign keys or indices fails validation with a message
        // showing both the expected and the found table info.
        if (! _infoUsers.equals(_existingUsers)) {
            return new RoomOpenHelper.ValidationResult(false, "Users(com.sybelix.listing.datasource.cache.models.users.UsersCacheEntity).\n"
                    + " Expected:\n" + _infoUsers + "\n"
                    + " Found:\n" + _existingUsers);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
