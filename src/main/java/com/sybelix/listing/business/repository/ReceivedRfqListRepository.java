/*
 * Exposes the paginated received-RFQ list as a cold flow built over ReceivedRfqDataSource.
 */
package com.sybelix.listing.business.repository;

import com.sybelix.listing.business.data.network.receivedrfq.ReceivedRfqDataSource;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class ReceivedRfqListRepository {
    public final ReceivedRfqDataSource api;

    public ReceivedRfqListRepository(ReceivedRfqDataSource receivedRfqDataSource) {
        this.api = receivedRfqDataSource;
    }

    public final Flow getReceivedRfqListPagination(Double latitude, Double longitude, String token, String searchText, String businessId, String page, String pageSize, String filter) {
        // A new ReceivedRfqListPaginationFlow is built on each collection. Its argument order
        // moves searchText and businessId ahead of latitude and longitude, unlike this method's
        // own parameter order.
        return FlowKt.flow((c, k) -> new ReceivedRfqListPaginationFlow(api, token, searchText, businessId, latitude, longitude, page, pageSize, filter).collectInto((kotlinx.coroutines.flow.FlowCollector) c, k));
    }
}
