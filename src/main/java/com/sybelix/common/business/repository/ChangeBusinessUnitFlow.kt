/*
 * Moves a profile to a set of business ids. It builds the request from profileId and businessIds,
 * sends it through the data source, and relays each emitted value to the collector.
 */
package com.sybelix.common.business.repository

import com.sybelix.common.business.data.network.members.MembersDataSource
import com.sybelix.common.datasource.network.models.changeBusinessUnit.ChangeBusinessUnitRequest
import java.util.ArrayList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

internal fun changeBusinessUnitFlow(membersDataSource: MembersDataSource,
                                    token: String,
                                    profileId: String,
                                    businessIds: ArrayList<String>): Flow<Any?> = flow {
    // The request is built inside the flow body, so a new one is made from the current list each
    // time the flow is collected, not when the flow is created.
    val request = ChangeBusinessUnitRequest(profileId, businessIds)

    membersDataSource.changeBusinessUnit(token, request).collect(object : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            this@flow.emit(value)
        }
    })
}
