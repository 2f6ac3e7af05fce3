/*
 * Declares a Room database at schema version 1 over two entity classes, with no DAO accessors.
 */
package com.sybelix.doctor.datasource.cache.database

import androidx.room.Database
import androidx.room.RoomDatabase

import com.bumptech.glide.c
import com.bumptech.glide.d_2

@Database(
    entities = [d_2::class, c::class],
    version = 1
)
abstract class DoctorDatabase: RoomDatabase()
