/*
 * Renders a sent trade request and the trade lead it points to whenever a Resource reaches this
 * handler. An Error shows a short toast with the exception message, and a LoadingState toggles the
 * fragment's progress indicator. A Success is drawn only while the fragment's status equals the
 * viewbid string. Its data is cast to ViewSentTradeRequestDataDomain and written to two places.
 * The summary card shows figures from the linked lead (toTradeLeadId), while the nested card
 * reached through binding.viewModel shows the request's own price, quantity and total.
 */
package com.sybelix.trading.ui.tradeRequestSeller.viewTorneTo

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.trading.business.domain.model.viewTradeRequest.ViewSentTradeRequestDataDomain
import com.sybelix.trading.ui.myTorneToDetail.bidDetails.MultiActionClickListener
import com.sybelix.trading.ui.tradeRequestBuyer.TradeRequestStatus
import com.sybelix.trading.R.color as ColorRes
import app.resources3.StringIds
import app.result2.Error
import app.result2.LoadingState
import app.result2.Resource
import app.result2.Success

class SubscribeForObservers2(val fragment: ViewTorneToFragmentFragment) : (Resource<*>) -> Unit {
    override fun invoke(it: Resource<*>) {
        if (it is Error) {
            // When the fragment has no context, nothing is shown; a null exception message is
            // passed as is to the toast helper.
            fragment.context?.let { it1 -> CommonUtils.settingAppShowShortToast(it1, it.exception.message) }
        } else if (it is LoadingState) {
            fragment.setProgressVisible(it.isLoading)

        } else if (it is Success) {
            // Any other status drops the Success without drawing; SubscribeForObservers3 draws
            // under the opposite condition.
            if (fragment.status == fragment.getString(StringIds.viewbid)) {

                // This is a nullable cast: null data passes through, but non-null data of another
                // type throws ClassCastException.
                val tradeRequestList = it.data as ViewSentTradeRequestDataDomain?

                val binding = fragment.binding

                // With a uniqueId, the ID label is joined directly to it. Without one, a space
                // goes before the raw _id, which prints as null when the data itself is null.
                binding.labelTwo.text = if (tradeRequestList?.toTradeLeadId?.uniqueId != null) {
                    "${binding.summaryCard.resources.getString(StringIds.id)}${tradeRequestList!!.toTradeLeadId.uniqueId}"
                } else {
                    "${binding.summaryCard.resources.getString(StringIds.id)} ${tradeRequestList?.toTradeLeadId?._id}"
                }
                // These summary fields read the linked lead, not the request; the ?. chains turn
                // any missing part into the text null instead of failing.
                binding.labelThree.text = "${tradeRequestList?.toTradeLeadId?.commodityname} - ${tradeRequestList?.toTradeLeadId?.commodityVariantname}"
                binding.valueSix.text = "${binding.root.context.getString(StringIds.rupee)}${tradeRequestList?.toTradeLeadId?.pricePerUnit} / ${tradeRequestList?.toTradeLeadId?.measurementUnit}"
                binding.labelOne.text = tradeRequestList?.toTradeLeadId?.companyName
                binding.hintText.text = tradeRequestList?.toTradeLeadId?.location?.city
                // This uses the lead's remainingQuantity, whereas the nested card below shows the
                // request's own quantity.
                binding.valueFive.text = "${binding.summaryCard.resources.getString(StringIds.quantity)} ${tradeRequestList?.toTradeLeadId?.remainingQuantity} ${tradeRequestList?.toTradeLeadId?.measurementUnit}"
                // This throws NullPointerException when the data or its updatedAt is null. The
                // summary fields set above keep what was written, and nothing after this line
                // runs.
                binding.footerTwo.text = CommonUtils.toLocalTimeText(tradeRequestList?.updatedAt!!)
                // This totalPrice is the lead's total; the nested card's total comes from the
                // request itself.
                binding.footerThree.text = CommonUtils.formatRupees(tradeRequestList!!.toTradeLeadId.totalPrice)
                binding.avatarView.visibility = View.VISIBLE
                // Taps on the summary card go to MultiActionClickListener with action code 25,
                // this request and the fragment.
                binding.summaryCard.setOnClickListener(
                    MultiActionClickListener(
                        25,
                        tradeRequestList,
                        fragment
                    ))
                // The nested card's views are reached through the binding's viewModel property.
                val itemCommonBinding = binding.viewModel

// 1. Set ID
                itemCommonBinding.idTv.text = tradeRequestList.uniqueId?.let { uniqueId ->
                    fragment.resources.getString(StringIds.id) + uniqueId
                } ?: "${fragment.resources.getString(StringIds.id)} ${tradeRequestList._id}"

// 2. Set Button Text and Color
                if (fragment.status == fragment.getString(StringIds.viewbid)) {
                    // This is a Sell Request
                    itemCommonBinding.viewTypeButton.text = fragment.getString(StringIds.sell_request)
                    itemCommonBinding.viewTypeButton.setBackgroundColor(ContextCompat.getColor(binding.root.context, ColorRes.reject))

                } else {
                    // This is an Offer/Bid
                    itemCommonBinding.viewTypeButton.text = fragment.getString(StringIds.bid)
                    itemCommonBinding.viewTypeButton.setBackgroundColor(ContextCompat.getColor(binding.root.context, ColorRes.invited))

                }

// 3. Set Status

                itemCommonBinding.statusTv.text = tradeRequestList.status
                itemCommonBinding.statusTv.isVisible = true

// Set the color programmatically based on status
                val status = tradeRequestList.status
                // REJECTED, INVAILD and INSUFFICIENT_EMD map to reject, SHIPMENT_REVIEW to
                // havelockBlue, and ACCEPTED to accept. AWAITING_RESPONSE, APPROVED and CANCELLED
                // map to carrotOrange, so an APPROVED label gives carrotOrange here while
                // SubscribeForObservers3 gives accept.
                val statusColor = when {
                    status == TradeRequestStatus.REJECTED.label || status == TradeRequestStatus.INVAILD.label -> ColorRes.reject
                    status == TradeRequestStatus.SHIPMENT_REVIEW.label -> ColorRes.havelockBlue
                    status == TradeRequestStatus.ACCEPTED.label -> ColorRes.accept
                    status == TradeRequestStatus.INSUFFICIENT_EMD.label -> ColorRes.reject
                    status == TradeRequestStatus.AWAITING_RESPONSE.label || status == TradeRequestStatus.APPROVED.label || status == TradeRequestStatus.CANCELLED.label -> ColorRes.carrotOrange
                    else -> null
                }




                // An unmatched status gives null, which leaves the text colour from the layout or
                // an earlier bind unchanged.
                statusColor?.let { colorResId ->
                    itemCommonBinding.statusTv.setTextColor(
                        ContextCompat.getColor(
                            fragment.requireActivity(),
                            colorResId
                        )
                    )
                }


// 4. Set the rest of the card's text
                val commodity = "${tradeRequestList.toTradeLeadId.commodityname} - ${tradeRequestList.toTradeLeadId.commodityVariantname}"
                itemCommonBinding.commodityTv.text = commodity
                // Despite the view name, this shows the request's own price per unit and unit, not
                // a quantity.
                itemCommonBinding.quantityTv.text = "${binding.root.context.getString(
                    StringIds.rupee)}${tradeRequestList.priceperunit} / ${tradeRequestList.measurementunit}"
                itemCommonBinding.companyTv.text = tradeRequestList.toTradeLeadId.companyName
                itemCommonBinding.locationNameTv.text = tradeRequestList.toTradeLeadId.location?.city
                itemCommonBinding.quantityDtlTv.text = "${fragment.resources.getString(
                    StringIds.quantity)} ${tradeRequestList.quantity} ${tradeRequestList.measurementunit}"
                // The same null rule applies as for the summary timestamp, and the data is already
                // known to be non-null by this point.
                itemCommonBinding.timeStampTv.text = CommonUtils.toLocalTimeText(tradeRequestList.updatedAt!!)
                itemCommonBinding.totalPriceTv.text =  CommonUtils.formatRupees(tradeRequestList.totalPrice)

// 5. Hide the arrow
                itemCommonBinding.rightArrowIv.visibility = View.GONE


            }
        }
    }
}
