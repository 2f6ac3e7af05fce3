/*
 * Room generates this DAO's implementation from its annotations; inserts replace any existing row
 * with the same primary key.
 */
package com.project.sybelix.datasource.cache.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.project.sybelix.datasource.cache.models.users.UsersCacheEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface AgriDao {

    /*Insert or replace*/
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: UsersCacheEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveAll(users: List<UsersCacheEntity>)

    /*Query*/
    @Throws(Exception::class)
    @Query("SELECT * FROM users")
    suspend fun getSavedUsers(): List<UsersCacheEntity>

    /**
     * Not suspend: Room re-emits the whole list whenever the users table changes, so collectors
     * see rows written by insert or saveAll.
     */
    @Query("SELECT * FROM users")
    fun getLocalUsers(): Flow<List<UsersCacheEntity>>

}
