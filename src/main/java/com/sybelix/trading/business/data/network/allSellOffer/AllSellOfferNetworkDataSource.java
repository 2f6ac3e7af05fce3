package com.sybelix.trading.business.data.network.allSellOffer;

import kotlinx.coroutines.flow.Flow;

/**
 * The sell offer activity list the all-sell-offer repository calls.
 */
public interface AllSellOfferNetworkDataSource
{
    Flow<Object> getActivitySellOfferList(String token, String businessId, String commodityVariantname, String commodityName, String state, String market, Integer sort);
}
