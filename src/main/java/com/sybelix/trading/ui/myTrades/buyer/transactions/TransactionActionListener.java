/*
 * Callback with one method taking no arguments and returning nothing.
 */
package com.sybelix.trading.ui.myTrades.buyer.transactions;

public interface TransactionActionListener {
    void onActionClicked();
}
