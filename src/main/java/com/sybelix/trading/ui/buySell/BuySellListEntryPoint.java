/*
 * Empty interface that declares no methods or constants at all.
 */
package com.sybelix.trading.ui.buySell;

public interface BuySellListEntryPoint {
}
