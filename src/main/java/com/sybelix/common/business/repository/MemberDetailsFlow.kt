/*
 * Loads one member's details by id as a cold flow. The data source runs on collection, and each
 * value it emits goes to the collector unchanged.
 */
package com.sybelix.common.business.repository

import com.sybelix.common.business.data.network.members.MembersDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

internal fun memberDetailsFlow(membersDataSource: MembersDataSource,
                               token: String,
                               id: String): Flow<Any?> = flow {
    membersDataSource.getMemberDetails(token, id).collect(object : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            this@flow.emit(value)
        }
    })
}
