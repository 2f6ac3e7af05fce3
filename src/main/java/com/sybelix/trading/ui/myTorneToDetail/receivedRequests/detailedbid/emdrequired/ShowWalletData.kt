/*
 * Carries the EMD amount, wallet balance, bank account, amount paid and amount to pay as an
 * EmdRequiredBase state.
 */
package com.sybelix.trading.ui.myTorneToDetail.receivedRequests.detailedbid.emdrequired

import com.sybelix.trading.business.domain.model.fetchWallet.WalletBankAccount

data class ShowWalletData(
    val emdAmount: Double,
    val currentWalletAmount: Double,
    val bankdetails: WalletBankAccount,
    val AmountPaid: Double,
    val amountToPay: Double,
) :
    EmdRequiredBase()
