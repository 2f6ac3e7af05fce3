/*
 * Declares nothing; Hilt_TradeStatusEMDPayment casts its activity component to this type.
 */
package com.sybelix.trading.ui.myTrades.buyer.tradeStatus;

public interface TradeStatusCallback {
}
