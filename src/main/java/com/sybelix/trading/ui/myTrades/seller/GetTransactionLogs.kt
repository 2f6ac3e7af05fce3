/*
 * Declares a SellerState subtype holding only a trade id, compared by value.
 */
package com.sybelix.trading.ui.myTrades.seller

data class GetTransactionLogs(val tradeId: String) : SellerState()
