package com.sybelix.trading.ui.myTrades.buyer.tradeStatus

import app.payment.TradeStatusPaymentRequest

/**
 * Action carrying the payment request of an EMD transaction
 */
data class EMDTransaction(val tradeStatusPaymentRequest: TradeStatusPaymentRequest) : TradeStatus()
