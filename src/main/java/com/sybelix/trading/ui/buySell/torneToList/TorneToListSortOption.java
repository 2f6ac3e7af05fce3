/*
 * Abstract base of the shown sort singletons, such as TorneToSortByLatest.
 */
package com.sybelix.trading.ui.buySell.torneToList;

public abstract class TorneToListSortOption {
}
