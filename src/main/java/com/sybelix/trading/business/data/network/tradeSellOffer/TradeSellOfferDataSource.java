package com.sybelix.trading.business.data.network.tradeSellOffer;

import kotlinx.coroutines.flow.Flow;

/**
 * The trade sell offer page the trade sell offer repository calls; the sell offer network source
 * implements it.
 */
public interface TradeSellOfferDataSource {
    Flow<Object> createTradeSellOffer(String token, Number pageNumber, String businessId, String commodityId, String commodityVariantId, String measurementUnit);
}
