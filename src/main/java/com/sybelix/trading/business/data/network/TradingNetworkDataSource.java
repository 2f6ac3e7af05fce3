package com.sybelix.trading.business.data.network;

/**
 * Marker interface with no members; all calls live on the implementation.
 */
public interface TradingNetworkDataSource
{
}
