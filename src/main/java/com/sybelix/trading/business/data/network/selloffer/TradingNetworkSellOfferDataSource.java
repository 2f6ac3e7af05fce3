/*
 * An empty interface: implementations share the type, not methods.
 */
package com.sybelix.trading.business.data.network.selloffer;

public interface TradingNetworkSellOfferDataSource {}
