package com.sybelix.listing.business.repository

import com.sybelix.common.business.data.network.commodities.FilteringFlowCollector
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filtering is done by FilteringFlowCollector, passed 22 as-is;
 * results reach collector only through it, suspending until the flow completes.
 */
internal suspend fun ListingRepository.collectCityListWithFilter(
    token: String,
    searchKey: String,
    initialLocations: List<String>,
    collector: FlowCollector<Any?>,
) {
    api
        .getCityListWithFilter(token, searchKey, initialLocations)
        .collect(FilteringFlowCollector(collector, 22))
}
