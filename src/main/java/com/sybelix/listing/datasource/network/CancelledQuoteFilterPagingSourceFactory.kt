/*
 * Supplies Paging with a new QuoteCancelledPagingSource each time it is invoked. It passes the
 * service's web services and error parser along with the search, price range, catalog and sort
 * values fixed at construction.
 */
package com.sybelix.listing.datasource.network

import androidx.paging.PagingSource
import com.sybelix.listing.datasource.network.models.quotes.Data1
import com.sybelix.listing.datasource.network.paging.QuoteCancelledPagingSource

class CancelledQuoteFilterPagingSourceFactory(
    private val listing: ListingRetrofitServiceImpl,
    private val token: String,
    private val businessId: String,
    private val searchValue: String,
    private val lowestPrice: Double?,
    private val highestPrice: Double?,
    private val catalogId: String,
    private val sortBy: String
) : Function0<PagingSource<Int, Data1>> {

    /**
     * A PagingSource cannot be reused once invalidated, so each call builds a new instance.
     */
    override fun invoke(): PagingSource<Int, Data1> {

        return QuoteCancelledPagingSource(
            listing.listingWebServices,
            listing.errorUtils,
            token,
            businessId,
            searchValue,
            lowestPrice,
            highestPrice,
            catalogId,
            sortBy
        )

    }
}
