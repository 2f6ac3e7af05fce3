/*
 * Immutable wallet-details state holding an amount, account number and reference number.
 */
package com.sybelix.trading.ui.wallet.walletDetails

data class AddMoneyWallet(
    val amount: Long,
    val accountNumber: String,
    val referenceNumber: String
) : WalletDetailsState()
