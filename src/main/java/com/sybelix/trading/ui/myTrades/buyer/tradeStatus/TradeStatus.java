/*
 * Abstract base with no members; DefaultTradeStatus extends it as singleton.
 */
package com.sybelix.trading.ui.myTrades.buyer.tradeStatus;

public abstract class TradeStatus {
}
