package com.sybelix.trading.ui.myTrades.buyer.shipments;

/**
 * Marker type with no members.
 */
public interface ShipmentsCallback {
}
