/*
 * Sends a prepared invite request through the data source. Each emitted value is forwarded
 * unchanged, and the call repeats on every collection of the returned cold flow.
 */
package com.sybelix.common.business.repository

import com.sybelix.common.business.data.network.members.MembersDataSource
import com.sybelix.common.datasource.network.models.members.inviteMember.InviteMemberRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

internal fun inviteMemberFlow(membersDataSource: MembersDataSource,
                              token: String,
                              request: InviteMemberRequest): Flow<Any?> = flow {
    // The token and request are passed through as given. Nothing here checks them or alters the
    // result.
    membersDataSource.inviteMember(token, request).collect(object : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            this@flow.emit(value)
        }
    })
}
