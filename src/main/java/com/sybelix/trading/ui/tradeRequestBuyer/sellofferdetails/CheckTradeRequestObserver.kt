/*
 * Reacts to the result of checking whether a trade request already exists for the sell offer on
 * the InitiateBuyRequest screen. Loading results toggle the screen's progress indicator, and
 * errors show a short toast. A success either shows a single-button warning dialog with the
 * server's message or navigates on to the bid screen. The navigation passes binder.sellOffer,
 * which SellOfferResponseObserver assigns, so that offer should already be loaded before a check
 * result arrives.
 */
package com.sybelix.trading.ui.tradeRequestBuyer.sellofferdetails

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import com.sybelix.common.business.domain.utils.CommonUtils.showShortToast
import com.sybelix.common.ui.customviews.CircleImageView
import com.sybelix.trading.business.domain.model.tradeRequest.check.Data
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView
import com.sybelix.trading.R
import app.result2.Resource
import app.result2.Success
import app.result2.Error
import app.result2.LoadingState

/**
 * Implements Function1 so an instance can be handed directly to anything that expects a
 * (Resource?) -> Unit callback.
 */
internal class CheckTradeRequestObserver(private val binder: InitiateBuyRequest) : Function1<Resource<*>?, Unit> {

    override fun invoke(result: Resource<*>?) {
        when (result) {

            null -> {}
            is LoadingState -> {
                binder.setProgressVisible(result.isLoading)
            }
            is Error -> {
                // Context is null once the fragment is detached, and then the toast is skipped
                // rather than crashing.
                binder.context?.let { showShortToast(it, result.exception.message) }
            }

            is Success<*> -> {
            // The repository emits the check's unwrapped data (exist and message).
            val response = result.data as Data
            // exist true means a request is already on record, so the user is stopped with a
            // dialog and not navigated.
            if(response.exist){
                binder.requireActivity().apply { with(this) {
                    val message = response.message
                    val dialogBuilder =
                        MaterialAlertDialogBuilder(this, R.style.MaterialAlertDialog_Rounded)
                    val inflater = LayoutInflater.from(this)
                    val dialogView: View = inflater.inflate(R.layout.dialog_cart_success, null)
                    dialogBuilder.setView(dialogView)
                    // Views are looked up only after show(), because the dialog installs its
                    // content when shown; earlier lookups would return null and the !! calls would
                    // throw.
                    val dialog: AlertDialog = dialogBuilder.create()
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.show()
                    val dialogIcon: CircleImageView? =
                        dialog.findViewById(R.id.dialogIcon)
                    val dialogTitle =
                        dialog.findViewById<MaterialTextView>(R.id.dialogTitle)
                    val dialogDescription: MaterialTextView? =
                        dialog.findViewById(R.id.dialogDescription)

                    dialogIcon?.setImageResource(R.drawable.ic_location_warning)
                    dialogTitle!!.text = getString(R.string.trade_request_exists)
                    dialogDescription!!.text = message
                    // Hiding this button leaves one action, and that action only dismisses the
                    // dialog, so the user stays on this screen.
                    val dialogButton: MaterialButton =
                        dialog.findViewById(R.id.dialogNoButtonCancel)!!
                    dialogButton.visibility = View.GONE
                    val dialogButtonCancel =
                        dialog.findViewById<MaterialButton>(R.id.dialogYesButton)!!
                    dialogButtonCancel.text = getString(R.string.ok)
                    dialogButtonCancel.setOnClickListener { view ->
                        dialog.dismiss()
                    }
                }}
            }else{
                // Reached only when exist is false, carrying the stored offer to the bid screen.
                binder.findNavController().navigate(
                    InitiateBuyToChooseBidDirections(binder.sellOffer)
                )
            }}
        }
    }
}
