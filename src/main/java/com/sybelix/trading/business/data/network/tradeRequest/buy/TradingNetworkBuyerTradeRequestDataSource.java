package com.sybelix.trading.business.data.network.tradeRequest.buy;

import app.result2.Resource;
import com.sybelix.trading.datasource.network.models.myTrades.sell.SellerTradeDetailsNetworkResponse;
import kotlinx.coroutines.flow.Flow;

public interface TradingNetworkBuyerTradeRequestDataSource {
    Flow<Resource<SellerTradeDetailsNetworkResponse>> getSellerViewDetails(String token, String tradeId);
}
