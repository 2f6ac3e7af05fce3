package com.sybelix.listing.business.data.network.receivedrfq;

import kotlinx.coroutines.flow.Flow;
import androidx.paging.PagingData;

/**
 * The calls the repositories make on this source; each returns a cold flow that runs when it is
 * collected.
 */
public interface ReceivedRfqDataSource {
    Flow<PagingData<?>> getReceivedRfqListPagination(Double lowestPrice, Double highestPrice, String token, String businessId, String searchValue, String catalogId, String filterByStatus, String sortBy);
}
