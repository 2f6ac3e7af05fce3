/*
 * Room database at schema version 1 with UsersCacheEntity as its only entity, reached through a
 * single UserDao accessor.
 */
package com.sybelix.trading.datasource.cache.database

import androidx.room.Database
import androidx.room.RoomDatabase
import database.UserDao
import users.cache.UsersCacheEntity

@Database(
    entities = [UsersCacheEntity::class],
    version = 1,
)
abstract class TradingDatabase : RoomDatabase() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    abstract fun getTradeRequestDao(): UserDao
}
