package com.sybelix.trading.business.data.network.vieweseller;

import kotlinx.coroutines.flow.Flow;

/**
 * The seller paging list the seller list repository calls; the seller network source implements it.
 */
public interface ViewSellerDataSource {
    Flow<Object> getTradeSellPagingList(String token, String businessId);
}
