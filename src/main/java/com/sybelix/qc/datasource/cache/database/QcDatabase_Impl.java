/*
 * Room database implementation with one tracked table, Users, and one data access object,
 * UserStore. Room calls createOpenHelper and createInvalidationTracker while it builds the
 * database. The open helper's RoomOpenHelper callback hands schema creation, validation and
 * migration to QcDatabaseSchemaDelegate, which is given this instance. The UserStore is created on
 * the first getDao call and then shared. clearAllTables must run off the main thread; it deletes
 * every row of Users in a transaction and then compacts the file.
 */
package com.sybelix.qc.datasource.cache.database;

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

import app.datasource.cache.QcDatabaseSchemaDelegate;
import app.datasource.cache.UserStore;

public final class QcDatabase_Impl extends QcDatabase {
  public volatile UserStore _userStore;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The two hex strings go to RoomOpenHelper as the schema identity hashes that it compares with
    // the ones stored in the database when it opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new QcDatabaseSchemaDelegate(this), "58cd7376d22902014f6c6ce2911524cb", "3d9d9cf4ab560d060afd62e68c172ad2");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Because the shadow-table and view maps are empty, observers are notified only for writes to
    // Users itself.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Users");
  }

  @Override
  public final void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // If the delete throws, setTransactionSuccessful is skipped, so endTransaction in the
      // finally block rolls back and Users is left unchanged.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Users`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs even after a failed delete, and the cursor that query returns is
      // closed at once so it does not leak.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it is skipped while an outer transaction is
      // still open, for example when this method was called inside another transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserStore.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations are declared, so both the spec set and the migration list are returned
    // empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Static access to RoomDatabase's protected callback list and database field
  public static List getCallbacksForDestructiveMigration(QcDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List getCallbacksForCreate(QcDatabase_Impl impl) {
    // This is the same live list as getCallbacksForDestructiveMigration, not a copy.
    return impl.mCallbacks;
  }

  // The schema delegate in app.datasource.cache calls this on open; RoomDatabase keeps it protected.
  @Override
  public void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
    super.internalInitInvalidationTracker(db);
  }

  public static void setDatabase(QcDatabase_Impl impl, SupportSQLiteDatabase database) {
    // This replaces the database reference directly; the previous value is not closed here.
    impl.mDatabase = database;
  }

  public static List getCallbacksForOpen(QcDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  @Override
  public final UserStore getDao() {
    // This is double-checked locking: the volatile read skips the lock once the field is set, and
    // the second check under the lock stops two threads from each creating a UserStore.
    if (_userStore != null) {
      return _userStore;
    } else {
      synchronized(this) {
        if(_userStore == null) {
          _userStore = new UserStore(this);
        }
        return _userStore;
      }
    }
  }
}
