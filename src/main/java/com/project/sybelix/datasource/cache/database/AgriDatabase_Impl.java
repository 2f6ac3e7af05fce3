/*
 * Builds the Room database that holds the Users table. It hands out one lazily created DAO, sets
 * up the SQLite open helper with a schema delegate, and creates the invalidation tracker behind
 * the DAO's Flow query. It can also wipe all stored data. Static accessors and a widened tracker
 * method give the open-helper delegate in another package access to the callback list, the
 * database field and tracker start-up. No auto-migrations, auto-migration specs or type converters
 * are declared.
 */
package com.project.sybelix.datasource.cache.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.cache.room.AgriDatabaseSchema;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AgriDatabase_Impl extends AgriDatabase {
  // volatile, so a DAO published under the lock is fully visible to threads that read it on the
  // unlocked fast path.
  private volatile AgriDao _agriDao;

  // Accessors used by the open-helper delegate.
  public static List getCallbacks(AgriDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List getCallbackList(AgriDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static void setDatabase(AgriDatabase_Impl impl,
      SupportSQLiteDatabase database) {
    // Lets the delegate store the opened database in the inherited field.
    impl.mDatabase = database;
  }

  public static List getCallbackEntries(AgriDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  // Widened so the open-helper delegate, in another package, can start the tracker on open.
  @Override
  public void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
    super.internalInitInvalidationTracker(db);
  }

  @Override
  public AgriDao agriDao() {
    // Double-checked locking: once the DAO exists, callers skip the lock. The second null check
    // inside the lock stops two threads that both saw null from building two instances.
    if (_agriDao != null) {
      return _agriDao;
    } else {
      synchronized(this) {
        if(_agriDao == null) {
          _agriDao = new AgriDao_Impl(this);
        }
        return _agriDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread, because the delete, checkpoint and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Removes every row but keeps the table and its schema.
      _db.execSQL("DELETE FROM `Users`");
      super.setTransactionSuccessful();
    } finally {
      // Sits in finally, so the transaction always ends. If the delete threw,
      // setTransactionSuccessful was skipped and the delete rolls back.
      super.endTransaction();
      // A full WAL checkpoint writes logged pages back to the main file before VACUUM compacts it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The empty maps mean there are no shadow tables and no views, and only Users is tracked,
    // which is the table the DAO's Flow watches.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Users");
  }

  @Override
  @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // RoomOpenHelper calls the schema delegate to create and validate tables, and compares these
    // identity hashes with the ones stored in the database file when it opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new AgriDatabaseSchema(this), "58cd7376d22902014f6c6ce2911524cb", "3d9d9cf4ab560d060afd62e68c172ad2");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory from the configuration builds the helper, so the builder chooses the concrete
    // SQLite implementation, not this class.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Keyed by the DAO interface; the value is the empty list from AgriDao_Impl.
    _typeConvertersMap.put(AgriDao.class, AgriDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
