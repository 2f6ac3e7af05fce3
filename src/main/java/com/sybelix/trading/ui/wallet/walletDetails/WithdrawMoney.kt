/*
 * Immutable wallet-details state holding a withdrawal amount and bank account id.
 */
package com.sybelix.trading.ui.wallet.walletDetails

data class WithdrawMoney(
    val amount: Long,
    val bankAccountId: String
) : WalletDetailsState()
