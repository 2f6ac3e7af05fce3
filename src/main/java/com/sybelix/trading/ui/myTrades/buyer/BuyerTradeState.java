package com.sybelix.trading.ui.myTrades.buyer;

/**
 * Abstract class with no members; it can be subclassed, not instantiated.
 */
public abstract class BuyerTradeState {
}
