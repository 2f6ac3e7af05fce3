package com.sybelix.trading.business.data.network.allTorneTo;

import kotlinx.coroutines.flow.Flow;

/**
 * The buy bid activity list the all-buy-bid repository calls.
 */
public interface AllTorneToNetworkDataSource
{
    Flow<Object> getActivityTorneToList(String token, String businessId, String commodityVariantname, String commodityName, String state, String market, Integer sort);
}
