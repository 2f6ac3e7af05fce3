package com.sybelix.trading.ui.myTrades.seller;

/**
 * Empty listener type with no methods yet.
 */
public interface SellerTradeListener {
}
