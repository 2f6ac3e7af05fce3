/*
 * Handles each Resource emitted while bid details load. An Error shows its exception message as a
 * short toast, and a LoadingState shows or hides the progress bar. A Success stores the
 * TorneToListData on the fragment, then fills the header card, the quality parameter list, the two
 * location texts and the nearby-markets card. Both click listeners are given that same data
 * object.
 */
package com.sybelix.trading.ui.myTorneToDetail.bidDetails

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.sybelix.trading.ui.mySellOfferDetail.receivedRequests.QcParamAdapter
import app.result2.Error
import app.result2.LoadingState
import app.result2.Resource
import app.result2.Success
import app.resources3.StringIds
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.trading.business.domain.model.torneToList.TorneToListData

internal class BidDetailsFragmentSubscribeObservers2(
    private val fragment: BidDetailsFragment,
    ) : (Resource<*>) -> Unit {

    override fun invoke(result: Resource<*>) {
        when (result) {
            is Error -> {
                // A detached fragment has no context, so the elvis return leaves invoke without
                // showing a toast.
                CommonUtils.showShortToast(
                    fragment.context ?: return,
                    result.exception.message
                )
            }

            is LoadingState -> {
                fragment.binding.progressBar.visibility =
                    if (result.isLoading) View.VISIBLE else View.INVISIBLE
            }

            is Success -> {
                // The cast throws ClassCastException if a Success carries any other data type.
                val bidData = result.data as TorneToListData
                fragment.bidListData = bidData

                fragment.binding.apply {

                //header
                listItemTradeRequest.idTv.text =
                    root.context.getString(StringIds.id_) + "  " + bidData.uniqueId
                listItemTradeRequest.labelTv.text =
                    bidData.commodityName + " - " + bidData.commodityVariantName
                // For pricePerUnit 120 and measurementUnit kg, this reads as the rupee string
                // followed by " 120 / kg".
                listItemTradeRequest.quantityTv.text =
                    root.context.getString(StringIds.rupee) + " " + bidData.pricePerUnit + " / " + bidData.measurementUnit
                listItemTradeRequest.companyTv.text = bidData.companyName
                listItemTradeRequest.locationNameTv.text = bidData.location.city

                // The quantity label is joined straight to the number, with no space added here.
                listItemTradeRequest.quantityDtlTv.text =
                    fragment.requireContext().getString(StringIds.quantity__) + bidData.remainingQuantity +
                            " " + bidData.measurementUnit
                listItemTradeRequest.timeStampTv.text = CommonUtils.toLocalTimeText(bidData.updatedAt)
                listItemTradeRequest.totalPriceTv.text =
                    CommonUtils.formatRupees(bidData.totalPrice)
                listItemTradeRequest.rightArrowIv.visibility = View.INVISIBLE
                //Quality Parameter
                itemList.layoutManager = LinearLayoutManager(fragment.requireContext())
                // The params are copied into a new ArrayList, so the adapter's items do not share
                // the list held by bidData.
                val qcItemList = ArrayList(bidData.qcParams)
                val qcParamAdapter = QcParamAdapter().apply {
                    items = qcItemList
                }
                itemList.adapter = qcParamAdapter

                //Customer Information
                countText.text = BidDetailsFragment.formatLocation(bidData.location)
                subtitleText.text = BidDetailsFragment.formatLocation(bidData.billingDetails)

                //Nearby Markets
                val nearbyMarket = bidData.nearbyMarket
                emptyText.text = nearbyMarket
                // A null or empty value hides the whole card with GONE, so the card takes no
                // space; otherwise the text set above stays.
                if (nearbyMarket.isNullOrEmpty()) {
                    cardView.visibility = View.GONE
                } else {
                    emptyText.text = nearbyMarket
                }

                // Both listeners get the same bid data. The last argument, 0 here and 1 for the
                // message text, is the only thing that tells them apart.
                actionButton.setOnClickListener(BidDetailsClickListener(fragment, bidData, 0))
                messageText.setOnClickListener(BidDetailsClickListener(fragment, bidData, 1))

                // A remaining quantity of zero or less hides the button with INVISIBLE, which
                // keeps its space in the layout.
                if (bidData.remainingQuantity > 0) {
                    actionButton.visibility = View.VISIBLE
                } else {
                    actionButton.visibility = View.INVISIBLE
                }

                }

            }
        }
    }
}
