/*
 * Cancels the invite with the given id as a cold flow. The data source is called only on
 * collection, and its values are forwarded one by one without change.
 */
package com.sybelix.common.business.repository

import com.sybelix.common.business.data.network.members.MembersDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

internal fun cancelInviteFlow(membersDataSource: MembersDataSource,
                              token: String,
                              id: String): Flow<Any?> = flow {
    membersDataSource.cancelInvite(token, id).collect(object : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            this@flow.emit(value)
        }
    })
}
