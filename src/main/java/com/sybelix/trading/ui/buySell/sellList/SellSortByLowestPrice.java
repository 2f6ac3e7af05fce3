/*
 * SellListSortOption subtype exposed as one shared instance through its static field.
 */
package com.sybelix.trading.ui.buySell.sellList;

public final class SellSortByLowestPrice extends SellListSortOption {
  public static final SellSortByLowestPrice instance = new SellSortByLowestPrice();
}
