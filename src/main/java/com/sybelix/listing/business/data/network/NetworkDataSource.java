package com.sybelix.listing.business.data.network;

import kotlinx.coroutines.flow.Flow;
import androidx.paging.PagingData;
import state.Resource;
import java.util.List;

/**
 * The calls the repositories make on this source; each returns a cold flow that runs when it is
 * collected.
 */
public interface NetworkDataSource {
    Flow<Resource<?>> getCityList(String token);
    Flow<PagingData<?>> getCityListWithFilter(String token, String searchKey, List initialLocations);
    Flow<Resource<?>> getMarketplaceFilterData(String token, String catalogId, String location, String productName);
    Flow<Resource<?>> getQuoteFilterData(String token, String businessId, String searchValue, String filterByStatus);
    Flow<Resource<?>> getRfqFilterData(String token, String businessId, String searchValue, String filterByStatus);
}
