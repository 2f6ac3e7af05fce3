package com.sybelix.qc.datasource.cache.database

import androidx.room.Database
import androidx.room.RoomDatabase
import app.datasource.cache.UserStore
import app.user.cache.UsersCacheEntity

/**
 * Room schema holding only UsersCacheEntity; changing that entity requires bumping version and
 * supplying a migration.
 */
@Database(
    entities = [UsersCacheEntity::class],
    version = 1
)
abstract class QcDatabase : RoomDatabase() {


    companion object {
        const val DEFAULT_VALUE: Int = 0

    }

    /**
     * Room generates the implementation of this accessor.
     */
    abstract fun getDao(): UserStore
}
