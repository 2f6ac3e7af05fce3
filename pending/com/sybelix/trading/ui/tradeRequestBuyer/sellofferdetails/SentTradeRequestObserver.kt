package com.sybelix.trading.ui.tradeRequestBuyer.sellofferdetails

import android.view.View
import androidx.core.content.ContextCompat
import com.sybelix.common.business.domain.utils.formatRupees
import com.sybelix.common.business.domain.utils.CommonUtils.showShortToast
import com.sybelix.common.business.domain.utils.toLocalTimeText
import com.sybelix.trading.business.domain.model.viewTradeRequest.ViewSentTradeRequestDataDomain
import com.sybelix.trading.ui.tradeRequestBuyer.TradeRequestStatus
import com.sybelix.trading.R as Res
import com.sybelix.trading.R
import app.result2.Resource
import app.result2.Success
import app.result2.Error
import app.result2.LoadingState

/**
 * Observer for the sent-trade-request result; binds both the request card (content) and the linked
 * sell offer card (sellOfferLayout) on one InitiateBuyRequest screen.
 */
internal class SentTradeRequestObserver(private val binder: InitiateBuyRequest) : Function1<Resource<*>?, Unit> {

    /**
     * A null result matches no branch and changes nothing on screen.
     */
    override fun invoke(result: Resource<*>?) {
        when (result) {

            is LoadingState -> {
                binder.setProgressVisible(result.isLoading)
            }
            is Error -> {
                // Toast only while the fragment still has a context, so an error arriving after
                // detach is dropped silently.
                binder.context?.let { showShortToast(it, result.exception.message) }

            }
            is Success<*> -> {
                // Unchecked cast: a Success carrying any other payload type throws
                // ClassCastException here.
                val response = result.data as ViewSentTradeRequestDataDomain
                // Fetches the linked sell offer by the lead's documentId, so its own observer
                // fills the offer card later.
                binder.viewModel.setStateEvent(
                    SellOfferEvent.ViewOfferDetails(response.toTradeLead.documentId)
                )
                // Prefers the readable uniqueId and falls back to tradeRequestId, giving e.g. "<id
                // label> 42".
                binder.binding.content.frameSecondary.text = if (response.uniqueId != null) {
                    binder.binding.root.context.getString(R.string.id) + " " + response.uniqueId
                } else {
                    binder.binding.root.context.getString(R.string.id) + " " + response.tradeRequestId
                }

                // Throws if commodityName is null; a null variant name prints as "null".
                binder.binding.content.auxButton.text =
                    response.toTradeLead.commodityName!! + " - " + response.toTradeLead.commodityVariantName

                binder.binding.content.rightView.text =
                    binder.binding.root.context.getString(R.string.rupee) + response.pricePerUnit + " / " + response.measurementUnit

                binder.binding.content.inputField.text = response.toTradeLead.companyName

                binder.binding.content.container.text = response.toTradeLead.location.city

                binder.binding.content.leftImage.text =
                    binder.requireContext()
                        .getString(R.string.quantity) + response.quantity.toString() + " " + response.measurementUnit

                binder.binding.content.subtitleView.text = response.updatedAt.toLocalTimeText()

                binder.binding.content.detailView.text = response.totalPrice.formatRupees()

                // The footer is always hidden for a sent request, whatever the status.
                binder.binding.content.footerView.setVisibility(View.GONE)

                // The primary button is relabelled and turned green only in "viewOffer" mode;
                // other modes keep the layout's defaults.
                if (binder.status == "viewOffer") {
                    binder.binding.content.primaryButton.text =
                        binder.getString(R.string.buy_request)
                    binder.binding.content.primaryButton.setBackgroundColor(
                        ContextCompat.getColor(
                            binder.binding.root.context,
                            Res.color.green
                        )
                    )
                }

                // The action button is shown only for the literal "Shipment Review" text, not
                // through the TradeRequestStatus labels used below.
                val status = response.status
                if (status == "Shipment Review") {
                    binder.binding.actionButton.setVisibility(View.VISIBLE)
                } else {
                    binder.binding.actionButton.setVisibility(View.GONE)
                }

                // Set status color and status text
                binder.binding.content.titleView.setVisibility(View.VISIBLE)
                binder.binding.content.titleView.text = status
                // A status matching no label keeps the title's previous text colour, because there
                // is no else branch.
                when (status) {
                    TradeRequestStatus.APPROVED.label -> binder.binding.content.titleView.setTextColor(
                        ContextCompat.getColor(
                            binder.requireActivity(),
                            R.color.accept
                        )
                    )

                    TradeRequestStatus.CANCELLED.label -> binder.binding.content.titleView.setTextColor(
                        ContextCompat.getColor(
                            binder.requireActivity(),
                            R.color.reject
                        )
                    )

                    TradeRequestStatus.INVAILD.label -> binder.binding.content.titleView.setTextColor(
                        ContextCompat.getColor(
                            binder.requireActivity(),
                            R.color.reject
                        )
                    )

                    TradeRequestStatus.REJECTED.label -> binder.binding.content.titleView.setTextColor(
                        ContextCompat.getColor(
                            binder.requireActivity(),
                            R.color.reject
                        )
                    )

                    TradeRequestStatus.SHIPMENT_REVIEW.label -> binder.binding.content.titleView.setTextColor(
                        ContextCompat.getColor(
                            binder.requireActivity(),
                            R.color.havelockBlue
                        )
                    )

                    TradeRequestStatus.ACCEPTED.label -> {
                        binder.binding.content.titleView.setTextColor(
                            ContextCompat.getColor(
                                binder.requireActivity(),
                                R.color.accept
                            )
                        )
                    }

                    TradeRequestStatus.INSUFFICIENT_EMD.label -> binder.binding.content.titleView.setTextColor(
                        ContextCompat.getColor(
                            binder.requireActivity(),
                            R.color.reject
                        )
                    )

                    TradeRequestStatus.AWAITING_RESPONSE.label -> binder.binding.content.titleView.setTextColor(
                        ContextCompat.getColor(
                            binder.requireActivity(),
                            R.color.carrotOrange
                        )
                    )
                }

                val data = response.toTradeLead
                // The check is on the request's uniqueId, but the text uses the lead's uniqueId,
                // so this line can read "null" when only the request has one.
                if (response.uniqueId != null) {
                    binder.binding.sellOfferLayout.frameSecondary.text = buildString {
                        append(binder.binding.root.context.getString(R.string.id))
                        append(' ')
                        append(data.uniqueId)
                    }
                } else {
                    binder.binding.sellOfferLayout.frameSecondary.text =
                        binder.binding.root.context.getString(R.string.id) + ' ' + data.documentId
                }

                binder.binding.sellOfferLayout.auxButton.text =
                    data.commodityName!! + " - " + data.commodityVariantName

                binder.binding.sellOfferLayout.rightView.text =
                    binder.binding.root.context.getString(R.string.rupee) + data.pricePerUnit + " / " + data.measurementUnit

                binder.binding.sellOfferLayout.inputField.text = data.companyName

                binder.binding.sellOfferLayout.container.text = data.location.city

                // Shows the lead's remainingQuantity, while the request card above shows the
                // requested quantity.
                binder.binding.sellOfferLayout.leftImage.text =
                    buildString {
                        append(binder.binding.root.context.getString(R.string.quantity))
                        append(' ')
                        append(data.remainingQuantity)
                        append(' ')
                        append(data.measurementUnit)
                    }

                binder.binding.sellOfferLayout.subtitleView.text =
                    response.updatedAt.toLocalTimeText()

                binder.binding.sellOfferLayout.detailView.text = data.totalPrice.formatRupees()

                // Copies the request's active flag into isSubmitting.
                binder.isSubmitting = response.active
                // Holds the lead's documentId, not the request's own id.
                binder.tradeRequestId = data.documentId

                // Mode 2 passed to InitiateBuyClickListener marks a tap that came from this
                // observer.
                binder.binding.sellOfferLayout.rootLayout.setOnClickListener(
                    InitiateBuyClickListener(binder, 2)
                )
                // Stored last, so sentTradeRequest is set only after every field above is bound
                // without throwing.
                binder.sentTradeRequest = response
            }
        }
    }
}
