/*
 * Room database implementation built around one Users table. createOpenHelper puts a
 * RoomOpenHelper, driven by an external delegate, into the SQLite helper that the configured
 * factory creates. The static accessors let that delegate reach the protected callback list, set
 * the open database and start invalidation tracking. Changes are tracked for Users alone, and
 * clearAllTables empties it. No type converters, auto-migration specs or auto-migrations are
 * declared.
 */
package com.sybelix.listing.datasource.cache.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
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

import app.cache.schema.ListingDatabaseOpenHelperDelegate;
import com.project.sybelix.datasource.cache.models.users.UsersCacheEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ListingDatabase_Impl extends ListingDatabase {
  // Accessors for the open helper delegate, which lives outside this package.
  public static List<? extends RoomDatabase.Callback> getDropCallbacks(ListingDatabase_Impl impl) {
    // The drop, create and open accessors all return the same mCallbacks list, so the delegate
    // gets one shared list for every phase.
    return impl.mCallbacks;
  }

  public static List<? extends RoomDatabase.Callback> getCreateCallbacks(ListingDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static void setDatabase(ListingDatabase_Impl impl, SupportSQLiteDatabase mDatabase) {
    // Writes the protected mDatabase field for the delegate, which cannot assign it directly from
    // its own package.
    impl.mDatabase = mDatabase;
  }

  public static List<? extends RoomDatabase.Callback> getOpenCallbacks(ListingDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static void initInvalidationTracker(ListingDatabase_Impl impl, SupportSQLiteDatabase db) {
    // Forwards to the protected internalInitInvalidationTracker so the delegate can start change
    // tracking on the given database.
    impl.internalInitInvalidationTracker(db);
  }

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The delegate is built with this instance so it can call the static accessors above, and the
    // two fixed strings are handed to RoomOpenHelper unchanged.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new ListingDatabaseOpenHelperDelegate(this), "58cd7376d22902014f6c6ce2911524cb", "3d9d9cf4ab560d060afd62e68c172ad2");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The concrete helper comes from whichever factory the configuration carries, using the
    // configured context and database name.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables or views are registered, so writes to Users are the only changes that
    // notify observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Users");
  }

  @Override
  public final void clearAllTables() {
    // Throws when called on the main thread, because the delete, checkpoint and VACUUM below all
    // block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs inside Room's transaction, so if it throws, endTransaction rolls it back
      // instead of committing.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Users`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs even when the delete fails. A FULL WAL checkpoint copies the logged pages back
      // into the main file, and the cursor is closed at once because only the side effect is
      // wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction. If clearAllTables was called within an outer
      // transaction that is still open, the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // UsersCacheEntity is listed with an empty converter list, so it needs no type converters.
    _typeConvertersMap.put(UsersCacheEntity.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    // Returned empty because no auto-migration specs are required.
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // A new empty list is returned on every call, and the specs map is not read.
    return new ArrayList<Migration>();
  }
}
