/*
 * Implements the received-RFQ source by building a new ReceivedRfqListDataSourceImpl from the
 * shared network callback and paging mapper on every call, then returning that object's paging
 * flow as is.
 */
package com.sybelix.listing.business.data.network.receivedrfq;

import app.mapper.EntityMapper;

import com.sybelix.listing.datasource.network.NetworkCallback;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class ReceivedRfqDataSourceImpl implements ReceivedRfqDataSource {

    public final NetworkCallback networkDataSource;
    public final EntityMapper pagingMapper;

    public ReceivedRfqDataSourceImpl(NetworkCallback networkDataSource, EntityMapper pagingMapper) {
        this.networkDataSource = networkDataSource;
        this.pagingMapper = pagingMapper;
    }

    public Flow getReceivedRfqListPagination(final Double lat, final Double lng, String token, String query, String category, String sort, String status, String filter) {
        // Arguments are passed on by position, so the two Double values here carry the interface's
        // lowestPrice and highestPrice whatever their local names.
        return new ReceivedRfqListDataSourceImpl(networkDataSource, pagingMapper).getReceivedRfqListPagination(lat, lng, token, query, category, sort, status, filter);
    }

}
