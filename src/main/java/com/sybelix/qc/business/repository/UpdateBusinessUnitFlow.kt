/*
 * Updates an existing business unit by id, reusing the create-request body, and relays the
 * returned flow's values through a mapper on this collector.
 */
package com.sybelix.qc.business.repository

import app.model.request.CreateBusinessUnitRequest
import com.sybelix.qc.business.data.network.businessUnit.BusinessUnitNetworkDataSourceImpl
import com.sybelix.qc.business.data.network.businessUnit.BusinessUnitSource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Arguments go to the data source as token, id, request; the call suspends until that flow
 * completes.
 */
internal suspend fun FlowCollector<Any?>.collectUpdateBusinessUnit(
    networkDataSource: BusinessUnitSource,
    token: String,
    businessUnitId: String,
    request: CreateBusinessUnitRequest
) {
    (networkDataSource as BusinessUnitNetworkDataSourceImpl).updateBusinessUnit(token, businessUnitId, request)
        .collect(UpdateBusinessUnitFlowMapper(this))
}
