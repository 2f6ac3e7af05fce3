/*
 * Fetches all business units of one business and hands each value of the returned flow to a mapper
 * built on the receiving collector.
 */
package com.sybelix.qc.business.repository

import com.sybelix.qc.business.data.network.businessUnit.BusinessUnitNetworkDataSourceImpl
import com.sybelix.qc.business.data.network.businessUnit.BusinessUnitSource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Needs a BusinessUnitNetworkDataSourceImpl, or the cast throws ClassCastException; suspends until
 * completion.
 */
internal suspend fun FlowCollector<Any?>.collectGetAllBusinessUnits(
    networkDataSource: BusinessUnitSource,
    token: String,
    businessId: String
) {
    (networkDataSource as BusinessUnitNetworkDataSourceImpl).getAllBusinessUnits(token, businessId)
        .collect(GetAllBusinessUnitsFlowMapper(this))
}
