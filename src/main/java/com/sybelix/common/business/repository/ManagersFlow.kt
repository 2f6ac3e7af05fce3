/*
 * Fetches managers for a given request and exposes the result as a cold flow. Every upstream
 * value, including null, is re-emitted to the collector in order.
 */
package com.sybelix.common.business.repository

import com.sybelix.common.business.data.network.members.MembersDataSource
import com.sybelix.common.datasource.network.models.getManagers.GetManagersNetworkRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

internal fun managersFlow(membersDataSource: MembersDataSource,
                          token: String,
                          request: GetManagersNetworkRequest): Flow<Any?> = flow {
    // No filtering happens at this step, unlike membersFlow.
    membersDataSource.getManagers(token, request).collect(object : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            this@flow.emit(value)
        }
    })
}
