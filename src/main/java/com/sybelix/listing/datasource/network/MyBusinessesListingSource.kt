/*
 * Returns a factory that creates a new MyListingsPagingSource on each call with the same filters,
 * because Paging needs a fresh source after each invalidation.
 */
package com.sybelix.listing.datasource.network

import androidx.paging.PagingSource
import com.sybelix.listing.datasource.network.models.businessesListing.Data
import com.sybelix.listing.datasource.network.paging.MyListingsPagingSource

internal fun ListingRetrofitServiceImpl.myBusinessesListingSource(
    token: String,
    businessId: String,
    searchValue: String,
    catalogId: String,
    filterByStatus: String,
    sortBy: String

): () -> PagingSource<Int, Data> = {
    MyListingsPagingSource(
        listingWebServices,
        errorUtils,
        token,
        businessId,
        searchValue,
        catalogId,
        filterByStatus,
        sortBy
    )
}
