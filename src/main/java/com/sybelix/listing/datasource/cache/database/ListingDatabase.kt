package com.sybelix.listing.datasource.cache.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.project.sybelix.datasource.cache.models.users.UsersCacheEntity

/**
 * Changing UsersCacheEntity's columns requires raising version and supplying a Room migration.
 */
@Database(entities = [UsersCacheEntity::class],version = 1)
abstract class ListingDatabase: RoomDatabase()
