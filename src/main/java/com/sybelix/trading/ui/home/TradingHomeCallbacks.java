/*
 * Home callback interface with no members declared.
 */
package com.sybelix.trading.ui.home;

public interface TradingHomeCallbacks {
}
