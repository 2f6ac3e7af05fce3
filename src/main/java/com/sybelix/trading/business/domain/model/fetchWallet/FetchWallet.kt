package com.sybelix.trading.business.domain.model.fetchWallet

/**
 * The business's EMD wallet: its current amount and the default bank account money is paid out to
 * (null when the business has none).
 */
data class FetchWallet(
    val result: WalletCurrentAmount,
    val defaultBankAccount: WalletBankAccount?
)
