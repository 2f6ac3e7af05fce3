/*
 * Runs a filtered, sorted business-unit query through the network data source and sends each value
 * its flow yields to a mapper built on the receiving collector.
 */
package com.sybelix.qc.business.repository

import com.sybelix.qc.business.data.network.businessUnit.BusinessUnitNetworkDataSourceImpl
import com.sybelix.qc.business.data.network.businessUnit.BusinessUnitSource
import kotlinx.coroutines.flow.FlowCollector

/**
 * The source must be a BusinessUnitNetworkDataSourceImpl or the cast throws ClassCastException;
 * suspends until the upstream flow completes.
 */
internal suspend fun FlowCollector<Any?>.collectGetAllBusinessUnitsWithFilter(
    networkDataSource: BusinessUnitSource,
    token: String,
    businessId: String,
    status: String,
    sortBy: String,
    sortOrder: Int,
    search: String
) {
    // The data source takes the sort order right after the token.
    (networkDataSource as BusinessUnitNetworkDataSourceImpl)
        .getAllBusinessUnitsWithFilter(token, sortOrder, businessId, status, sortBy, search)
        .collect(GetAllBusinessUnitsWithFilterFlowMapper(this))
}
