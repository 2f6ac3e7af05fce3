/*
 * Abstract base type that declares no fields or methods itself.
 */
package com.sybelix.trading.ui.buySell;

public abstract class BuySellSortOption {
}
