/*
 * Implements the sent-RFQ source with one method that wraps a SentRfqPagingFlowBlock in a kotlinx
 * cold flow builder.
 */
package com.sybelix.listing.business.data.network.sentrfq;

import app.listing.mapper.ListingMapper;

import com.sybelix.listing.datasource.network.NetworkCallback;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class SentRfqDataSourceImpl implements SentRfqDataSource {

    public final NetworkCallback networkDataSource;
    public final ListingMapper pagingMapper;

    public SentRfqDataSourceImpl(NetworkCallback networkDataSource, ListingMapper pagingMapper) {
        this.networkDataSource = networkDataSource;
        this.pagingMapper = pagingMapper;
    }

    public Flow getSentRfqListPagination(final Double lat, final Double lng, String token, String query, String category, String sort, String status, String filter) {
        // A new block is built with the captured arguments each time the flow is collected, so
        // each collector runs its own request; the block takes query and category before lat and
        // lng.
        return FlowKt.flow((c, k) -> new SentRfqPagingFlowBlock(this, token, query, category, lat, lng, sort, status, filter).invoke((kotlinx.coroutines.flow.FlowCollector) c, k));
    }

}
