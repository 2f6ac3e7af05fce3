/*
 * Entry point with no members, the cast target for the main activity.
 */
package com.sybelix.trading.ui.main;

public interface TradingMainEntryPoint {
}
