/*
 * Stores the picked timestamp on the fragment, marks the agreement accepted, then asks the view
 * model to create the sell offer.
 */
package com.sybelix.trading.ui.selloffer.emdWallet

internal class CreateOfferTimestampListener(private val fragment: SellEMDWalletFragment) : (Long) -> Unit {
    override fun invoke(timestamp: Long) {
        fragment.selectedTimestamp = timestamp
        fragment.sellOfferData.isAgreementAccepted = true

        fragment.viewModel.createSellOffer(fragment.sellOfferData)
    }
}
