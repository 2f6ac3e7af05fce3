/*
 * Sends an approve or reject decision for the member with the given id. The request object goes to
 * the data source untouched, and every resulting value is relayed through a cold flow.
 */
package com.sybelix.common.business.repository

import com.sybelix.common.business.data.network.members.MembersDataSource
import com.sybelix.common.datasource.network.models.members.approveReject.ApproveRejectMemberRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

internal fun approveRejectMemberFlow(membersDataSource: MembersDataSource,
                                     token: String,
                                     id: String,
                                     request: ApproveRejectMemberRequest): Flow<Any?> = flow {
    // The relay adds nothing. Downstream sees exactly the sequence, nulls included, and any
    // failure the data source's flow produces.
    membersDataSource.approveRejectMember(token, id, request).collect(object : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            this@flow.emit(value)
        }
    })
}
