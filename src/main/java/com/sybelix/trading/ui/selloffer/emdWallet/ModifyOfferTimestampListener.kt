/*
 * Stores the picked timestamp, sets the request's tradeLeadId from the offer being modified (which
 * must be non-null), then asks for the modification.
 */
package com.sybelix.trading.ui.selloffer.emdWallet

internal class ModifyOfferTimestampListener(private val fragment: SellEMDWalletFragment) : (Long) -> Unit {
    override fun invoke(timestamp: Long) {
        fragment.selectedTimestamp = timestamp
        fragment.modifySellOfferData.tradeLeadId = fragment.sellOfferList!!.recordId

        fragment.viewModel.modifySellOffer(fragment.modifySellOfferData)
    }
}
