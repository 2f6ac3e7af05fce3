/*
 * Room open-helper delegate for a version 1 schema holding one Users table. It creates and drops
 * that table, records the identity hash in room_master_table, and compares the live table with the
 * expected one. The create and open hooks forward to the callbacks held by TradingDatabase_Impl.
 * onOpen first binds the connection to that database and starts its invalidation tracker.
 */
package database;

import androidx.room.RoomDatabase.Callback;
import androidx.room.RoomOpenHelper.Delegate;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.Index;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.sybelix.trading.datasource.cache.database.TradingDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class TradingOpenHelperDelegate extends Delegate {

	public final TradingDatabase_Impl database;

	public TradingOpenHelperDelegate(TradingDatabase_Impl database) {
		// 1 is the schema version Room compares with the stored database version to decide whether
		// a migration is needed.
		super(1);
		this.database = database;
	}

	@Override
	public final void createAllTables(SupportSQLiteDatabase db) {
		db.execSQL(
			"CREATE TABLE IF NOT EXISTS `Users` (`id` INTEGER, `name` "
			+ "TEXT NOT NULL, `email` TEXT NOT NULL, `gender` TEXT NOT NULL, `status` TEXT NOT "
			+ "NULL, PRIMARY KEY(`id`))"
		);
		db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,"
			+ "identity_hash TEXT)"
		);
		// Row id 42 holds the identity hash; Room checks it on open to catch a schema that changed
		// without a version bump.
		db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, "
			+ "'58cd7376d22902014f6c6ce2911524cb')"
		);
	}

	@Override
	public final void dropAllTables(SupportSQLiteDatabase db) {
		db.execSQL("DROP TABLE IF EXISTS `Users`");
		// Destructive-migration callbacks run only after the table is dropped; a null list is
		// skipped.
		List<Callback> callbacks = TradingDatabase_Impl.getCallbacks(database);
		if (callbacks != null) {
			for (Callback callback: callbacks) {
				callback.onDestructiveMigration(db);
			}
		}
	}

	@Override
	public final void onCreate(SupportSQLiteDatabase db) {
		List<Callback> callbacks
			= TradingDatabase_Impl.getCallbacksForCreate(
				database
			);
		if (callbacks != null) {
			for (Callback callback: callbacks) {
				callback.onCreate(db);
			}
		}
	}

	@Override
	public final void onOpen(SupportSQLiteDatabase db) {
		TradingDatabase_Impl.setDatabase(
			database, db
		);
		// Done before the open callbacks, so they run against a database already bound to this
		// connection.
		database.internalInitInvalidationTracker(db);
		List<Callback> callbacks = TradingDatabase_Impl.getCallbacksForOpen(
			database
		);
		if (callbacks != null) {
			for (Callback callback: callbacks) {
				callback.onOpen(db);
			}
		}
	}

	@Override
	public final void onPreMigrate(SupportSQLiteDatabase db) {
		// Room drops FTS sync triggers before migrating; this schema declares no FTS table.
		DBUtil.dropFtsSyncTriggers(db);
	}

	@Override
	public final void onPostMigrate(SupportSQLiteDatabase db) {
	}

	@Override
	public final ValidationResult onValidateSchema(
		SupportSQLiteDatabase db
	) {
		final HashMap<String, Column> columns
			= new HashMap<>(
			5
		);
		// Arguments are name, type, notNull, primary-key position, default and origin; id is the
		// only nullable column and the only key column.
		columns.put("id", new Column("id", "INTEGER", false, 1, null, 1));
		columns.put("name", new Column("name", "TEXT", true, 0, null, 1));
		columns.put("email", new Column("email", "TEXT", true, 0, null, 1));
		columns.put("gender", new Column("gender", "TEXT", true, 0, null, 1));
		columns.put("status", new Column("status", "TEXT", true, 0, null, 1));
		final HashSet<ForeignKey> foreignKeys
			= new HashSet<>(0);
		final HashSet<Index> indices = new HashSet<>(0);
		final TableInfo info = new TableInfo(
			"Users",
			columns,
			foreignKeys,
			indices
		);
		final TableInfo infoCurrent = TableInfo.read(
			db,
			"Users"
		);
		// Any difference in columns, foreign keys or indices fails validation, and the message
		// shows both descriptions.
		if (!info.equals(infoCurrent)) {
			return new ValidationResult(
				false, "Users(com.sybelix.trading.datasource.cache.models.users"
				+ ".UsersCacheEntity)"
					   + ".\n"
					   + " Expected:\n"
					   + (info)
					   + "\n"
					   + " Found:\n"
					   + (infoCurrent)
			);
		}
		return new ValidationResult(true, null);
	}
}
