/*
 * A cached user row in the Users table; id is supplied by the caller rather than generated, and
 * REPLACE inserts match rows on it.
 */
package com.project.sybelix.datasource.cache.models.users

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "Users")
data class UsersCacheEntity (

    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "id")
    var id: Int?,

    @ColumnInfo(name = "name")
    var name: String,

    @ColumnInfo(name = "email")
    var email: String,

    @ColumnInfo(name = "gender")
    var gender: String,

    @ColumnInfo(name = "status")
    var status: String
)
