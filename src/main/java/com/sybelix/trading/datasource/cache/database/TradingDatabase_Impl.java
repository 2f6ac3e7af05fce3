package com.sybelix.trading.datasource.cache.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import database.TradingOpenHelperDelegate;
import database.UserDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class TradingDatabase_Impl extends TradingDatabase {
    /**
     * volatile lets the unlocked first read in getTradeRequestDao see a fully constructed UserDao.
     */
    public volatile UserDao userDao;

    /**
     * All the static accessors below act on the same mCallbacks list.
     */
    public static List callbacks(TradingDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static List registeredCallbacks(TradingDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    public static void setDatabase(TradingDatabase_Impl impl, SupportSQLiteDatabase mDatabase) {
        impl.mDatabase = mDatabase;
    }

    public static List databaseCallbacks(TradingDatabase_Impl impl) {
        return impl.mCallbacks;
    }

    // Widened so the open-helper delegate, in another package, can start the tracker on open.
    @Override
    public void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
        super.internalInitInvalidationTracker(db);
    }

    @Override
    public final UserDao getTradeRequestDao() {
        // This fast path avoids the lock once the DAO exists. The second null check inside the
        // lock ensures only one UserDao is ever created.
        if (this.userDao != null) {
            return this.userDao;
        }
        UserDao dao;
        synchronized (this) {
            if (this.userDao == null) {
                this.userDao = new UserDao(this);
            }
            dao = this.userDao;
        }
        return dao;
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap map = new HashMap<>();
        // UserDao is listed with an empty list, meaning it needs no type converters.
        map.put(UserDao.class, Collections.emptyList());
        return map;
    }

    @Override
    public final void clearAllTables() {
        // The call fails on the main thread because the delete, checkpoint and VACUUM all block.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `Users`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction runs even when the DELETE throws, so the transaction is never left
            // open.
            super.endTransaction();
            // The FULL checkpoint moves WAL pages into the main file before VACUUM, so the freed
            // space can actually be reclaimed.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // is still open.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> map = new HashMap<>(0);
        HashMap<String, Set<String>> map1 = new HashMap<>(0);
        // Only the Users table is observed for invalidation, and there are no view or shadow-table
        // mappings.
        return new InvalidationTracker(this, map, map1, "Users");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // These are Room's identity hashes, which are compared against the stored schema when the
        // database opens. The schema and the hashes must change together.
        RoomOpenHelper helper = new RoomOpenHelper(configuration, new TradingOpenHelperDelegate(this), "58cd7376d22902014f6c6ce2911524cb",
                "3d9d9cf4ab560d060afd62e68c172ad2");
        SupportSQLiteOpenHelper.Configuration configuration1 = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name).callback(helper).build();
        // The configured factory opens the database under configuration.name, and a null name
        // gives an in-memory database.
        return configuration.sqliteOpenHelperFactory.create(configuration1);
    }

    @Override
    public final List getAutoMigrations(Map map) {
        // No auto-migrations are declared, so any version change needs an explicit migration or a
        // fallback.
        return new ArrayList<>();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }
}
