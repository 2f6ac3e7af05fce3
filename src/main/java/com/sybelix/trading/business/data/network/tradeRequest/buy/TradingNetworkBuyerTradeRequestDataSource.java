/*
 * Declares one call: fetching a seller's trade details by trade id as a flow of Resource-wrapped
 * domain data.
 */
package com.sybelix.trading.business.data.network.tradeRequest.buy;

import app.result2.Resource;
import com.sybelix.trading.business.domain.model.myTrade.sell.SellerTradeDetailsDataDomain;
import kotlinx.coroutines.flow.Flow;

public interface TradingNetworkBuyerTradeRequestDataSource {
    Flow<Resource<SellerTradeDetailsDataDomain>> getSellerViewDetails(String token, String tradeId);
}
