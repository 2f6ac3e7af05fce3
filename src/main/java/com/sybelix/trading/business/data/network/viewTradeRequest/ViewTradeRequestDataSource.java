package com.sybelix.trading.business.data.network.viewTradeRequest;

/**
 * Marker type with no members.
 */
public interface ViewTradeRequestDataSource {
}
