/*
 * Lists all business units under one businessId as a cold flow. The request runs again on each
 * collection, and upstream values pass straight through.
 */
package com.sybelix.common.business.repository

import com.sybelix.common.business.data.network.members.MembersDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

internal fun allBusinessUnitsFlow(membersDataSource: MembersDataSource,
                                  token: String,
                                  businessId: String): Flow<Any?> = flow {
    // No mapping or filtering: each emitted value reaches downstream as is.
    membersDataSource.getAllBusinessUnits(token, businessId).collect(object : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            this@flow.emit(value)
        }
    })
}
