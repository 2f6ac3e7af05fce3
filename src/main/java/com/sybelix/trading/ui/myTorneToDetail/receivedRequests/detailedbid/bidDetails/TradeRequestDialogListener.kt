/*
 * Opens a confirmation dialog for the fragment's trade request when clicked, in one of two setups
 * chosen by type. Type 0 shows the reject wording and rejection icon, and its OK button gets a
 * DispatchingClickListener with the fragment, code 28, the trade request id and the dialog. Any
 * other type shows the accept wording, and its OK button gets a MultiActionClickListener with code
 * 3. Both setups inflate the same dialog layout, hide the request id field, let a touch outside
 * cancel, and give Cancel a DismissDialogClickListener holding the dialog.
 */
package com.sybelix.trading.ui.myTorneToDetail.receivedRequests.detailedbid.bidDetails

import android.view.LayoutInflater
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.sybelix.common.ui.activities.addMember.DispatchingClickListener
import com.sybelix.common.ui.customviews.CircleImageView
import com.sybelix.trading.ui.myTorneToDetail.bidDetails.DismissDialogClickListener
import com.sybelix.trading.ui.myTorneToDetail.bidDetails.MultiActionClickListener
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView
import com.sybelix.trading.R.style as StyleRes
import app.resources3.DrawableIds
import com.sybelix.trading.R.id as IdResources
import com.sybelix.trading.R.layout as LayoutRes
import app.resources3.StringIds

class TradeRequestDialogListener(private val fragment: BidRecieveRequestDetailFragment, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Inside this block requireContext, resources and tradeRequestId resolve against the
        // fragment, and this@with is the fragment itself.
        with(fragment) {
            when(type) {
                0 -> {
                    // Read at click time, so the reject action gets the id the fragment held when
                    // the dialog opened.
                    val id = tradeRequestId
                    val alertDialog = MaterialAlertDialogBuilder(requireContext(), StyleRes.MaterialAlertDialog_Rounded)
                    val view = LayoutInflater.from(requireContext()).inflate(LayoutRes.dialog_confirmation_traderequest, null)
                    alertDialog.setView(view)
                    val dialog = alertDialog.create()
                    // The views are looked up after show(), once the dialog has installed the
                    // inflated layout; before that, findViewById can return null.
                    dialog.show()
                    val dialogIcon = dialog.findViewById<CircleImageView>(IdResources.dialogIcon)
                    val ok = dialog.findViewById<MaterialButton>(IdResources.dialogButtonOk)
                    val cancel = dialog.findViewById<MaterialButton>(IdResources.dialogButtonCancel)
                    val title = dialog.findViewById<MaterialTextView>(IdResources.dialogTitle)
                    val description = dialog.findViewById<MaterialTextView>(IdResources.dialogDescription)
                    val requestId = dialog.findViewById<MaterialTextView>(IdResources.request_id_tv)
                    // Title and description are required (!! throws if the layout lacks them). The
                    // icon, buttons and request id field are optional here and are skipped when
                    // absent.
                    title!!.text = resources.getString(StringIds.title_reject_request)
                    description!!.text = resources.getString(StringIds.desc_reject_request)
                    dialogIcon?.setImageDrawable(ResourcesCompat.getDrawable(resources,
                        DrawableIds.ic_rejection, null
                    ))
                    requestId?.visibility = View.GONE
                    dialog.setCanceledOnTouchOutside(true)
                    cancel?.setOnClickListener(
                        DismissDialogClickListener(dialog, 2)
                    )
                    ok?.setOnClickListener (
                        DispatchingClickListener(this@with, 28, id, dialog)
                    )

                }
                else -> {
                    val alertDialog = MaterialAlertDialogBuilder(requireContext(), StyleRes.MaterialAlertDialog_Rounded)
                    val view = LayoutInflater.from(requireContext()).inflate(LayoutRes.dialog_confirmation_traderequest, null)
                    alertDialog.setView(view)
                    val dialog = alertDialog.create()
                    dialog.show()
                    val ok = dialog.findViewById<MaterialButton>(IdResources.dialogButtonOk)
                    val cancel = dialog.findViewById<MaterialButton>(IdResources.dialogButtonCancel)
                    val title = dialog.findViewById<MaterialTextView>(IdResources.dialogTitle)
                    val description = dialog.findViewById<MaterialTextView>(IdResources.dialogDescription)
                    val requestId = dialog.findViewById<MaterialTextView>(IdResources.request_id_tv)
                    title!!.text = resources.getString(StringIds.accept_confirmation)
                    description!!.text = resources.getString(StringIds.dialog_text)
                    // Unlike the reject setup, the request id field is required here, and its
                    // absence throws.
                    requestId!!.visibility = View.GONE
                    dialog.setCanceledOnTouchOutside(true)
                    cancel?.setOnClickListener(
                        DismissDialogClickListener(dialog, 3)
                    )
                    ok?.setOnClickListener(
                        MultiActionClickListener(3, this@with, dialog)
                    )

                }
            }
        }

    }
}
