/*
 * Loads the details of a single business unit by id and forwards every value of the resulting flow
 * through a mapper around this collector.
 */
package com.sybelix.qc.business.repository

import com.sybelix.qc.business.data.network.businessUnit.BusinessUnitNetworkDataSourceImpl
import com.sybelix.qc.business.data.network.businessUnit.BusinessUnitSource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Suspends until the upstream flow completes; a different BusinessUnitSource fails the cast.
 */
internal suspend fun FlowCollector<Any?>.collectGetBusinessUnitDetails(
    networkDataSource: BusinessUnitSource,
    token: String,
    businessUnitId: String
) {
    (networkDataSource as BusinessUnitNetworkDataSourceImpl).getBusinessUnitDetails(token, businessUnitId)
        .collect(GetBusinessUnitDetailsFlowMapper(this))
}
