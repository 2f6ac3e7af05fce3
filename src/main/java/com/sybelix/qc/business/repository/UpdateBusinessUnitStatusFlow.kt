/*
 * Switches one unit's status using a Boolean flag and sends each value of the returned flow to a
 * mapper built on the receiving collector.
 */
package com.sybelix.qc.business.repository

import com.sybelix.qc.business.data.network.businessUnit.BusinessUnitNetworkDataSourceImpl
import com.sybelix.qc.business.data.network.businessUnit.BusinessUnitSource
import kotlinx.coroutines.flow.FlowCollector

/**
 * The source must be a BusinessUnitNetworkDataSourceImpl, else ClassCastException; suspends until
 * completion.
 */
internal suspend fun FlowCollector<Any?>.collectUpdateBusinessUnitStatus(
    networkDataSource: BusinessUnitSource,
    token: String,
    unitId: String,
    status: Boolean
) {
    (networkDataSource as BusinessUnitNetworkDataSourceImpl).updateBusinessUnitStatus(token, unitId, status)
        .collect(UpdateBusinessUnitStatusFlowMapper(this))
}
