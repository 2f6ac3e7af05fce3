/*
 * Empty interface; Hilt_SellerTradeDetailActivity casts its component to it.
 */
package com.sybelix.trading.ui.myTrades.seller;

public interface SellerComponent {
}
