/*
 * Re-sends an invite to a mobile number. It logs first, then relays every value from the data
 * source's reInvite flow unchanged.
 */
package com.sybelix.common.business.repository

import com.sybelix.common.business.data.network.members.MembersDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import logging.Logger

internal fun reInviteFlow(membersDataSource: MembersDataSource,
                          token: String,
                          mobile: String): Flow<Any?> = flow {
    // This runs each time the flow is collected and before the request starts, not when the flow
    // is created.
    Logger.log()

    membersDataSource.reInvite(token, mobile).collect(object : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            this@flow.emit(value)
        }
    })
}
