/*
 * Binds one buyer trade's detailed state into the trade status fragment's views: the summary
 * header, a payment-and-shipments timeline, buyer quality parameters, addresses and bank account,
 * and seller certificate, evidence, pictures, packaging and market. It runs inside
 * `with(fragment)`, so it both reads and writes fragment state: it stores the EMD amount and
 * percentage, the bank-account flag and the helpline number, and it clears a set of hidden flags.
 * Any card whose data is blank is set to GONE. Finally, if the fragment's `retryPayment` equals
 * "Retry Payment", it starts the EMD payment screen once and then clears that marker.
 */
package com.sybelix.trading.ui.myTrades.buyer.tradeStatus

import com.sybelix.trading.ui.mySellOfferDetail.receivedRequests.QcParamAdapter
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.trading.business.domain.model.torneToList.QcParam
import com.sybelix.trading.business.domain.model.myTrade.buy.BuyerTradeDetailedResponse
import com.sybelix.trading.ui.myTrades.buyer.BuyerTradeState
import com.sybelix.trading.ui.myTrades.buyer.GetAllBuyerTradeDetailedItem
import com.sybelix.trading.ui.mySellOfferDetail.offerDetails.CommodityImageAdapter
import com.bumptech.glide.Glide
import app.resources3.DrawableIds
import app.resources3.StringIds
import app.trades.ui.ShipmentAdapter
import com.sybelix.trading.databinding.TradeSummaryBinding

/**
 * Handles Data Appearance/Binding for Buyer Trade Status screen
 */
