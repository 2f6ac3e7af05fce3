package com.sybelix.listing.business.repository;

import com.sybelix.listing.business.data.network.sentquote.SentQuoteDataSource;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Sent and cancelled quote lists over SentQuoteDataSource.
 */
public final class SentQuoteRepository {

    public final SentQuoteDataSource api;

    public SentQuoteRepository(SentQuoteDataSource sentQuoteDataSource) {
        this.api = sentQuoteDataSource;
    }

    public final Flow cancelledQuoteList(Double latitude, Double longitude, String token, String businessId, String searchText, String page, String pageSize) {

        // businessId precedes searchText here, whereas the other list repositories pass searchText
        // first.
        SentQuoteRepository$cancelledQuoteList$2 sentQuoteRepository$cancelledQuoteList$2 = new SentQuoteRepository$cancelledQuoteList$2(this,  token, businessId, searchText, latitude, longitude, page, pageSize, null);
        return FlowKt.flow(sentQuoteRepository$cancelledQuoteList$2);
    }

    public final Flow getSendQuotesPagination(Double latitude, Double longitude, String token, String businessId, String searchText, String page, String pageSize, String filter) {
        // Same order as cancelledQuoteList, plus the filter string.
        SentQuoteRepository$getSendQuotesPagination$2 sentQuoteRepository$getSendQuotesPagination$2 = new SentQuoteRepository$getSendQuotesPagination$2(this,  token, businessId, searchText, latitude, longitude, page, pageSize, filter, null);
        return FlowKt.flow(sentQuoteRepository$getSendQuotesPagination$2);
    }
}
