/*
 * Entry point with no members, the cast target for the home component.
 */
package com.sybelix.trading.ui.home;

public interface TradingHomeEntryPoint {
}
