/*
 * Opens the host fragment's options dialog with a list taken from the seller details. For from 0
 * it passes a one-element list holding the seller's QC certificate; otherwise it passes
 * evidenceOfGood unchanged.
 */
package com.sybelix.trading.ui.myTrades.buyer.tradeStatus

import android.view.View
import util.CollectionUtils
import com.sybelix.trading.business.domain.model.myTrade.buy.BuyerTradeDetailedResponse

class SellerDetailsClickListener(
    private val host: TradeStatusFragment,
    private val sellerDetails: BuyerTradeDetailedResponse.Data.SellerDetails,
    private val from: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (from) {
            0 -> {
                // The safe call yields null when qcDetailsSeller is null, yet the array still has
                // one element.
                host.showOptionsDialog(CollectionUtils.listFromArray(arrayOf(sellerDetails.qcDetailsSeller?.qcertificate)))
            }

            else -> {
                host.showOptionsDialog(sellerDetails.evidenceOfGood)
            }
        }
    }
}
