package com.sybelix.trading.ui.wallet.walletDetails

/** The add-money form as the screen reads it: amount, payment reference, sender and receiving bank details. */
data class AddMoneyRequest(
    val addMoneyAmount: Double,
    val transactionId: String,
    val senderBankDetails: String,
    val receiverBankDetails: String
)
