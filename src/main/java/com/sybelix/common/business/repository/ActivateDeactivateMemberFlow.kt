/*
 * Turns the data source's activate/deactivate call for one member id into a cold flow. The call is
 * made only when a collector subscribes, and every value it emits is passed on unchanged.
 */
package com.sybelix.common.business.repository

import com.sybelix.common.business.data.network.members.MembersDataSource
import com.sybelix.common.datasource.network.models.members.activateDeactivate.ActivateDeactivateMemberRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

internal fun activateDeactivateMemberFlow(membersDataSource: MembersDataSource,
                                          token: String,
                                          id: String,
                                          request: ActivateDeactivateMemberRequest): Flow<Any?> = flow {
    // Emitting through this@flow inside collect keeps every value, null included, in the
    // collector's own coroutine, which the flow builder requires.
    membersDataSource.activateDeactivateMember(token, id, request).collect(object : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            this@flow.emit(value)
        }
    })
}
