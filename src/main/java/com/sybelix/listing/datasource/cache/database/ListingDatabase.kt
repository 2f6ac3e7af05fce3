package com.sybelix.listing.datasource.cache.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.project.sybelix.datasource.cache.models.users.UsersCacheEntity as ListingEntity

/**
 * Changing ListingEntity's columns requires raising version and supplying a Room migration.
 */
@Database(entities = [ListingEntity::class],version = 1)
abstract class ListingDatabase: RoomDatabase()
