package com.sybelix.trading.ui.myTrades.buyer.tradeStatus;

/**
 * Declares nothing; HiltTradeStatusFragment casts its fragment component to this type.
 */
public interface TradeStatusFragmentComponent {

}
