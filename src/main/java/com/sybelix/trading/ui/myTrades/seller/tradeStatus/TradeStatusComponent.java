/*
 * Empty interface; onAttach casts the fragment's component to this type.
 */
package com.sybelix.trading.ui.myTrades.seller.tradeStatus;

public interface TradeStatusComponent {

}
