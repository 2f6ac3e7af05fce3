/*
 * Requests a paged, filtered city list using the stored token, search key and initial locations,
 * and collects every emission into a CityListPagingMapper bound to the caller's collector and the
 * source.
 */
package com.sybelix.listing.business.data.network

import com.sybelix.listing.datasource.network.ListingRetrofitServiceImpl
import com.sybelix.listing.datasource.network.models.filter.LocationName.LocationData
import kotlinx.coroutines.flow.FlowCollector

class GetCityListWithFilterFlow(
    private val source: ListingNetworkDataSourceImpl,
    private val token: String,
    private val searchKey: String,
    private val initialLocations: List<String>
) {

    /**
     * The collector takes Any?, so this level fixes no element type for what is emitted.
     */
    suspend operator fun invoke(emit: FlowCollector<Any?>): Unit = (source.api as ListingRetrofitServiceImpl).getCityListPagination(token, searchKey, initialLocations)
        .collect(CityListPagingMapper(emit, source))
}
