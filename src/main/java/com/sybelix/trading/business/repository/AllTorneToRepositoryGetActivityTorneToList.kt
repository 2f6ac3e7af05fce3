/*
 * Fetches the activity list from the network source and relays each of its results into the
 * calling flow collector through ResultMappingCollector.
 */
package com.sybelix.trading.business.repository

import com.sybelix.listing.business.repository.ResultMappingCollector
import com.sybelix.trading.business.data.network.allTorneTo.AllTorneToNetworkDataSource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Arguments keep the data source's order, with a nullable sort last; the call suspends until the
 * network flow completes.
 */
suspend fun FlowCollector<*>.emitActivityTorneToList(
    networkSource: AllTorneToNetworkDataSource,
    token: String,
    businessId: String,
    commodityVariantname: String,
    commodityName: String,
    state: String,
    market: String,
    sort: Int?
) = networkSource.getActivityTorneToList(
    token,
    businessId,
    commodityVariantname,
    commodityName,
    state,
    market,
    sort
).collect(
    ResultMappingCollector(this, 29)
)
