package com.sybelix.listing.business.data.network.sentrfq;

import kotlinx.coroutines.flow.Flow;
import state.Resource;

/**
 * The calls the repositories make on this source; each returns a cold flow that runs when it is
 * collected.
 */
public interface SentRfqDataSource {
    Flow<Resource<?>> getSentRfqListPagination(Double lowestPrice, Double highestPrice, String token, String searchValue, String businessId, String catalogId, String filterByStatus, String sortBy);
}
