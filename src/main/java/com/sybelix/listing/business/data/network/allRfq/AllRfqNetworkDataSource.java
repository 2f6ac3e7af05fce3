package com.sybelix.listing.business.data.network.allRfq;

import state.Resource;
import app.rfq.model.AllRfqData;
import androidx.paging.PagingData;
import kotlinx.coroutines.flow.Flow;
/**
 * The calls the repositories make on this source; each returns a cold flow that runs when it is
 * collected.
 */
public interface AllRfqNetworkDataSource {
    Flow<Resource<?>> getAllRfq(String token, String count);
    Flow<PagingData<AllRfqData>> getBuyLeadsList(Double lowestPrice, Double highestPrice, String sortBy, String businessId, String catalogId, String searchValue, String token);
    Flow<Resource<?>> getRfqFilterData(String token, String businessId, String searchValue, String filterByStatus);
}
