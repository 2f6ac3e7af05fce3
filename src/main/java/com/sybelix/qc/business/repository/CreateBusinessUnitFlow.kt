/*
 * Sends a create request for a business unit and passes every value of the returned flow to a
 * mapper wrapped around the receiving collector.
 */
package com.sybelix.qc.business.repository

import app.model.request.CreateBusinessUnitRequest
import com.sybelix.qc.business.data.network.businessUnit.BusinessUnitNetworkDataSourceImpl
import com.sybelix.qc.business.data.network.businessUnit.BusinessUnitSource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Suspends until that flow completes; any other BusinessUnitSource fails the cast with
 * ClassCastException.
 */
internal suspend fun FlowCollector<Any?>.collectCreateBusinessUnit(
    networkDataSource: BusinessUnitSource,
    token: String,
    request: CreateBusinessUnitRequest
) {
    (networkDataSource as BusinessUnitNetworkDataSourceImpl).createBusinessUnit(token, request)
        .collect(CreateBusinessUnitFlowMapper(this))
}
