/*
 * TorneToListSortOption subtype exposed as one shared instance through its static field.
 */
package com.sybelix.trading.ui.buySell.torneToList;

public final class TorneToSortByLowestPrice extends TorneToListSortOption {
  public static final TorneToSortByLowestPrice instance = new TorneToSortByLowestPrice();
}
