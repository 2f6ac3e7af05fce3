/*
 * SellListSortOption subtype exposed as one shared instance through its static field.
 */
package com.sybelix.trading.ui.buySell.sellList;

public final class SellSortByLatest extends SellListSortOption {
  public static final SellSortByLatest instance = new SellSortByLatest();
}
