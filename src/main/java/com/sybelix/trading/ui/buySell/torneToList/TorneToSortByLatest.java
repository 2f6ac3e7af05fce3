/*
 * TorneToListSortOption subtype exposed as one shared instance through its static field.
 */
package com.sybelix.trading.ui.buySell.torneToList;

public final class TorneToSortByLatest extends TorneToListSortOption {
  public static final TorneToSortByLatest instance = new TorneToSortByLatest();
}
