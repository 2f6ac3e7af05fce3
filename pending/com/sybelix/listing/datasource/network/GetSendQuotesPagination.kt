package com.sybelix.listing.datasource.network

import androidx.paging.PagingSource
import com.sybelix.listing.datasource.network.models.quotes.Data1
import com.sybelix.listing.datasource.network.paging.QuoteSentListPagingSource

override fun getSendQuotesPagination(
    token: String,
    businessId: String,
    searchValue: String?,
    lowestPrice: Double?,
    highestPrice: Double?,
    catalogId: String?,
    filterByStatus: String?,
    sortBy: String?
): PagingSource<Int, Data1> {
    // Argument order differs from this method's parameters: the price bounds come before token,
    // matching the paging source constructor.
    return QuoteSentListPagingSource(
        errorUtils,
        listingWebServices,
        lowestPrice,
        highestPrice,
        token,
        businessId,
        searchValue,
        catalogId,
        filterByStatus,
        sortBy
    )
}
