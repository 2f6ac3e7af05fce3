/*
 * Handles each Resource for the same fragment as SubscribeForObservers2, but draws a
 * TorneToListData only while the fragment's status differs from the viewbid string. An Error opens
 * a rounded failure dialog that cannot be cancelled, with its OK button wired to
 * ViewTorneToClickListener. A LoadingState toggles the fragment's progress indicator. On Success,
 * the shared card in binding.viewModel is filled first with ID, button, status, price, quantity,
 * time and total. Then come a QC parameter list, two formatted addresses and an optional
 * nearby-market panel, and last the data is stored on the fragment.
 */
package com.sybelix.trading.ui.tradeRequestSeller.viewTorneTo

import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.sybelix.trading.ui.mySellOfferDetail.receivedRequests.QcParamAdapter
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.ui.customviews.CircleImageView
import com.sybelix.trading.business.domain.model.torneToList.TorneToListData
import com.sybelix.trading.business.domain.model.torneToList.QcParam
import com.sybelix.trading.ui.tradeRequestBuyer.TradeRequestStatus
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView
import com.sybelix.trading.R.color as ColorRes
import app.resources3.DrawableIds
import com.sybelix.trading.R.id as IdResources
import com.sybelix.trading.R.layout as LayoutIds
import app.resources3.StringIds
import com.sybelix.trading.R.style as StyleRes
import app.result2.Error
import app.result2.LoadingState
import app.result2.Resource
import app.result2.Success

class SubscribeForObservers3(val fragment: ViewTorneToFragmentFragment) : (Resource<*>) -> Unit {
    override fun invoke(it: Resource<*>) {
        // A new failure dialog is built for every Error, so repeated errors each open a dialog of
        // their own.
        if (it is Error) {
            // orEmpty turns a null message into an empty description.
            val errorMsg = it.exception.message.orEmpty() // Get the raw error message safely

            // requireActivity throws IllegalStateException if the fragment is detached when the
            // error arrives.
            val dialogbuilder = MaterialAlertDialogBuilder(fragment.requireActivity(), StyleRes.MaterialAlertDialog_Rounded)
            // The dialog_success layout is inflated with a null parent, so its root layout
            // parameters are not applied; the code below repurposes it as a failure dialog.
            val dialogView = LayoutInflater.from(fragment.requireActivity()).inflate(LayoutIds.dialog_success, null)
            dialogbuilder.setView(dialogView)
            val dialog = dialogbuilder.create()
            // Back presses and taps outside the dialog do not close it.
            dialog.setCancelable(false)
            // Show the dialog so its views can be looked up
            dialog.show()

            // Each lookup uses !!, so a dialog_success layout missing any of these ids throws
            // NullPointerException.
            dialog.findViewById<CircleImageView>(IdResources.dialogIcon)!!.setImageDrawable(
                ResourcesCompat.getDrawable(fragment.resources, DrawableIds.ic_cancel_confirm, null)
            )

            dialog.findViewById<MaterialTextView>(IdResources.dialogTitle)!!.text =
                fragment.resources.getString(StringIds.failed)

            dialog.findViewById<MaterialTextView>(IdResources.dialogDescription)!!.text =
                errorMsg

            dialog.findViewById<MaterialButton>(IdResources.dialogButton)!!.apply {
                text = fragment.getString(StringIds.ok)

                // The button's action is delegated to ViewTorneToClickListener with code 1, which
                // is also given the dialog.
                setOnClickListener(ViewTorneToClickListener(
                    dialog,
                    fragment,
                    1
                ))
            }

        } else if (it is LoadingState) {
            fragment.setProgressVisible(it.isLoading)
        } else if (it is Success) {
            // This is the inverse of the viewbid check in SubscribeForObservers2, so the two
            // observers draw under complementary status values.
            if (fragment.status != fragment.getString(StringIds.viewbid)) {
                // This is a nullable cast: null data passes, while non-null data of another type
                // throws ClassCastException.
                val torneToData = it.data as TorneToListData?
                val binding = fragment.binding
                // Inside with, bare names such as viewModel and listContainer resolve against the
                // binding.
                with(binding) {
                    val itemCommonBinding = viewModel

                    // 1. Set ID
                    itemCommonBinding.idTv.text = torneToData?.uniqueId?.let { uniqueId ->
                        fragment.resources.getString(StringIds.id) + uniqueId
                    } ?: "${fragment.resources.getString(StringIds.id)} ${torneToData?.documentId}"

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

                    itemCommonBinding.statusTv.text = fragment.emptyString
                    // The status view is made visible even though its text comes from
                    // fragment.emptyString, not from the data.
                    itemCommonBinding.statusTv.isVisible = true

// Set the color programmatically based on status
                    val status = fragment.emptyString
                    // This is the same label-to-colour table as the request card, except that
                    // APPROVED maps to accept instead of carrotOrange; unmatched labels give null.
                    val statusColor = when {
                        status == TradeRequestStatus.REJECTED.label || status == TradeRequestStatus.INVAILD.label -> ColorRes.reject
                        status == TradeRequestStatus.SHIPMENT_REVIEW.label -> ColorRes.havelockBlue
                        status == TradeRequestStatus.ACCEPTED.label -> ColorRes.accept
                        status == TradeRequestStatus.INSUFFICIENT_EMD.label -> ColorRes.reject
                        status == TradeRequestStatus.AWAITING_RESPONSE.label || status == TradeRequestStatus.CANCELLED.label -> ColorRes.carrotOrange
                        status == TradeRequestStatus.APPROVED.label -> ColorRes.accept
                        else -> null
                    }




                    // With null, the text colour is left as it was.
                    statusColor?.let { colorResId ->
                        itemCommonBinding.statusTv.setTextColor(ContextCompat.getColor(fragment.requireActivity(), colorResId)
                        )
                    }


// 4. Set the rest of the card's text
                    val commodity = "${torneToData?.commodityname} - ${torneToData?.commodityVariantname}"
                    itemCommonBinding.commodityTv.text = commodity
                    // Despite the view name, this shows the price per unit and unit.
                    itemCommonBinding.quantityTv.text = "${binding.root.context.getString(
                        StringIds.rupee)}${torneToData?.pricePerUnit} / ${torneToData?.measurementUnit}"
                    itemCommonBinding.companyTv.text = torneToData?.companyName
                    itemCommonBinding.locationNameTv.text = torneToData?.location?.city
                    // This uses the data's totalQuantity with the same unit as the price line.
                    itemCommonBinding.quantityDtlTv.text = "${fragment.resources.getString(
                        StringIds.quantity)} ${torneToData?.totalQuantity} ${torneToData?.measurementUnit}"
                    // Throws if torneToData or its updatedAt is null, and after this point
                    // torneToData is smart-cast to non-null.
                    itemCommonBinding.timeStampTv.text = CommonUtils.toLocalTimeText(torneToData?.updatedAt!!)
                    itemCommonBinding.totalPriceTv.text =  CommonUtils.formatRupees(torneToData.totalPrice)

// 5. Hide the arrow
                    itemCommonBinding.rightArrowIv.visibility = View.INVISIBLE


