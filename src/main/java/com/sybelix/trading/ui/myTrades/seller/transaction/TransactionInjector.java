/*
 * Empty interface; onAttach casts the fragment's component to it.
 */
package com.sybelix.trading.ui.myTrades.seller.transaction;

public interface TransactionInjector {
}
