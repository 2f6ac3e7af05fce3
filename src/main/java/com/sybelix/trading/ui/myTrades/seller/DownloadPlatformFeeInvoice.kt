/*
 * Declares a SellerState subtype that carries one trade id, compared by value.
 */
package com.sybelix.trading.ui.myTrades.seller

data class DownloadPlatformFeeInvoice(val tradeId: String) : SellerState()
