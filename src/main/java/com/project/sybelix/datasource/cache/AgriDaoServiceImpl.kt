/*
 * Implements the user cache by passing each call straight to the Room AgriDao, so conflict
 * handling and change emission come entirely from that DAO's annotations.
 */
package com.project.sybelix.datasource.cache

import com.project.sybelix.datasource.cache.database.AgriDao
import com.project.sybelix.datasource.cache.models.users.UsersCacheEntity
import kotlinx.coroutines.flow.Flow

class AgriDaoServiceImpl (private val agriDao: AgriDao): AgriDaoService {

    override suspend fun insert(entity: UsersCacheEntity): Long {
        return agriDao.insert(entity)
    }

    override suspend fun insert(users: List<UsersCacheEntity>) {
        return agriDao.saveAll(users)
    }


    override suspend fun getSavedUsersList(): Flow<List<UsersCacheEntity>> {
        return agriDao.getLocalUsers()
    }


}
