package com.sybelix.trading.business.data.network.tradeRequest.buy;

/**
 * Declares no methods, so callers must hold the implementation type to reach the buyer trade
 * request operations.
 */
public interface TradingNetworkBuyerTradeRequestDataSource {}
