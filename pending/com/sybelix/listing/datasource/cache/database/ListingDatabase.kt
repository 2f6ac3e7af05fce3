package com.sybelix.listing.datasource.cache.database

import androidx.room.Database
import androidx.room.RoomDatabase
import app.cache.schema.ListingEntity

/**
 * Changing ListingEntity's columns requires raising version and supplying a Room migration.
 */
@Database(entities = [ListingEntity::class],version = 1)
abstract class ListingDatabase: RoomDatabase()
