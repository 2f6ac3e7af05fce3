/*
 * Interface with no methods, so implementing it requires no code.
 */
package com.sybelix.trading.ui.myTrades.buyer;

public interface BuyerTradeFilter {
}
