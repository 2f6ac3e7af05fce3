/*
 * Empty interface that declares no methods or constants at all.
 */
package com.sybelix.trading.ui.buySell.sellList;

public interface SellListEntryPoint {
}
