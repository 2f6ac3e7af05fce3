package com.sybelix.trading.business.domain.model.fetchWallet

/**
 * Bank account linked to the wallet; toBankAccountId is the id sent when money goes to it.
 */
data class WalletBankAccount(
    val accountHolderName: String,
    val bankName: String,
    val branch: String,
    val accountNumber: String,
    val ifsc: String,
    val location: String,
    val toBankAccountId: String
)
