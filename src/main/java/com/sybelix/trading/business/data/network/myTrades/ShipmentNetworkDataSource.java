package com.sybelix.trading.business.data.network.myTrades;

/**
 * Declares no methods, so callers must hold the implementation type to reach the shipment
 * operations.
 */
public interface ShipmentNetworkDataSource {}
