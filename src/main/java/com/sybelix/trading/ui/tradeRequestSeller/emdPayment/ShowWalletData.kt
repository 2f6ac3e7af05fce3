/*
 * An EmdPaymentUiState variant that carries the wallet balance, optional bank details, and the EMD
 * amounts that are due, to be paid and already paid.
 */
package com.sybelix.trading.ui.tradeRequestSeller.emdPayment

import com.sybelix.trading.business.domain.model.fetchWallet.WalletBankAccount

data class ShowWalletData(
    val emdAmount:Double,
    val currentWalletAmount:Double,
    val bankdetails: WalletBankAccount?,
    val emdValue :Double ,
    val amountToPay:Double,
    val AmountPaid:Double
) :EmdPaymentUiState()
