/*
 * TorneToListSortOption subtype exposed as one shared instance through its static field.
 */
package com.sybelix.trading.ui.buySell.torneToList;

public final class TorneToSortByHighestPrice extends TorneToListSortOption {
  public static final TorneToSortByHighestPrice instance = new TorneToSortByHighestPrice();
}
