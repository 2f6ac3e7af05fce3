/*
 * Builds a paging source for received quotes from query arguments fixed when the object is
 * constructed. Because it is a () -> PagingSource, it can serve as a Pager's source factory. Pager
 * calls invoke again after each invalidation, so every new source reuses the same token, business,
 * search, price range, catalog, status filter and sort.
 */
package com.sybelix.listing.datasource.network

import androidx.paging.PagingSource
import com.sybelix.listing.datasource.network.models.quotes.ReceivedQuoteModelData
import com.sybelix.listing.datasource.network.paging.QuoteReceivedListPagingSource

class ReceivedQuotesPagination2 : Function0<PagingSource<Int, ReceivedQuoteModelData>> {
    private val owner: ListingRetrofitServiceImpl
    private val token: String
    private val businessId: String
    private val searchValue: String
    private val lowestPrice: Double?
    private val highestPrice: Double?
    private val catalogId: String
    private val filterByStatus: String
    private val sortBy: String

    constructor(
        owner: ListingRetrofitServiceImpl,
        token: String,
        businessId: String,
        searchValue: String,
        lowestPrice: Double?,
        highestPrice: Double?,
        catalogId: String,
        filterByStatus: String,
        sortBy: String
    ) {
        this.owner = owner;
        this.token = token;
        this.businessId = businessId;
        this.searchValue = searchValue;
        this.lowestPrice = lowestPrice;
        this.highestPrice = highestPrice;
        this.catalogId = catalogId;
        this.filterByStatus = filterByStatus;
        this.sortBy = sortBy
    }

    override fun invoke(): PagingSource<Int, ReceivedQuoteModelData> {
        // Arguments follow the paging source's parameter order, with the price bounds ahead of
        // token. The web service and the error parser come from owner, so every source built here
        // shares them.
        return QuoteReceivedListPagingSource(
            owner.errorUtils,
            owner.listingWebServices,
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
}
