/*
 * Empty interface declaring no methods, usable only as a type marker.
 */
package com.sybelix.trading.ui.myTrades.seller.tradeStatus;

public interface TradeStatusInjector {

}
