package com.sybelix.trading.ui.myTrades.buyer.tradeStatus

/**
 * Action when user adds buyer's bank account
 */
data class AddBuyerBankAccount(val tradeId: String, val buyerBankAccountId: String) : TradeStatus()
