/*
 * Observes the seller trade details request and drives the SellerTradeStatusFragment screen from
 * each Resource state. An error shows a message, a loading state toggles the progress bar, and a
 * success fills the trade summary, the payment and shipment timeline, the buyer section and the
 * seller section. Cards whose data is empty are hidden, and the isRefreshNeeded, isShowingDetails
 * and isSubscribed flags on the fragment are cleared for some of them. Every view it touches is
 * reached through the fragment's binding, so it must only run while that binding is alive.
 */
package com.sybelix.trading.ui.myTrades.seller.tradeStatus

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.trading.business.domain.model.torneToList.QcParam
import com.sybelix.trading.business.domain.model.myTrade.sell.SellerTradeDetailsDataDomain
import com.sybelix.trading.ui.mySellOfferDetail.offerDetails.CommodityImageAdapter
import com.bumptech.glide.Glide
import com.sybelix.trading.ui.mySellOfferDetail.receivedRequests.QcParamAdapter
import app.resources3.DrawableIds
import app.resources3.StringIds
import app.result2.Error
import app.result2.LoadingState
import app.result2.Resource
import app.result2.Success
import java.util.Objects
import com.sybelix.trading.databinding.TradeSummaryBinding

internal class SubscribeObserverLambda(private val fragment: SellerTradeStatusFragment) : (Resource<*>) -> Unit {
    override fun invoke(state: Resource<*>) {
        // The message is shown only while the fragment still has a context; a detached fragment
        // silently drops the error.
        if (state is Error) {
            val context = fragment.context
            if (context != null) {
                CommonUtils.showMessage(context, state.exception.message)
            }
        } else if (state is LoadingState) {
            // INVISIBLE rather than GONE keeps the progress bar's layout space.
            fragment.binding.progress.visibility = if (state.isLoading) View.VISIBLE else View.INVISIBLE
        } else if (state is Success<*>) {
            Objects.toString(state.data)
            val summaryBinding = TradeSummaryBinding.bind(fragment.binding.summaryBinding.root)
            summaryBinding.emdSection.visibility = View.INVISIBLE
            val idLabel = fragment.requireContext().getString(StringIds.id)
            // Any other payload type throws ClassCastException here.
            val data = state.data as SellerTradeDetailsDataDomain.SellerTradeDetailsData
            // With an id label of "ID" and uniqueId "T42" this shows "ID T42".
            summaryBinding.buyerName.text = "$idLabel ${data.uniqueId}"
            summaryBinding.quantityLabel.text = data.commodityName + " - " + data.variantName + " "
            // With pricePerUnit 2000 and unit "Qtl" this shows the rupee string followed by "2000
            // / Qtl".
            summaryBinding.verticalLine.text =
                "${fragment.binding.root.context.getString(StringIds.rupee)}${data.pricePerUnit} / ${data.tradeQuantityUnit}"
            summaryBinding.emdLayout.text = "${data.tradeQuantity} ${data.tradeQuantityUnit}"
            summaryBinding.sellerTitle.text = data.sellerName
            summaryBinding.sellerPhone.text = data.buyerName
            summaryBinding.statusLabel.text = CommonUtils.formatDate(data.createdAt)
            summaryBinding.sellerLine.text = data.shippingCity
            summaryBinding.sellerSubtitle.text = data.commodityCity
            summaryBinding.sellerAvatar.text = data.status
            // parseColor throws IllegalArgumentException if statusColor is not a colour string it
            // can read.
            summaryBinding.sellerAvatar.setTextColor(Color.parseColor(data.statusColor))
            summaryBinding.totalValue.text = CommonUtils.formatAmount(data.commodityPrice)

            // The payment is shown as the first step, ahead of the shipments
            val shipments = ArrayList<SellerTradeDetailsDataDomain.SellerTradeDetailsData.Shipment>()
            // Only the exact string "Completed" takes the full payment date, which must then be
            // non-null; any other status uses the expected payment date.
            val paymentStep = if (data.paymentStatus == "Completed") {
                SellerTradeDetailsDataDomain.SellerTradeDetailsData.Shipment(
                    null,
                    SellerTradeDetailsDataDomain.SellerTradeDetailsData.Shipment.ExpectedDelivery(data.fullPaymentDate!!, null),
                    null, 0, "Payment", 0, data.paymentStatus, data.commodityPrice.toString(), false, false, null
                )
            } else {
                SellerTradeDetailsDataDomain.SellerTradeDetailsData.Shipment(
                    null,
                    SellerTradeDetailsDataDomain.SellerTradeDetailsData.Shipment.ExpectedDelivery(data.paymentExpectedDate, null),
                    null, 0, "Payment", 0, data.paymentStatus, data.commodityPrice.toString(), false, false, null
                )
            }
            // The list is empty here, so index 0 is the same as appending; the server shipments
            // follow in their given order.
            shipments.add(0, paymentStep)
            for (shipment in data.shipments) {
                // A null shipment entry throws NullPointerException and stops the rest of the
                // screen from filling.
                shipments.add(shipment!!)
            }
            fragment.binding.sideList.adapter = ShipmentAdapter(fragment.requireContext(), shipments, fragment)

            val buyerDetails = data.buyerDetails
            val buyerBinding = fragment.binding
            val gridList = buyerBinding.gridList
            gridList.layoutManager = LinearLayoutManager(fragment.context)
            fragment.requireContext()
            // Each buyer QC detail is copied field by field into a QcParam so the shared
            // QcParamAdapter can show it.
            val qcParams = buyerDetails.qcDetailsBuyer.map { buyer ->
                QcParam(buyer.baseValue, buyer.masterId, buyer.name, buyer.qcParamType, buyer.rejectionValue)
            }
            val qcParamAdapter = QcParamAdapter()
            qcParamAdapter.items = ArrayList(qcParams)
            gridList.adapter = qcParamAdapter
            // Both buyer addresses are required; a null one throws before the rest of the buyer
            // section is set.
            buyerBinding.labelTwo.text = SellerTradeStatusFragment.formatLocation(buyerDetails.deliveryAddress!!)
            buyerBinding.titleText.text = SellerTradeStatusFragment.formatLocation(buyerDetails.billingAddress!!)
            // Only an empty string hides the nearby market card; a null value reaches the else
            // branch and sets null text.
            if (buyerDetails.nearBymarketBuyer.equals("")) {
                buyerBinding.actionCardOne.visibility = View.GONE
            } else {
                buyerBinding.valueTwo.text = buyerDetails.nearBymarketBuyer
            }
            val buyerAccountId = buyerDetails.buyerAccount?._id
            // The account card shows holder name, account number and IFSC on three lines, and is
            // hidden when the account or its id is missing or empty.
            if (!buyerAccountId.isNullOrEmpty()) {
                val buyerAccount = buyerDetails.buyerAccount
                fragment.binding.subtitleText.text =
                    "${buyerAccount?.accountHolderName},\n${buyerAccount?.accountNumber},\n${buyerAccount?.ifsc}"
            } else {
                fragment.binding.headerCard.visibility = View.GONE
            }

            val sellerDetails = data.sellerDetails
            val sellerBinding = fragment.binding
            // A null certificate leaves the certificate card untouched; an empty one hides it and
            // clears isRefreshNeeded.
            if (sellerDetails.qcDetailsSeller?.qcertificate != null) {
                if (sellerDetails.qcDetailsSeller?.qcertificate!!.length > 0) {
                    Glide.with(fragment.requireContext())
                        .load(sellerDetails.qcDetailsSeller?.qcertificate)
                        .placeholder(DrawableIds.ic_placeholder)
                        .into(fragment.binding.logo)
                    // Passes index 0 where the evidence image below passes 1.
                    sellerBinding.logo.setOnClickListener(DocumentClickListener(fragment, sellerDetails, 0))
                } else {
                    fragment.binding.cardFour.visibility = View.GONE
                    fragment.isRefreshNeeded = false
                }
            }
            val commodityPicturesList = sellerBinding.list
            commodityPicturesList.layoutManager =
                LinearLayoutManager(fragment.requireContext(), LinearLayoutManager.HORIZONTAL, false)
            // The pictures are copied into a new ArrayList, so the adapter holds its own list.
            commodityPicturesList.adapter =
                CommodityImageAdapter(fragment.requireContext(), ArrayList(sellerDetails.commodityPictures))
            // The adapter is still set on an empty list; the card is then hidden and
            // isShowingDetails cleared.
            if (sellerDetails.commodityPictures.isEmpty()) {
                sellerBinding.cardOne.visibility = View.GONE
                fragment.isShowingDetails = false
            }
            if (sellerDetails.evidenceOfGood != null) {
                // Only the first evidence image is shown; an empty list hides the
                // card.
                if (sellerDetails.evidenceOfGood.isNotEmpty() && sellerDetails.evidenceOfGood[0].isNotEmpty()) {
                    Glide.with(fragment.requireContext())
                        .load(sellerDetails.evidenceOfGood[0])
                        .placeholder(DrawableIds.ic_placeholder)
                        .into(fragment.binding.avatar)
                    sellerBinding.avatar.setOnClickListener(DocumentClickListener(fragment, sellerDetails, 1))
                } else {
                    // Hiding the evidence card also clears isSubscribed on the fragment.
                    fragment.binding.cardTwo.visibility = View.GONE
                    fragment.isSubscribed = false
                }
            }
            val packaging = sellerDetails.packaging
            val packagingType = packaging?.packagingType
            // Packaging is shown only with a non-empty type; size 50 and unit "kg" give "50 kg".
            if (packaging != null && packagingType != null && packagingType.length > 0) {
                sellerBinding.labelOne.text = packaging.packagingType
                sellerBinding.bottomText.text = "${packaging.size} ${packaging.unit}"
            } else {
                fragment.binding.cardThree.visibility = View.GONE
            }
            // A null commodity location throws NullPointerException here.
            sellerBinding.footerText.text = SellerTradeStatusFragment.formatLocation(sellerDetails.commodityLocation!!)
            // As on the buyer side, only an empty string hides the card.
            if (sellerDetails.nearBymarketSeller.equals("")) {
                sellerBinding.actionCardTwo.visibility = View.GONE
            } else {
                sellerBinding.valueOne.text = sellerDetails.nearBymarketSeller
            }
        }
    }
}
