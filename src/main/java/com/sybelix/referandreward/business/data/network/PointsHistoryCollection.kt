/*
 * Collects the points history flow for the token and user id into the caller's collector, passing
 * each emission through a ResultMappingCollector first.
 */
package com.sybelix.referandreward.business.data.network

import com.sybelix.listing.business.repository.ResultMappingCollector
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ReferAndRewardNetworkDataSourceImpl.collectPointsHistory(
    collector: FlowCollector<Any?>,
    token: String,
    userId: String
) {
    // collect suspends until the upstream flow completes, and any upstream exception propagates
    // out of this function.
    dataSource.getPointsHistory(token, userId).collect(
        // the shared collector picks its mapping by this id
        ResultMappingCollector(collector, 22)
    )
}
