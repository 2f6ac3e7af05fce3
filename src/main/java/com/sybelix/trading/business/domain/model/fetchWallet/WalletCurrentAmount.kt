package com.sybelix.trading.business.domain.model.fetchWallet

/**
 * Current amount held in the EMD wallet.
 */
data class WalletCurrentAmount(
    val balance: Double
)
