/*
 * Click listener bound to one SellOfferListData. Action code 0 opens MarketSellOfferDetails for
 * that offer while fragment.isSubmitting is true, and shows the expired dialog otherwise. Any
 * other code shows the offer's quality certificate image in a full-screen Stfalcon viewer, which
 * loads it through InitiateBuyRequestResultCallback.
 */
package com.sybelix.trading.ui.tradeRequestBuyer.sellofferdetails

import android.content.Intent
import android.view.View
import com.stfalcon.imageviewer.StfalconImageViewer
import com.sybelix.trading.business.domain.model.sellOfferList.SellOfferListData
import com.sybelix.trading.ui.marketSellOfferDetails.MarketSellOfferDetails

class SellOfferClickListener(
    private val fragment: InitiateBuyRequest,
    private val sellOffer: SellOfferListData,
    private val actionType: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionType) {

            0 -> {
                if (fragment.isSubmitting) {
                    val intent = Intent(
                        fragment.requireContext(),
                        MarketSellOfferDetails::class.java
                    )
                    intent.putExtra(
                        "SellOfferList",
                        sellOffer
                    )
                    intent.putExtra("Status", "SellOffer")
                    // Only the empty "tradeRequestId" extra is sent here. No "TradeRequestId"
                    // extra is added.
                    intent.putExtra("tradeRequestId", "")
                    fragment.requireContext().startActivity(intent)
                } else {
                    fragment.showExpiredDialog()
                }

            }
            else -> {
                // The list holds a single image, so 0 is the only valid start position.
                val images = arrayListOf(sellOffer.qualityCertificateImg)
                StfalconImageViewer.Builder(
                    fragment.requireContext(),
                    images,
                    InitiateBuyRequestResultCallback(fragment)
                ).withStartPosition(0).show()
            }
        }
    }

}
