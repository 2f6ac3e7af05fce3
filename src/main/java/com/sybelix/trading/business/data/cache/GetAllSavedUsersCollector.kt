/*
 * Forwards every list the cache store's user flow produces to the given collector, converting each
 * cached entry to its domain model on the way.
 */
package com.sybelix.trading.business.data.cache

import kotlinx.coroutines.flow.FlowCollector
import com.sybelix.trading.business.data.cache.LocalTradingCache
import app.user.model.Users

/**
 * Emits the saved users from the cache
 */
class GetAllSavedUsersCollector (
    private val localCache: LocalTradingCache
) {

    suspend fun collectSavedUsers(
        collector: FlowCollector<List<Users>?>
    ) {
            localCache.store.getAllUsers().collect {
                // A null list from the store is passed on as null, not as an empty list.
                collector.emit(it?.map { users->
                    users.asDomainModel()
                })
            }
    }
}
