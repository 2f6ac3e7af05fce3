/*
 * Stores cached users locally, one at a time or in bulk, and exposes the saved list as a Flow.
 */
package com.project.sybelix.datasource.cache

import com.project.sybelix.datasource.cache.models.users.UsersCacheEntity
import kotlinx.coroutines.flow.Flow

interface AgriDaoService {

    suspend fun insert(entity: UsersCacheEntity): Long

    suspend fun insert(users: List<UsersCacheEntity>)

    suspend fun getSavedUsersList(): Flow<List<UsersCacheEntity>>

}
