/*
 * Abstract base with no members; GetBuyerTradeDetails is one subclass.
 */
package com.sybelix.trading.ui.myTrades.buyer;

public abstract class BuyerTradeRequest {
}
