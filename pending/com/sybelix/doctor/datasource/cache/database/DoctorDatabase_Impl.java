/*
 * Room database implementation backing two tables, query and message. It builds the SQLite open
 * helper around DoctorDatabaseOpenCallback, registers an invalidation tracker on both tables, and
 * declares DoctorTypeConverters with no auto-migrations. clearAllTables empties both tables in one
 * transaction and then compacts the file. The static accessors let code outside the class read
 * mCallbacks (all three return the same list) and replace the underlying SupportSQLiteDatabase.
 */
package com.sybelix.doctor.datasource.cache.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import storage.DoctorTypeConverters;
import storage.DoctorDatabaseOpenCallback;

public final class DoctorDatabase_Impl extends DoctorDatabase {

    public static List getCallbacks(DoctorDatabase_Impl doctorDatabase_Impl) {
        return doctorDatabase_Impl.mCallbacks;
    }

    public static List getCallbackList(DoctorDatabase_Impl doctorDatabase_Impl) {
        return doctorDatabase_Impl.mCallbacks;
    }

    public static void setDatabase(DoctorDatabase_Impl doctorDatabase_Impl, SupportSQLiteDatabase supportSQLiteDatabase) {
        doctorDatabase_Impl.mDatabase = supportSQLiteDatabase;
    }

    public static List getRegisteredCallbacks(DoctorDatabase_Impl doctorDatabase_Impl) {
        return doctorDatabase_Impl.mCallbacks;
    }

    @Override // androidx.room.RoomDatabase
    public final Map getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        hashMap.put(DoctorTypeConverters.class, Collections.emptyList());
        return hashMap;
    }

    @Override // androidx.room.RoomDatabase
    public final void clearAllTables() {
        // Refuses to run on the main thread; both deletes share one transaction, so a failure in
        // the second leaves neither table emptied.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `query`");
            writableDatabase.execSQL("DELETE FROM `message`");
            super.setTransactionSuccessful();
        } finally {
            // The transaction is always ended here, even after an exception; a FULL checkpoint
            // then writes the WAL back into the main file, and VACUUM runs only when no outer
            // transaction is still open, because SQLite rejects VACUUM inside a transaction.
            super.endTransaction();
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    public final InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean no shadow tables and no views; only the query and message tables
        // are watched for changes.
        InvalidationTracker invalidationTracker = new InvalidationTracker(this, new HashMap(0), new HashMap(0), "query", "message");
        return invalidationTracker;
    }

    @Override // androidx.room.RoomDatabase
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new DoctorDatabaseOpenCallback(this), "2b57f52fe0be3db9da5a8a3fdeb4f291", "4b88f8b66cd733c47f94eeb8fd3f24cc");
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context);
        builder.name(databaseConfiguration.name);
        builder.callback(roomOpenHelper);
        // The configured factory builds the helper for the named file, and roomOpenHelper receives
        // the create, open and upgrade callbacks.
        return databaseConfiguration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override // androidx.room.RoomDatabase
    public final List getAutoMigrations(Map map) {
        // A new empty list on each call, so no automatic migrations exist.
        return new ArrayList();
    }

    @Override // androidx.room.RoomDatabase
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }
}
