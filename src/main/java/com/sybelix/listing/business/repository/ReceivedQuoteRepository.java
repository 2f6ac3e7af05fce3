/*
 * Exposes paginated received quotes as a cold flow built over SentQuoteDataSource.
 */
package com.sybelix.listing.business.repository;

import com.sybelix.listing.business.data.network.sentquote.SentQuoteDataSource;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class ReceivedQuoteRepository {
    public final SentQuoteDataSource api;

    public ReceivedQuoteRepository(SentQuoteDataSource sentQuoteDataSource) {
        this.api = sentQuoteDataSource;
    }

    public final Flow receivedQuotePagination(Double latitude, Double longitude, String token, String searchText, String businessId, String page, String pageSize, String filter) {
        // A new ReceivedQuotePaginationFlow is made on each collection. Its argument order differs
        // from this method's: searchText and businessId come before latitude and longitude.
        return FlowKt.flow((c, k) -> new ReceivedQuotePaginationFlow(api, token, searchText, businessId, latitude, longitude, page, pageSize, filter).collectInto((kotlinx.coroutines.flow.FlowCollector) c, k));
    }
}
