/*
 * Handles the result of loading a sell offer for the InitiateBuyRequest screen. Loading toggles
 * progress, and an error opens a failure dialog whose OK button goes through DialogClickListener.
 * A success stores the offer in binder.sellOffer, fills the commodity card, copies isActive into
 * binder.isSubmitting and makes the card clickable. Unless the screen status is "viewOffer", it
 * then passes the offer to bindOfferDetails. CheckTradeRequestObserver later navigates with the
 * binder.sellOffer value stored here.
 */
package com.sybelix.trading.ui.tradeRequestBuyer.sellofferdetails

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import com.sybelix.common.business.domain.utils.CommonUtils.toRupeeFormat
import com.sybelix.common.business.domain.utils.CommonUtils.toLocalTimeText
import com.sybelix.common.ui.customviews.CircleImageView
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView
import offer.SellOfferResponse
import com.sybelix.trading.R
import app.result2.Resource
import app.result2.Success
import app.result2.Error
import app.result2.LoadingState

internal class SellOfferResponseObserver(private val binder: InitiateBuyRequest) : Function1<Resource<*>?, Unit> {

    /**
     * Suppressed because the card texts below are built by concatenating resource strings with raw
     * values.
     */
    @SuppressLint("SetTextI18n")
    override fun invoke(result: Resource<*>?) {

        when (result) {
            // A null emission changes nothing on screen.
            null -> {}
            is LoadingState -> {
                binder.setProgressVisible(result.isLoading)
            }

            is Error -> {
                // Inside this block, this is the activity, which serves as the context for the
                // dialog builder, the inflater and getString.
                binder.requireActivity().apply { with(this) {
                    val dialogBuilder =
                        MaterialAlertDialogBuilder(this, R.style.MaterialAlertDialog_Rounded)
                    val inflater = LayoutInflater.from(this)
                    val dialogView: View =
                        inflater.inflate(R.layout.dialog_success, null)
                    dialogBuilder.setView(dialogView)
                    val dialog: AlertDialog = dialogBuilder.create()
                    // A tap outside the dialog does not dismiss it, so the OK button is the way
                    // out from the screen's side.
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.show()
                    val dialogIcon: CircleImageView = dialog.findViewById(R.id.dialogIcon)!!
                    dialogIcon.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            this.resources,
                            R.drawable.ic_cancel_confirm,
                            null
                        )
                    )
                    val dialogTitle =
                        dialog.findViewById<MaterialTextView>(R.id.dialogTitle)!!
                    dialogTitle.text = this.resources.getString(R.string.failed)

                    val dialogDescription =
                        dialog.findViewById<MaterialTextView>(R.id.dialogDescription)!!
                    // orEmpty() turns a null exception message into an empty description.
                    dialogDescription.text = result.exception.message.orEmpty()

                    val dialogButton: MaterialButton =
                        dialog.findViewById(R.id.dialogButton)!!
                    dialogButton.text = getString(R.string.ok)
                    // Mode 0 tells DialogClickListener to dismiss and close the screen.
                    dialogButton.setOnClickListener(DialogClickListener(dialog, binder, 0))
                }}
            }

            is Success<*> -> {
                // The cast throws ClassCastException if a Success carries any other type.
                val response = result.data as SellOfferResponse
                println("sellofferdata inside response" + binder.sellOffer)

                // Stored before the card is filled, so binder.sellOffer holds the new data even if
                // a later !! throws.
                binder.sellOffer = response.data

                with(binder.binding.commodityCard) {
                    // The id line prefers uniqueId and falls back to recordId; for example,
                    // uniqueId null and recordId R7 give the id string, a space, then R7.
                    if (response.data?.uniqueId != null) {
                        idTv.text = buildString {
                            append(binder.binding.root.context.getString(R.string.id))
                            append(' ')
                            append(response.data.uniqueId)
                        }
                    } else {
                        idTv.text = buildString {
                            append(binder.binding.root.context.getString(R.string.id))
                            append(' ')
                            append(response.data?.recordId)
                        }
                    }
                    // Throws if data or commodityname is null; from here on data is smart-cast to
                    // non-null.
                    labelTv.text =
                        response.data?.commodityname!! + " - " + response.data.commodityVariantname
                    // For example, pricePerUnit 25 and measurementUnit kg give the rupee string
                    // followed by 25 / kg.
                    quantityDtlTv.text =
                        binder.binding.root.context.getString(R.string.rupee) + response.data.pricePerUnit + " / " + response.data.measurementUnit

                    companyTv.text = response.data.companyName

                    locationNameTv.text = response.data.location.city

                    // For example, remainingQuantity 100 in kg gives the quantity label followed
                    // by 100 kg.
                    quantityTv.text =
                        binder.binding.root.context.getString(R.string.quantity) + " ${response.data.remainingQuantity} ${response.data.measurementUnit}"

                    timeStampTv.text = response.data.updatedAt.toLocalTimeText()
                    totalPriceTv.text = response.data.totalPrice.toRupeeFormat()

                    // Whether the buyer may submit follows the offer's active flag;
                    // SentTradeRequestObserver also assigns this field, so the last observer to
                    // run decides its value.
                    binder.isSubmitting = response.data.isActive

                    // Mode 0 is the value SellOfferClickListener receives from this observer.
                    rootView.setOnClickListener(
                        SellOfferClickListener(binder, response.data, 0)
                    )
                    // In "viewOffer" mode the offer card shows no more than the request's card
                    // beside it, so the extra binding is skipped.
                    if (binder.status != "viewOffer") binder.bindOfferDetails(response.data)
                }
            }
        }
    }
}
