/*
 * Backs the chat bot database with two tables, query and message. createOpenHelper wires Room's
 * open helper to a ChatBotDatabaseCallback, and createInvalidationTracker watches the same two
 * tables that clearAllTables empties. The remaining overrides report one required type converter
 * and no auto migrations. Static accessors expose the callback list and let the open database be
 * set from outside the instance.
 */
package com.sybelix.chatbot.datasource.cache.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import chatbotdb.EmptyStateHelper;
import chatbotdb.ChatBotDatabaseCallback;

public final class ChatBotDatabase_Impl extends ChatBotDatabase {

    // Accessors for the open helper delegate, which lives in another package.
    public static List getDropCallbacks(ChatBotDatabase_Impl database) {
        return database.mCallbacks;
    }

    public static List getCreateCallbacks(ChatBotDatabase_Impl database) {
        return database.mCallbacks;
    }

    public static void setDatabase(ChatBotDatabase_Impl database, SupportSQLiteDatabase db) {
        database.mDatabase = db;
    }

    public static List getOpenCallbacks(ChatBotDatabase_Impl database) {
        return database.mCallbacks;
    }

    @Override
    @NonNull
    public final SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
        // The open callback is a RoomOpenHelper that wraps a ChatBotDatabaseCallback built on this
        // instance; the two fixed strings are passed to RoomOpenHelper as given.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new ChatBotDatabaseCallback(this), "2b57f52fe0be3db9da5a8a3fdeb4f291", "4b88f8b66cd733c47f94eeb8fd3f24cc");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        // The factory from the configuration builds the actual helper, so the database file is
        // named by config.name and is opened through the callback built above.
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    @NonNull
    public final InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Both maps are empty, so no shadow tables or views are tracked. Only query and message
        // are observed, the same two tables that clearAllTables deletes from.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "query","message");
    }

    @Override
    public final void clearAllTables() {
        // Room fails this check on the main thread unless the configuration allows main thread
        // queries, because the deletes, checkpoint and vacuum all run synchronously.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so either both tables are emptied or, if one
            // statement throws, neither change is committed.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `query`");
            _db.execSQL("DELETE FROM `message`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint is in the finally block, so it runs even when a delete threw. Its
            // cursor is closed at once because only the side effect is wanted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction. If a caller already held an outer
            // transaction, endTransaction above closes only the nested one, and the vacuum is
            // skipped.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // EmptyStateHelper is the only converter class listed, and it is mapped to an empty list.
        _typeConvertersMap.put(EmptyStateHelper.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    @NonNull
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    @NonNull
    public final List<Migration> getAutoMigrations(
            @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        final List<Migration> _autoMigrations = new ArrayList<Migration>();
        return _autoMigrations;
    }
}
