package com.sybelix.listing.business.repository;

import com.sybelix.listing.business.data.network.sentquote.SentQuoteDataSource;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Received quotes are read through SentQuoteDataSource, the same type QuoteDetailsRepository uses.
 */
public final class ReceivedQuoteRepository {
    public final SentQuoteDataSource api;

    public ReceivedQuoteRepository(SentQuoteDataSource sentQuoteDataSource) {
        this.api = sentQuoteDataSource;
    }

    public final Flow receivedQuotePagination(Double latitude, Double longitude, String token, String searchText, String businessId, String page, String pageSize, String filter) {
        // Argument order differs from the signature: token, searchText and businessId come before
        // the coordinates.
        ReceivedQuoteRepository$receivedQuotePagination$2 receivedQuoteRepository$receivedQuotePagination$2 = new ReceivedQuoteRepository$receivedQuotePagination$2(this,  token, searchText, businessId, latitude,
                longitude, page, pageSize, filter, null);
        return FlowKt.flow(receivedQuoteRepository$receivedQuotePagination$2);
    }
}
