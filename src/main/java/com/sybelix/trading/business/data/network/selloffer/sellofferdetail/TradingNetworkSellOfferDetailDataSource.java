package com.sybelix.trading.business.data.network.selloffer.sellofferdetail;

/**
 * Declares no methods, so nothing can be called through this type.
 */
public interface TradingNetworkSellOfferDetailDataSource {}
