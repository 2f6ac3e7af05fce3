package com.sybelix.listing.business.repository

import com.sybelix.listing.business.data.network.ListingNetworkDataSourceImpl
import kotlinx.coroutines.flow.FlowCollector

/**
 * Requires api to be a ListingNetworkDataSourceImpl; any other implementation throws
 * ClassCastException here. Mapped city results go to collector.
 */
internal suspend fun ListingRepository.collectCityList(
    token: String,
    collector: FlowCollector<Any?>,
) {
    (api as ListingNetworkDataSourceImpl)
        .getCityList(token)
        .collect(CityListResultMapper(collector))
}
