package com.sybelix.listing.business.repository;

import com.sybelix.listing.business.data.network.sentrfq.SentRfqDataSource;
import kotlinx.coroutines.flow.Flow;

/**
 * Wraps SentRfqDataSource calls as Flow flows.
 */
public final class SentRfqListRepository {
    public final SentRfqDataSource api;

    public SentRfqListRepository(SentRfqDataSource sentRfqDataSource) {
        this.api = sentRfqDataSource;
    }

    public final Flow getSentRfqListPagination(Double latitude, Double longitude, String token, String searchText, String businessId, String page, String pageSize, String filter) {
        // The source's flow is returned as it is: SentRfqDataSourceImpl emits PagingData<SentRFQData>,
        // the shape SentRFQViewModel collects.
        return api.getSentRfqListPagination(latitude, longitude, token, searchText, businessId, page, pageSize, filter);
    }
}
