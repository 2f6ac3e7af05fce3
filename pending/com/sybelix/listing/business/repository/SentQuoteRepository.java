package com.sybelix.listing.business.repository;

import com.sybelix.listing.business.data.network.sentquote.SentQuoteDataSource;
import kotlinx.coroutines.flow.k2_2;

/**
 * Sent and cancelled quote lists over SentQuoteDataSource.
 */
public final class SentQuoteRepository {

    public final SentQuoteDataSource api;

    public SentQuoteRepository(SentQuoteDataSource sentQuoteDataSource) {
        this.api = sentQuoteDataSource;
    }

    public final k2_2 cancelledQuoteList(Double latitude, Double longitude, String token, String businessId, String searchText, String page, String pageSize) {

        // businessId precedes searchText here, whereas the other list repositories pass searchText
        // first.
        SentQuoteRepository$cancelledQuoteList$2 sentQuoteRepository$cancelledQuoteList$2 = new SentQuoteRepository$cancelledQuoteList$2(this,  token, businessId, searchText, latitude, longitude, page, pageSize, null);
        return new k2_2(sentQuoteRepository$cancelledQuoteList$2);
    }

    public final k2_2 getSendQuotesPagination(Double latitude, Double longitude, String token, String businessId, String searchText, String page, String pageSize, String filter) {
        // Same order as cancelledQuoteList, plus the filter string.
        SentQuoteRepository$getSendQuotesPagination$2 sentQuoteRepository$getSendQuotesPagination$2 = new SentQuoteRepository$getSendQuotesPagination$2(this,  token, businessId, searchText, latitude, longitude, page, pageSize, filter, null);
        return new k2_2(sentQuoteRepository$getSendQuotesPagination$2);
    }
}
