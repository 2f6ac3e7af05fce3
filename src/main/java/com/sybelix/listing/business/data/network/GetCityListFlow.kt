/*
 * Requests the city list with the stored token and collects the resulting flow into a
 * CityListCollector that forwards to the caller's collector.
 */
package com.sybelix.listing.business.data.network

import com.sybelix.listing.datasource.network.ListingRetrofitServiceImpl
import kotlinx.coroutines.flow.FlowCollector
import state.Resource

class GetCityListFlow(
    private val source: ListingNetworkDataSourceImpl,
    private val token: String
) {

    /**
     * Suspends until the upstream flow completes and needs api to be a ListingRetrofitServiceImpl.
     */
    suspend operator fun invoke(emit: FlowCollector<Resource<*>>): Unit = (source.api as ListingRetrofitServiceImpl).getCityList(token)
        .collect(CityListCollector(emit, source))
}
