/*
 * TorneToListSortOption subtype exposed as one shared instance through its static field.
 */
package com.sybelix.trading.ui.buySell.torneToList;

public final class TorneToSortByOldest extends TorneToListSortOption {
  public static final TorneToSortByOldest instance = new TorneToSortByOldest();
}
