/*
 * Carries one EMD split: total EMD, wallet share, amount already paid, remainder to pay, and the
 * bank account.
 */
package com.sybelix.trading.ui.mySellOfferDetail.receivedRequests.detailedOffer.emdRequired

import com.sybelix.trading.business.domain.model.fetchWallet.WalletBankAccount

data class ShowWalletData(
    val emdAmount: Double,
    val currentWalletAmount: Double,
    val bankdetails: WalletBankAccount,
    val AmountPaid: Double,
    val amountToPay: Double
) : EmdRequiredModule()
