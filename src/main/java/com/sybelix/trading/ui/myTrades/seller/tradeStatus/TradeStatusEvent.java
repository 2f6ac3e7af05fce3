/*
 * Abstract class with no members, serving only as a common supertype.
 */
package com.sybelix.trading.ui.myTrades.seller.tradeStatus;

public abstract class TradeStatusEvent {

}
