/*
 * Builds a new QuoteCancelledListPagingSource for Paging on each invocation. Unlike the filter
 * factory, it takes no search or price filters: only the token and business id are passed, along
 * with the service's web services and error parser.
 */
package com.sybelix.listing.datasource.network

import androidx.paging.PagingSource
import com.sybelix.listing.datasource.network.models.quotes.Data1
import com.sybelix.listing.datasource.network.paging.QuoteCancelledListPagingSource

class CancelledQuoteListPagingSourceFactory(
    private val listing: ListingRetrofitServiceImpl,
    private val token: String,
    private val businessId: String
) : Function0<PagingSource<Int, Data1>> {

    override fun invoke(): PagingSource<Int, Data1> {

        return QuoteCancelledListPagingSource(
            listing.listingWebServices,
            listing.errorUtils,
            token,
            businessId
        )

    }
}
