/*
 * Abstract base of the shown sell-list sort singletons, such as SellSortByLatest.
 */
package com.sybelix.trading.ui.buySell.sellList;

public abstract class SellListSortOption {
}
