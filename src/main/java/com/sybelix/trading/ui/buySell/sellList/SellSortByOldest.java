/*
 * SellListSortOption subtype exposed as one shared instance through its static field.
 */
package com.sybelix.trading.ui.buySell.sellList;

public final class SellSortByOldest extends SellListSortOption {
  public static final SellSortByOldest instance = new SellSortByOldest();
}
