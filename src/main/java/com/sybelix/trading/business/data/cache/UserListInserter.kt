/*
 * Saves domain users into the cache store by making one insert call per user, in list order.
 */
package com.sybelix.trading.business.data.cache

import com.sybelix.trading.business.data.cache.LocalTradingCache
import users.cache.UsersCacheEntity
import app.user.model.Users

/**
 * Insert a list of users, one at a time
 */
class UserListInserter (
    private val localCache: LocalTradingCache
) {

    suspend fun insertList(
        users : List<Users>
    ) {
        users.forEach {
            // If an insert throws, forEach stops there, and the users before it in the list have
            // already been passed to the store.
            localCache.store.insertUser(UsersCacheEntity(
                it.id,it.name,it.email,it.gender,it.status))
        }
    }
}
