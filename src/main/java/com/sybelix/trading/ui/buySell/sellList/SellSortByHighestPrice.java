/*
 * SellListSortOption subtype exposed as one shared instance through its static field.
 */
package com.sybelix.trading.ui.buySell.sellList;

public final class SellSortByHighestPrice extends SellListSortOption {
  public static final SellSortByHighestPrice instance = new SellSortByHighestPrice();
}
