/*
 * Builds cold flows for cancelled and paginated sent quotes. Each method passes the flow's
 * collector and SentQuoteDataSource directly to a collect function, not this repository.
 */
package com.sybelix.listing.business.repository;

import com.sybelix.listing.business.data.network.sentquote.SentQuoteDataSource;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class SentQuoteRepository {

    public final SentQuoteDataSource api;

    public SentQuoteRepository(SentQuoteDataSource sentQuoteDataSource) {
        this.api = sentQuoteDataSource;
    }

    public final Flow cancelledQuoteList(Double latitude, Double longitude, String token, String businessId, String searchText, String page, String pageSize) {

        // The collect function takes businessId and searchText before latitude and longitude,
        // reversing this method's parameter order, and has no filter argument.
        return FlowKt.flow((c, k) -> SentQuoteRepositoryCancelledQuoteListKt.collectCancelledQuoteList((kotlinx.coroutines.flow.FlowCollector) c, api, token, businessId, searchText, latitude, longitude, page, pageSize, k));
    }

    public final Flow getSendQuotesPagination(Double latitude, Double longitude, String token, String businessId, String searchText, String page, String pageSize, String filter) {
        // The pagination call adds a filter after pageSize; the other arguments use the same
        // reordering as cancelledQuoteList.
        return FlowKt.flow((c, k) -> SentQuoteRepositoryGetSendQuotesPaginationKt.collectSendQuotesPagination((kotlinx.coroutines.flow.FlowCollector) c, api, token, businessId, searchText, latitude, longitude, page, pageSize, filter, k));
    }
}
