/*
 * Reads saved users from the database's user store as a flow, and writes domain users into that
 * store after converting each one through the entity mapper.
 */
package com.sybelix.qc.business.data.cache

import com.sybelix.common.business.data.network.myBusinesses.MappingFlowCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import app.mapper.EntityMapper
import app.user.model.Users
import app.config.QcCacheDatabase

class QcCacheDataSourceImpl(
    val database: QcCacheDatabase,
    val domainMapper: EntityMapper
) : CacheDataSource{
    @Suppress("UNCHECKED_CAST")
    override fun getAllSavedUsers(): Flow<List<Users>> = flow{
        database.userStore.getUsersList()
            .collect(MappingFlowCollector(this as FlowCollector<Any>, this@QcCacheDataSourceImpl, 2))
    }

    suspend fun insertList(list: List<Users>) {
        // Inserts run one at a time in list order, and an empty list inserts nothing.
        for (item in list) {
            database.userStore.insert(domainMapper.mapToEntity(item))
        }
    }
}
