/*
 * Stateless TradeStatus subtype exposed as one shared INSTANCE; with no equals override,
 * comparisons are by identity.
 */
package com.sybelix.trading.ui.myTrades.buyer.tradeStatus;

public final class DefaultTradeStatus extends com.sybelix.trading.ui.myTrades.buyer.tradeStatus.TradeStatus {

    public static final com.sybelix.trading.ui.myTrades.buyer.tradeStatus.DefaultTradeStatus INSTANCE = new com.sybelix.trading.ui.myTrades.buyer.tradeStatus.DefaultTradeStatus();
}
