/*
 * Click handler that sends a list of documents from the seller details to the fragment's
 * showOptions. Type 0 sends the QC certificate and any other type sends the evidence-of-goods
 * list.
 */
package com.sybelix.trading.ui.myTrades.seller.tradeStatus

import android.view.View
import com.sybelix.trading.business.domain.model.myTrade.sell.SellerTradeDetailsDataDomain.SellerTradeDetailsData.SSellerDetails

class DocumentClickListener(
    private val fragment: SellerTradeStatusFragment,
    private val sellerDetails: SSellerDetails,
    private val clickType: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // 0 opens the QC certificate, anything else the evidence of goods
        when (clickType) {
            0 -> {
                // The certificate is wrapped in a one-element list, which holds null when
                // qcDetailsSeller or its certificate is null.
                fragment.showOptions(
                    listOf(
                        sellerDetails.qcDetailsSeller?.qcertificate
                    )
                )
            }

            else -> {
                fragment.showOptions(
                    sellerDetails.evidenceOfGood
                )
            }
        }
    }
}