                    // A new layout manager and adapter are attached on every Success, replacing
                    // whatever list was shown before.
                    binding.listContainer.layoutManager = LinearLayoutManager(fragment.context)

                    // Fails fast when the fragment is no longer attached
                    fragment.requireContext()
                    // This throws NullPointerException when qcParams is null, and an empty list
                    // yields an empty QC table. Each entry is copied into a new QcParam with the
                    // same five fields and collected in an ArrayList for the adapter.
                    val qcParams = ArrayList(torneToData.qcParams!!.map { param ->
                        QcParam(masterId = param.masterId, name = param.name, qcParamType = param.qcParamType, baseValue = param.baseValue, rejectionValue = param.rejectionValue)
                    })
                    // Items are assigned inside apply, before the adapter is attached to the list.
                    binding.listContainer.adapter = QcParamAdapter().apply { items = qcParams }

                    // location details for the buyer
                    binding.separatorOne.text = ViewTorneToFragmentFragment.formatLocation(torneToData.location)
                    // The billing details go through the same formatter as the location, which was
                    // written to separatorOne.
                    binding.subtitleText.text = ViewTorneToFragmentFragment.formatLocation(torneToData.billingDetails)
                    // A null or empty nearbyMarket hides the whole leftPanel; a later bind with a
                    // value shows it again.
                    if (!torneToData.nearbyMarket.isNullOrEmpty()) {
                        binding.valueOne.text = torneToData.nearbyMarket
                        binding.leftPanel.visibility = View.VISIBLE
                    } else {
                        binding.leftPanel.visibility = View.GONE
                    }

                    // This is assigned only after every step above has succeeded, so an earlier
                    // throw (null updatedAt or qcParams) leaves the fragment's previous
                    // torneToData in place.
                    fragment.torneToData=torneToData


                }


            }

        }
    }
}
