/*
 * Handles the result of loading a trade request the buyer has sent. A success first issues a
 * ViewOfferDetails event for the linked lead's id, then fills the request card from the request's
 * own fields. It colours the status from TradeRequestStatus labels and fills the offer card from
 * toTradeLeadId. Last, it stores isSubmitting, tradeRequestId and the whole response on binder.
 * Null and unmatched results fall through to the empty else branch.
 */
package com.sybelix.trading.ui.tradeRequestBuyer.sellofferdetails

import android.view.View
import androidx.core.content.ContextCompat
import com.sybelix.common.business.domain.utils.CommonUtils.showShortToast
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.business.domain.utils.CommonUtils.toLocalTimeText
import com.sybelix.trading.business.domain.model.viewTradeRequest.ViewSentTradeRequestDataDomain
import com.sybelix.trading.ui.tradeRequestBuyer.TradeRequestStatus
import com.sybelix.trading.R
import app.result2.Resource
import app.result2.Success
import app.result2.Error
import app.result2.LoadingState

/**
 * Observer for the sent-trade-request result; binds both the request card (requestCard) and the linked
 * sell offer card (commodityCard) on one InitiateBuyRequest screen.
 */
internal class SentTradeRequestObserver(private val binder: InitiateBuyRequest) : Function1<Resource<*>?, Unit> {

