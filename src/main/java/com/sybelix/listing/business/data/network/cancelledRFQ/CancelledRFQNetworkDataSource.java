package com.sybelix.listing.business.data.network.cancelledRFQ;

import kotlinx.coroutines.flow.Flow;
import state.Resource;

/**
 * The calls the repositories make on this source; each returns a cold flow that runs when it is
 * collected.
 */
public interface CancelledRFQNetworkDataSource {
    Flow<Resource<?>> getRFQCancelledList(Double lowestPrice, Double highestPrice, String token, String businessId, String searchValue, String catalogId, String sortBy);
    Flow<Resource<?>> getRfqFilterData(String token, String businessId, String userId, String status);
}
