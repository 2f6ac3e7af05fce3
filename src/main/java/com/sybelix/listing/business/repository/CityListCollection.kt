/*
 * Streams the city list for a token from api, and wraps collector in CityListResultMapper to
 * handle each emission.
 */
package com.sybelix.listing.business.repository

import kotlinx.coroutines.flow.FlowCollector

/**
 * Mapped city results go to collector.
 */
internal suspend fun ListingRepository.collectCityList(
    token: String,
    collector: FlowCollector<Any?>,
) {
    // Returns only after the api flow completes, so callers resume once every emission has been
    // handled.
    api
        .getCityList(token)
        .collect(CityListResultMapper(collector))
}
