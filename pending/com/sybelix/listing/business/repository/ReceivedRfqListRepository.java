package com.sybelix.listing.business.repository;

import com.sybelix.listing.business.data.network.receivedrfq.ReceivedRfqDataSource;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Paged received-RFQ list over ReceivedRfqDataSource.
 */
public final class ReceivedRfqListRepository {
    public final ReceivedRfqDataSource api;

    public ReceivedRfqListRepository(ReceivedRfqDataSource receivedRfqDataSource) {
        this.api = receivedRfqDataSource;
    }

    public final Flow getReceivedRfqListPagination(Double latitude, Double longitude, String token, String searchText, String businessId, String page, String pageSize, String filter) {
        // Argument order differs from the signature: token, searchText and businessId come before
        // the coordinates.
        ReceivedRfqListRepository$getReceivedRfqListPagination$2 receivedRfqListRepository$getReceivedRfqListPagination$2 = new ReceivedRfqListRepository$getReceivedRfqListPagination$2(this,  token, searchText, businessId, latitude, longitude, page, pageSize, filter, null);
        return FlowKt.flow(receivedRfqListRepository$getReceivedRfqListPagination$2);
    }
}
