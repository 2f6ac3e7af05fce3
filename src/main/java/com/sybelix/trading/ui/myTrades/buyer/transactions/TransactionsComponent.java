/*
 * Empty interface; Hilt_BuyerTransactionsFragment casts its component to it.
 */
package com.sybelix.trading.ui.myTrades.buyer.transactions;

public interface TransactionsComponent {
}
