package com.sybelix.trading.ui.buySell;

/**
 * Component contract for BuySellActivity; it declares no injection methods.
 */
public interface BuySellEntryPoint {
}
