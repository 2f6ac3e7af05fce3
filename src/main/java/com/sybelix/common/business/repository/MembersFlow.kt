/*
 * Lists members by type, businessId, name and sortBy. Instead of relaying values itself, it hands
 * this flow's collector and the number 11 to a FilteringFlowCollector, so what reaches downstream
 * is decided by that class.
 */
package com.sybelix.common.business.repository

import com.sybelix.common.business.data.network.commodities.FilteringFlowCollector
import com.sybelix.common.business.data.network.members.MembersDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun membersFlow(membersDataSource: MembersDataSource,
                         token: String,
                         type: String,
                         businessId: String,
                         name: String,
                         sortBy: String): Flow<Any?> = flow {
    // Shared collector; 11 selects the members variant
    membersDataSource.getMembers(token, type, businessId, name, sortBy).collect(FilteringFlowCollector(this, 11))
}
