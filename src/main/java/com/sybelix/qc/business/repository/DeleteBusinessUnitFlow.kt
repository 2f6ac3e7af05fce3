/*
 * Asks the network data source to delete one business unit by id and forwards the resulting flow's
 * values through a mapper around this collector.
 */
package com.sybelix.qc.business.repository

import com.sybelix.qc.business.data.network.businessUnit.BusinessUnitNetworkDataSourceImpl
import com.sybelix.qc.business.data.network.businessUnit.BusinessUnitSource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collection suspends until the delete flow completes; upstream exceptions reach the caller.
 */
internal suspend fun FlowCollector<Any?>.collectDeleteBusinessUnit(
    networkDataSource: BusinessUnitSource,
    token: String,
    businessUnitId: String
) {
    (networkDataSource as BusinessUnitNetworkDataSourceImpl).deleteBusinessUnit(token, businessUnitId)
        .collect(DeleteBusinessUnitFlowMapper(this))
}