internal class BuyerTradeStateCollector(private val fragment: TradeStatusFragment) {
    /**
     * Lets the instance be called like a function. Only `GetAllBuyerTradeDetailedItem` is handled;
     * any other state passes through the `when` with no effect.
     */
    operator fun invoke(data: BuyerTradeState) {
        // Inside this scope, `binding`, `requireContext()`, `tradeId`, `retryPayment` and the EMD
        // fields all resolve against the fragment.
        with(fragment) {
        when (data) {
            is GetAllBuyerTradeDetailedItem -> {
                // Binds the included summary layout's root to get a typed `TradeSummaryBinding`.
                val summaryBinding = TradeSummaryBinding.bind(binding.summaryBinding.root)
                // INVISIBLE hides the EMD section but keeps its space in the layout, unlike GONE.
                summaryBinding.emdSection.visibility = View.INVISIBLE

                val details = data.data

                // Joins the string resource, a space and the trade's `uniqueId`.
                summaryBinding.buyerName.text =
                    requireContext().getString(StringIds.id) + " " + details.uniqueId
                summaryBinding.quantityLabel.text =
                    "${details.commodityName} - ${details.variantName} "

                // Bind latest details

                summaryBinding.verticalLine.text =
                    "${binding.root.context.getString(StringIds.rupee)}${details.pricePerUnit} / ${details.tradeQuantityUnit}"
                // For example, quantity 10 with unit "Quintal" shows "10 Quintal".
                summaryBinding.emdLayout.text =
                    "${details.tradeQuantity} ${details.tradeQuantityUnit}"
                summaryBinding.sellerTitle.text = details.sellerName
                summaryBinding.sellerPhone.text = details.buyerName
                summaryBinding.statusLabel.text =
                    CommonUtils.toLocalTimeText(details.createdAt)
                summaryBinding.sellerLine.text = details.shippingCity
                summaryBinding.sellerSubtitle.text = details.commodityCity
                summaryBinding.rightArrow.text = "${
                    CommonUtils.formatRupees(details.EMD)
                }"
                summaryBinding.sellerAvatar.text = details.status

                // `Color.parseColor` throws `IllegalArgumentException` if `statusColor` is not a
                // colour string it accepts, such as "#RRGGBB".
                summaryBinding.sellerAvatar.setTextColor(
                    Color.parseColor(details.statusColor)
                )

                summaryBinding.totalValue.text = CommonUtils.formatRupees(details.commodityPrice)

                summaryBinding.rightArrow.text = CommonUtils.formatRupees(details.EMD)
                // These fragment fields are overwritten on every emission. The retry intent below
                // reads `helplineNumber` from here.
                emdAmount = details.EMD
                emdPercentage = details.EMDPercentage
                isBankAccountAdded = details.buyerDetails.isBankAccountAdded
                helplineNumber = details.helpLineNumber

                val list = mutableListOf<BuyerTradeDetailedResponse.Data.Shipment>()

                val shipment: BuyerTradeDetailedResponse.Data.Shipment

                // An exact, case-sensitive match. When "Completed", the row is dated by
                // `fullPaymentDate`, which must be non-null because of `!!`; otherwise it is dated
                // by `paymentExpectedDate`.
                if (details.paymentStatus.status == "Completed") {
                    // A synthetic "Payment" row built in the same `Shipment` shape, so the
                    // shipment adapter can render it alongside real shipments.
                    shipment = BuyerTradeDetailedResponse.Data.Shipment(
                        null,
                        BuyerTradeDetailedResponse.Data.Shipment.ExpectedDelivery(
                            details.fullPaymentDate!!, null
                        ),
                        null,
                        0,
                        "Payment",
                        0,
                        details.paymentStatus.status,
                        details.paymentStatus.amountInPaymentCard.toString(),
                        false
                    )
                } else {
                    shipment = BuyerTradeDetailedResponse.Data.Shipment(
                        null,
                        BuyerTradeDetailedResponse.Data.Shipment.ExpectedDelivery(
                            details.paymentExpectedDate, null
                        ),
                        null,
                        0,
                        "Payment",
                        0,
                        details.paymentStatus.status,
                        details.paymentStatus.amountInPaymentCard.toString(),
                        false
                    )
                }

                // Puts the payment row first. With two shipments the list becomes [Payment,
                // shipment1, shipment2], keeping the server's order.
                list.add(0, shipment)

                for (item in details.shipments) {
                    list.add(item)
                }

                // The adapter also gets the fragment, the trade ID, the prices and the payment
                // status, alongside the combined list.
                val adapter = ShipmentAdapter(
                    requireContext(),
                    list,
                    details.tradeId,
                    details.commodityPrice,
                    details.paymentStatus,
                    details.totalAmount,
                    fragment
                )
                binding.sideList.adapter = adapter

                // Bind Buyer Details
                val buyerDetails = details.buyerDetails

                // The default orientation is vertical.
                val layoutManager = LinearLayoutManager(
                    context
                )
                binding.gridList.layoutManager = layoutManager


                // A null `qcDetailsBuyer` yields an empty list, so the adapter shows no quality
                // rows.
                val list1 = ArrayList(
                    buyerDetails.qcDetailsBuyer?.map {
                        QcParam(
                            it.baseValue, it.masterId, it.name, it.qcParamType, it.rejectionValue
                        )
                    } ?: emptyList()
                )

                val adapter1 = QcParamAdapter().apply {
                    items = list1
                }

                binding.gridList.adapter = adapter1
                binding.labelTwo.text = formatLocation(buyerDetails.deliveryAddress)
                binding.titleText.text = formatLocation(buyerDetails.billingAddress)

                // `trim()` also hides the nearby-market card for whitespace-only values, such as "
                // ".
                if (buyerDetails.nearBymarketBuyer.trim() == "") {
                    binding.actionCardOne.visibility =
                        View.GONE
                } else {
                    binding.valueTwo.text = buyerDetails.nearBymarketBuyer
                }

                println("riley")

                val id = buyerDetails.buyerAccount?._id

                // The account is shown only when `buyerAccount` exists and its `_id` is non-empty.
                // The text has three lines: holder name, account number and IFSC, with trailing
                // commas on the first two.
                if (!(buyerDetails.buyerAccount == null || id.isNullOrEmpty())) {
                    binding.subtitleText.text = buildString {
                        buyerDetails.buyerAccount?.let {
                            append(it.accountHolderName).append(",")
                            append("\n")
                            append(it.accountNumber)
                            append(",")
                            append("\n")
                            append(it.ifsc)
                        }
                    }
                } else {
                    println("riley1")
                    // Otherwise the whole bank-account card is removed.
                    binding.headerCard.visibility = View.GONE
                }

                // Bind Seller Details
                val sellerDetails = details.sellerDetails

                // If `qcDetailsSeller` or `qcertificate` is null, nothing runs and the certificate
                // card keeps its current visibility. Only an empty string hides it.
                sellerDetails.qcDetailsSeller?.qcertificate?.let { item ->
                    if (item.isNotEmpty()) {
                        Glide.with(requireContext())
                            .load(item)
                            .placeholder(DrawableIds.ic_placeholder)
                            .into(binding.logo)

                        // Passes 0 for the certificate image, while the evidence image below
                        // passes 1.
                        binding.logo.setOnClickListener(
                            SellerDetailsClickListener(
                                fragment,
                                sellerDetails,
                                0
                            )
                        )
                    } else {
                        binding.cardFour.visibility =
                            View.GONE
                        // Hiding this card also sets the fragment flag `isBuyerDetailsHidden` to
                        // false.
                        isBuyerDetailsHidden = false
                    }
                }

                // A horizontal strip for the seller's commodity pictures.
                val layoutManager1 = LinearLayoutManager(
                    requireContext(), LinearLayoutManager.HORIZONTAL, false
                )
                binding.list.layoutManager = layoutManager1
                // The adapter gets its own `ArrayList` copy of `commodityPictures`.
                val adapter2 = CommodityImageAdapter(
                    requireContext(), ArrayList(sellerDetails.commodityPictures)
                )
                binding.list.adapter = adapter2

                // The adapter is still attached when there are no pictures; the card is just set
                // to GONE.
                if (sellerDetails.commodityPictures.isEmpty()) {
                    binding.cardOne.visibility =
                        View.GONE
                    isNearbyMarketHidden = false
                }

                sellerDetails.evidenceOfGood?.let {
                    // Only the first evidence entry is checked; an empty list hides the
                    // card.
                    if (it.firstOrNull()?.isNotEmpty() == true) {
                        // Loads only the first evidence image, `it[0]`, which the check above has
                        // confirmed is non-empty.
                        Glide.with(requireContext())
                            .load(it[0])
                            .placeholder(DrawableIds.ic_placeholder)
                            .into(binding.avatar)


                        binding.avatar.setOnClickListener(
                            SellerDetailsClickListener(
                                fragment,
                                sellerDetails,
                                1
                            )
                        )
                    } else {
                        binding.cardTwo.visibility =
                            View.GONE
                        isSellerDetailsHidden = false
                    }
                }

                val packaging= sellerDetails.packaging

                // The card is shown only when packaging exists and has a non-empty type.
                if (packaging != null && !packaging.packagingType.isNullOrEmpty()) {
                    // Builds the text from `footerText`'s current text, not from `bottomText`, so
                    // repeated emissions don't pile up. For example, "Packaging:", "Bag", 50 and
                    // "kg" give "Packaging: Bag 50 kg".
                    binding.bottomText.text =
                        "${binding.footerText.text} ${packaging.packagingType} ${packaging.size} ${packaging.unit}"
                } else {
                    binding.cardThree.visibility =
                        View.GONE
                }


                binding.labelOne.text = formatLocation(sellerDetails.commodityLocation)

                // Same whitespace rule as the buyer's nearby market, here for the seller's card.
                if (sellerDetails.nearBymarketSeller.trim() == "") {
                    binding.actionCardTwo.visibility =
                        View.GONE
                } else {
                    binding.valueOne.text = sellerDetails.nearBymarketSeller
                }

                // `retryPayment` is a fragment field compared against a literal string.
                if (retryPayment == "Retry Payment") {
                    // The extras pass the trade ID, the amounts, the EMD values, the bank-account
                    // flag, the trade price, the status text and the helpline to
                    // `TradeStatusEMDPayment`.
                    val intent = Intent(requireContext(), TradeStatusEMDPayment::class.java)
                    intent.putExtra("tradeRequestId", tradeId)
                    intent.putExtra("AmountToPay", details.paymentStatus.amountToPay)
                    intent.putExtra("TotalPrice", details.totalAmount)
                    intent.putExtra("EMDAmount", details.EMD)
                    intent.putExtra("EMDPercentage", details.EMDPercentage)
                    intent.putExtra("IsBankAccountAdded", details.buyerDetails.isBankAccountAdded)
                    intent.putExtra("tradePrice", details.commodityPrice)
                    intent.putExtra("tradeTypeStatus", retryPayment)
                    intent.putExtra("helplineNumber", helplineNumber)
                    // Cleared before launching, so a later emission of the same data does not open
                    // the payment screen again.
                    retryPayment = ""
                    requireContext().startActivity(intent)
                }
            }
        }
        }
    }
}
