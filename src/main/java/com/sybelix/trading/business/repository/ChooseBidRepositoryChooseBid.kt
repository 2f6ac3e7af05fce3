package com.sybelix.trading.business.repository

import com.sybelix.trading.business.data.network.chooseBid.ChooseBidNetworkDataSource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Arguments are forwarded in the data source's order, pageNumber second; FlowResultMapper gets
 * this collector and 0 (pages pass through), and collection suspends until the network flow ends.
 */
suspend fun FlowCollector<*>.emitChooseBid(
    networkSource: ChooseBidNetworkDataSource,
    authToken: String,
    pageNumber: Int,
    businessId: String,
    commodityId: String,
    commodityVariantId: String,
    measurementUnit: String
) = networkSource.chooseBid(
    authToken,
    pageNumber,
    businessId,
    commodityId,
    commodityVariantId,
    measurementUnit
).collect(
    FlowResultMapper(this, 0)
)