    /**
     * Every Success path assumes toTradeLeadId and its location are present; nothing here checks
     * for them.
     */
    override fun invoke(result: Resource<*>?) {
        when (result) {

            is LoadingState -> {
                binder.setProgressVisible(result.isLoading)
            }
            is Error -> {
                // The toast is skipped when the fragment has no context.
                binder.context?.let { showShortToast(it, result.exception.message) }

            }
            is Success<*> -> {
                // The cast throws ClassCastException if a Success carries a different type.
                val response = result.data as ViewSentTradeRequestDataDomain
                // Dispatched before any binding, so the offer details are requested even if
                // binding below throws.
                binder.viewModel.setStateEvent(
                    ViewOfferDetails(response.toTradeLeadId._id)
                )
                // Falls back to the request's own _id when it has no uniqueId.
                binder.binding.requestCard.idTv.text = if (response.uniqueId != null) {
                    binder.binding.root.context.getString(R.string.id) + " " + response.uniqueId
                } else {
                    binder.binding.root.context.getString(R.string.id) + " " + response._id
                }

                                binder.binding.requestCard.labelTv.text =
                    response.toTradeLeadId.commodityname + " - " + response.toTradeLeadId.commodityVariantname

                // The price comes from the request (priceperunit), not from the lead, so it can
                // differ from the offer card's price.
                binder.binding.requestCard.quantityDtlTv.text =
                    binder.binding.root.context.getString(R.string.rupee) + response.priceperunit + " / " + response.measurementunit

                binder.binding.requestCard.companyTv.text = response.toTradeLeadId.companyName

                binder.binding.requestCard.locationNameTv.text = response.toTradeLeadId.location.city

                // The label and the number are joined with no space; for example, quantity 10 in
                // kg gives the label followed directly by 10 kg.
                binder.binding.requestCard.quantityTv.text =
                    binder.requireContext()
                        .getString(R.string.quantity) + response.quantity.toString() + " " + response.measurementunit

                binder.binding.requestCard.timeStampTv.text = response.updatedAt.toLocalTimeText()

                binder.binding.requestCard.totalPriceTv.text = CommonUtils.formatRupees(response.totalPrice)

                binder.binding.requestCard.rightArrowIv.setVisibility(View.GONE)

                // In "viewOffer" mode the request card's type button is labelled as a buy request
                // and coloured green.
                if (binder.status == "viewOffer") {
                    binder.binding.requestCard.viewTypeButton.text =
                        binder.getString(R.string.buy_request)
                    binder.binding.requestCard.viewTypeButton.setBackgroundColor(
                        ContextCompat.getColor(
                            binder.binding.root.context,
                            R.color.green
                        )
                    )
                }

                val status = response.status
                // The shipment button depends on an exact, case-sensitive match with the raw
                // status string.
                if (status == "Shipment Review") {
                    binder.binding.btnShipmentTrade.setVisibility(View.VISIBLE)
                } else {
                    binder.binding.btnShipmentTrade.setVisibility(View.GONE)
                }

                // Set status color and status text
                binder.binding.requestCard.statusTv.setVisibility(View.VISIBLE)
                binder.binding.requestCard.statusTv.text = status
                // Approved and accepted map to the accept colour; cancelled, INVAILD, rejected and
                // insufficient EMD map to the reject colour. Shipment review maps to havelockBlue
                // and awaiting response to carrotOrange. Any other status keeps the text colour
                // statusTv already had.
                when (status) {
                    TradeRequestStatus.APPROVED.label -> binder.binding.requestCard.statusTv.setTextColor(
                        ContextCompat.getColor(
                            binder.requireActivity(),
                            R.color.accept
                        )
                    )

                    TradeRequestStatus.CANCELLED.label -> binder.binding.requestCard.statusTv.setTextColor(
                        ContextCompat.getColor(
                            binder.requireActivity(),
                            R.color.reject
                        )
                    )

                    TradeRequestStatus.INVAILD.label -> binder.binding.requestCard.statusTv.setTextColor(
                        ContextCompat.getColor(
                            binder.requireActivity(),
                            R.color.reject
                        )
                    )

                    TradeRequestStatus.REJECTED.label -> binder.binding.requestCard.statusTv.setTextColor(
                        ContextCompat.getColor(
                            binder.requireActivity(),
                            R.color.reject
                        )
                    )

                    TradeRequestStatus.SHIPMENT_REVIEW.label -> binder.binding.requestCard.statusTv.setTextColor(
                        ContextCompat.getColor(
                            binder.requireActivity(),
                            R.color.havelockBlue
                        )
                    )

                    TradeRequestStatus.ACCEPTED.label -> {
                        binder.binding.requestCard.statusTv.setTextColor(
                            ContextCompat.getColor(
                                binder.requireActivity(),
                                R.color.accept
                            )
                        )
                    }

                    TradeRequestStatus.INSUFFICIENT_EMD.label -> binder.binding.requestCard.statusTv.setTextColor(
                        ContextCompat.getColor(
                            binder.requireActivity(),
                            R.color.reject
                        )
                    )

                    TradeRequestStatus.AWAITING_RESPONSE.label -> binder.binding.requestCard.statusTv.setTextColor(
                        ContextCompat.getColor(
                            binder.requireActivity(),
                            R.color.carrotOrange
                        )
                    )
                }

                // From here on the offer card is bound from the lead embedded in the request, not
                // from a separately loaded offer.
                val data = response.toTradeLeadId
                // Prefers the lead's uniqueId and falls back to the lead's documentId.
                if (data.uniqueId != null) {
                    binder.binding.commodityCard.idTv.text = buildString {
                        append(binder.binding.root.context.getString(R.string.id))
                        append(' ')
                        append(data.uniqueId)
                    }
                } else {
                    binder.binding.commodityCard.idTv.text =
                        binder.binding.root.context.getString(R.string.id) + ' ' + data._id
                }

                binder.binding.commodityCard.labelTv.text =
                    data.commodityname + " - " + data.commodityVariantname

                binder.binding.commodityCard.quantityDtlTv.text =
                    binder.binding.root.context.getString(R.string.rupee) + data.pricePerUnit + " / " + data.measurementUnit

                binder.binding.commodityCard.companyTv.text = data.companyName

                binder.binding.commodityCard.locationNameTv.text = data.location.city

                // Shows the lead's remainingQuantity, while the request card shows the
                // requested quantity.
                binder.binding.commodityCard.quantityTv.text =
                    buildString {
                        append(binder.binding.root.context.getString(R.string.quantity))
                        append(' ')
                        append(data.remainingQuantity)
                        append(' ')
                        append(data.measurementUnit)
                    }

                // The offer card's time is the request's updatedAt, so both cards show the same
                // timestamp.
                binder.binding.commodityCard.timeStampTv.text =
                    response.updatedAt.toLocalTimeText()

                binder.binding.commodityCard.totalPriceTv.text = CommonUtils.formatRupees(data.totalPrice)

                // Taken from the request's isActive, overwriting any value
                // SellOfferResponseObserver set from the offer.
                binder.isSubmitting = response.isActive
                // Holds the lead's _id, not the request's _id.
                binder.tradeRequestId = data._id

                // Mode 2 passed to InitiateBuyRequestClickListener marks a tap that came from this
                // observer.
                binder.binding.commodityCard.rootView.setOnClickListener(
                    InitiateBuyRequestClickListener(binder, 2)
                )
                // Assigned last, so it is set only when every binding step above has finished
                // without throwing.
                binder.sentTradeRequest = response
            }
            else -> {}
        }
    }
}
