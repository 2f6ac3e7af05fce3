/*
 * Builds the paging source that loads city location data page by page, giving it this service's
 * web API, its error parser and the caller's token, search key and initial locations.
 */
package com.sybelix.listing.datasource.network

import androidx.paging.PagingSource
import com.sybelix.listing.datasource.network.models.filter.LocationName.LocationData
import com.sybelix.listing.datasource.network.paging.CityListPagingSource

internal fun ListingRetrofitServiceImpl.cityListPagingSource(
    token: String,
    searchKey: String,
    initialLocations: List<String>,
): PagingSource<Int, LocationData> =
    CityListPagingSource(listingWebServices, errorUtils, token, searchKey, initialLocations)
