/*
 * Room database at version 1 with a single entity; changing that entity's columns means raising
 * the version and supplying a migration.
 */
package com.project.sybelix.datasource.cache.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.project.sybelix.datasource.cache.models.users.UsersCacheEntity

@Database(
    entities = [UsersCacheEntity::class],
    version = 1,
)
abstract class AgriDatabase: RoomDatabase() {
    abstract fun agriDao(): AgriDao

    companion object {
        val DATABASE_NAME: String = "Agri_Reach_DB"
    }
}
