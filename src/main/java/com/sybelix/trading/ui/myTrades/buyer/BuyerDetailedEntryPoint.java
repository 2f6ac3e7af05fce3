package com.sybelix.trading.ui.myTrades.buyer;

/**
 * Component contract for BuyerDetailedActivity; it declares no injection methods.
 */
public interface BuyerDetailedEntryPoint {
}
