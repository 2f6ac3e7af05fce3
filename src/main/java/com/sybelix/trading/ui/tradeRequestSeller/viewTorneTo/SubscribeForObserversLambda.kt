/*
 * Turns each Resource from a trade-request check into a UI reaction for the owning fragment. An
 * Error shows a short toast with the exception message, and a LoadingState passes its isLoading
 * flag to the fragment's progress display. A Success either shows an informational dialog, when
 * its Data says exist, or navigates on with the fragment's torneToData. A null resource, or any
 * other Resource subtype, matches none of the branches and does nothing.
 */
package com.sybelix.trading.ui.tradeRequestSeller.viewTorneTo

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController

import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.ui.customviews.CircleImageView
import com.sybelix.trading.business.domain.model.tradeRequest.check.Data
import com.sybelix.trading.ui.tradeRequestBuyer.sellofferdetails.SellOfferDialogClickListener
import app.resources3.DrawableIds
import com.sybelix.trading.R.id as IdResources
import com.sybelix.trading.R.layout as LayoutRes
import app.resources3.StringIds
import com.sybelix.trading.R.style as StyleRes
import app.result2.Error
import app.result2.LoadingState
import app.result2.Resource
import app.result2.Success
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView

/**
 * Keeps a reference to the fragment it updates; as a Function1 over a nullable Resource, it can be
 * passed anywhere such a callback is expected.
 */
class SubscribeForObserversLambda(private val owner: ViewTorneToFragmentFragment) :
    Function1<Resource<*>?, Unit> {
    override fun invoke(resource: Resource<*>?) {
        if (resource is Error) {
            // Fragment.context is null while the fragment is detached, so in that case the toast
            // is skipped instead of crashing.
            val context: Context? = owner.context
            if (context != null) {
                CommonUtils.showShortToast(context, resource.exception.message)
            }
        } else if (resource is LoadingState) {
            // The LoadingState case only forwards isLoading, so both showing and hiding the
            // progress depend on what the fragment does with that flag.
            owner.setProgressVisible(resource.isLoading)
        } else if (resource is Success<*>) {
            // The cast to Data below throws if a Success carries a null payload or any other type,
            // so callers must emit only Data here.
            val success = resource
            success.data.toString()
            // The repository emits the check's unwrapped data (exist and message).
            if ((success.data as Data).exist) {
                // A trade request already exists: inform the user instead of navigating
                val message = success.data.message
                // requireActivity throws when the fragment has no activity, unlike the Error
                // branch, which checks for a null context first.
                val builder = MaterialAlertDialogBuilder(
                    owner.requireActivity(),
                    StyleRes.MaterialAlertDialog_Rounded
                )
                builder.setView(
                    LayoutInflater.from(owner.requireActivity()).inflate(LayoutRes.dialog_cart_success, null)
                )
                // The dialog is shown before its views are looked up, because an AlertDialog
                // installs its custom view only when shown; earlier lookups would return null.
                val createDialog: AlertDialog = builder.create()
                // Only outside taps are blocked; the back button can still cancel the dialog,
                // because setCancelable is left unchanged.
                createDialog.setCanceledOnTouchOutside(false)
                createDialog.show()
                val icon = createDialog.findViewById<CircleImageView>(IdResources.dialogIcon)
                val title = createDialog.findViewById<MaterialTextView>(IdResources.dialogTitle)
                val description = createDialog.findViewById<MaterialTextView>(IdResources.dialogDescription)
                // The icon uses a safe call and is skipped if missing, but title and description
                // use !! and throw if the layout lacks those ids.
                icon?.setImageResource(DrawableIds.ic_location_warning)
                title!!.text = owner.getString(StringIds.trade_request_exists)
                description!!.text = message
                // Hiding the cancel button leaves a single acknowledgement button.
                createDialog.findViewById<MaterialButton>(IdResources.dialogNoButtonCancel)!!
                    .setVisibility(View.GONE)
                // The remaining button gets the OK label and a listener built from this dialog and
                // the value 7.
                val yesButton = createDialog.findViewById<MaterialButton>(IdResources.dialogYesButton)!!
                yesButton.setText(owner.getString(StringIds.ok))
                yesButton.setOnClickListener(SellOfferDialogClickListener(createDialog, 7))
                // Returning here means an existing request never reaches the navigation below.
                return
            }
            // Reached only for a Success whose exist is false; torneToData is passed as the
            // argument of the direction to the next destination.
            owner.findNavController().navigate(
                InitiateSellRequestToChooseOfferDirections(
                    owner.torneToData
                )
            )
        }
    }
}
