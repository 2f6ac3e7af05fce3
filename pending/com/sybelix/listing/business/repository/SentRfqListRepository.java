package com.sybelix.listing.business.repository;

import com.sybelix.listing.business.data.network.sentrfq.SentRfqDataSource;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Wraps SentRfqDataSource calls as Flow flows.
 */
public final class SentRfqListRepository {
    public final SentRfqDataSource api;

    public SentRfqListRepository(SentRfqDataSource sentRfqDataSource) {
        this.api = sentRfqDataSource;
    }

    public final Flow getSentRfqListPagination(Double latitude, Double longitude, String token, String searchText, String businessId, String page, String pageSize, String filter) {
        // Argument order differs from the method signature: token, searchText and businessId come
        // before the coordinates.
        return FlowKt.flow((c, k) -> SentRfqListRepositoryGetSentRfqListPaginationKt.collectSentRfqListPagination((kotlinx.coroutines.flow.FlowCollector) c, api, token, searchText, businessId, latitude, longitude, page, pageSize, filter, k));
    }
}
