/*
 * Tells Room how to create, drop, open and check the one-table schema at version 1 of the database
 * it was built with. createAllTables and dropAllTables change the tables. onCreate, onOpen and
 * dropAllTables pass their events on to the database's registered callbacks. onValidateSchema
 * compares the live Users table with the expected layout.
 */
package app.datasource.cache;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.sybelix.qc.datasource.cache.database.QcDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class QcDatabaseSchemaDelegate extends RoomOpenHelper.Delegate {
  public final QcDatabase_Impl database;

  public QcDatabaseSchemaDelegate(QcDatabase_Impl database) {
    super(1);
    this.database = database;
  }

  @Override
  public void createAllTables(SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `Users` (`id` INTEGER, `name` TEXT NOT NULL, `email` TEXT NOT NULL, `gender` TEXT NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`id`))");
    db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    // INSERT OR REPLACE keeps a single row under id 42, so running this again replaces the stored
    // identity hash instead of adding a row; Room compares this hash on open to detect a schema
    // mismatch.
    db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '58cd7376d22902014f6c6ce2911524cb')");
  }

  @Override
  public void dropAllTables(SupportSQLiteDatabase db) {
    db.execSQL("DROP TABLE IF EXISTS `Users`");
    // Callbacks hear of the destructive migration only after the table is dropped, and a null list
    // skips them.
    List<? extends RoomDatabase.Callback> _callbacks = QcDatabase_Impl.getCallbacksForDestructiveMigration(database);
    if (_callbacks != null) {
      for (RoomDatabase.Callback _callback : _callbacks) {
        _callback.onDestructiveMigration(db);
      }
    }
  }

  @Override
  public void onCreate(SupportSQLiteDatabase db) {
    List<? extends RoomDatabase.Callback> _callbacks = QcDatabase_Impl.getCallbacksForCreate(database);
    if (_callbacks != null) {
      for (RoomDatabase.Callback _callback : _callbacks) {
        _callback.onCreate(db);
      }
    }
  }

  @Override
  public void onOpen(SupportSQLiteDatabase db) {
    // The connection is stored and the invalidation tracker is set up before any open callback
    // runs, so callbacks see a database that is already wired.
    QcDatabase_Impl.setDatabase(database, db);
    database.internalInitInvalidationTracker(db);
    List<? extends RoomDatabase.Callback> _callbacks = QcDatabase_Impl.getCallbacksForOpen(database);
    if (_callbacks != null) {
      for (RoomDatabase.Callback _callback : _callbacks) {
        _callback.onOpen(db);
      }
    }
  }

  @Override
  public void onPreMigrate(SupportSQLiteDatabase db) {
    DBUtil.dropFtsSyncTriggers(db);
  }

  @Override
  public void onPostMigrate(SupportSQLiteDatabase db) {
  }

  @Override
  public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
    final HashMap<String, TableInfo.Column> _columnsUsers = new HashMap<String, TableInfo.Column>(5);
    // id is the only column not marked NOT NULL and the only one with a primary key position (1);
    // a position of 0 marks the other columns as outside the key.
    _columnsUsers.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUsers.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUsers.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUsers.put("gender", new TableInfo.Column("gender", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUsers.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final HashSet<TableInfo.ForeignKey> _foreignKeysUsers = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesUsers = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoUsers = new TableInfo("Users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
    final TableInfo _existingUsers = TableInfo.read(db, "Users");
    // Any difference in columns, types, nullability, key positions, foreign keys or indices gives
    // a failed result whose message shows both layouts; for example, an existing id declared NOT
    // NULL fails here.
    if (! _infoUsers.equals(_existingUsers)) {
      return new RoomOpenHelper.ValidationResult(false, "Users(com.sybelix.qc.datasource.cache.models.users.UsersCacheEntity).\n"
              + " Expected:\n" + _infoUsers + "\n"
              + " Found:\n" + _existingUsers);
    }
    return new RoomOpenHelper.ValidationResult(true, null);
  }
}
