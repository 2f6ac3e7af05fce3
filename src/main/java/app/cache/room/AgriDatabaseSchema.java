/*
 * Describes the version 1 schema of the Room database for AgriDatabase_Impl, which has a single
 * `Users` table. Room calls createAllTables on a fresh file, and it records an identity hash in
 * room_master_table so later opens can be checked against it. onValidateSchema compares the
 * expected shape of `Users` with what SQLite reports. The create, open and destructive-migration
 * hooks forward to the callback lists held by the owning AgriDatabase_Impl.
 */
package app.cache.room;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.project.sybelix.datasource.cache.database.AgriDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class AgriDatabaseSchema extends RoomOpenHelper.Delegate {
    public final AgriDatabase_Impl database;

    public AgriDatabaseSchema(AgriDatabase_Impl agriDatabase_Impl) {
        // Passes schema version 1 to Room.
        super(1);
        this.database = agriDatabase_Impl;
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `Users` (`id` INTEGER, `name` TEXT NOT NULL, `email` TEXT NOT NULL, `gender` TEXT NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`id`))");
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row id 42 is the single fixed row, and INSERT OR REPLACE overwrites it rather than
        // adding a second one when this runs again.
        supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '58cd7376d22902014f6c6ce2911524cb')");
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `Users`");
        // Once the table is gone, each registered callback is told about the destructive
        // migration; a null list skips this step.
        List list = AgriDatabase_Impl.getCallbacks(this.database);
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((RoomDatabase.Callback) it.next()).onDestructiveMigration(supportSQLiteDatabase);
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
        List list = AgriDatabase_Impl.getCallbackList(this.database);
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((RoomDatabase.Callback) it.next()).onCreate(supportSQLiteDatabase);
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
        // The database handle is stored and the invalidation tracker is set up before any onOpen
        // callback runs, so callbacks see an initialized database object.
        AgriDatabase_Impl.setDatabase(this.database, supportSQLiteDatabase);
        this.database.internalInitInvalidationTracker(supportSQLiteDatabase);
        List list = AgriDatabase_Impl.getCallbackEntries(this.database);
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((RoomDatabase.Callback) it.next()).onOpen(supportSQLiteDatabase);
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Removes any FTS sync triggers before a migration touches the tables.
        DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
        HashMap hashMap = new HashMap(5);
        // Arguments are name, type, not-null, primary-key position, default value and origin. id
        // is nullable with key position 1, matching the CREATE statement, and the other columns
        // are NOT NULL with position 0, meaning not part of the key.
        hashMap.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        hashMap.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        hashMap.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, 1));
        hashMap.put("gender", new TableInfo.Column("gender", "TEXT", true, 0, null, 1));
        hashMap.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        // The two empty sets mean the table is expected to have no foreign keys and no indices.
        TableInfo tableInfo = new TableInfo("Users", hashMap, new HashSet(0), new HashSet(0));
        TableInfo read = TableInfo.read(supportSQLiteDatabase, "Users");
        if (tableInfo.equals(read)) {
            return new RoomOpenHelper.ValidationResult(true, null);
        }
        // On a mismatch the message prints both table descriptions, so the differing column is
        // visible in the error.
        return new RoomOpenHelper.ValidationResult(false, "Users(com.project.sybelix.datasource.cache.models.users.UsersCacheEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
    }
}
