/*
 * Handles taps on a specification row's action views. An actionType of 0 reopens the add-parameter
 * dialog for that entry with the label Update. Any other value shows a delete confirmation dialog.
 * Both paths look up the row's specification and treat the adapter's listener as the owning
 * activity.
 */
package com.sybelix.qc.ui.addEditQualityStandard

import android.view.LayoutInflater
import android.view.View
import com.sybelix.common.ui.activities.addMember.DispatchingClickListener
import com.sybelix.common.ui.customviews.CircleImageView
import com.sybelix.listing.ui.createBusinessListing.specificationDetails.DismissDialogClickListener
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView
import app.resources3.DrawableIds as CommonDrawables
import com.sybelix.qc.R
import app.resources2.StringResources as QcStrings
import com.sybelix.qc.R.style as QcStyles

class SpecificationItemClickListener(
    private val adapter: QualityStandardSpecAdapter,
    private val holder: CommodityViewHolder, private val actionType: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // 0 opens the item for editing, any other action asks to delete it
        when (actionType) {
            0 -> {
                // adapterPosition is read at tap time, so the lookup follows the row's current
                // place in the list rather than where it was bound.
                val specification = adapter.specifications[holder.adapterPosition]
                (adapter.listener as AddEditQualityStandardActivity).showAddParamDialog(specification, "Update")
            }
            else -> {
                val specification = adapter.specifications[holder.adapterPosition]
                // The cast needs the adapter to have been built with the activity as its listener,
                // as the save listener does.
                val context = adapter.listener as AddEditQualityStandardActivity
                val builder = MaterialAlertDialogBuilder(context, QcStyles.MaterialAlertDialog_Rounded)
                val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_cancel_subscription, null)
                builder.setView(dialogView)
                val dialog = builder.create()
                dialog.setCanceledOnTouchOutside(true)
                // The title, description, icon and buttons are filled in after the dialog is
                // shown, using the dialog's own views.
                if (!dialog.isShowing) dialog.show()
        
                dialog.findViewById<MaterialTextView>(R.id.dialogTitle)!!.text = context.getString(QcStrings.alert)
                dialog.findViewById<MaterialTextView>(R.id.dialogDescription)!!.text =
                    context.getString(QcStrings.delete_specification_msg)
                // The icon and buttons use safe calls, so a layout without them just skips that
                // step, while the title and description must exist.
                dialog.findViewById<CircleImageView>(R.id.dialogIcon)?.setImageResource(CommonDrawables.icon_delete_big)
                val cancelButton = dialog.findViewById<MaterialButton>(R.id.dialogButtonCancel)
                val okButton = dialog.findViewById<MaterialButton>(R.id.dialogButtonOk)
                okButton?.text = context.getString(QcStrings.menu_delete)

                // Confirming hands the activity, this specification and the dialog to
                // DispatchingClickListener, while cancelling passes only the dialog to
                // DismissDialogClickListener.
                okButton?.setOnClickListener(
                    DispatchingClickListener(
                    context, 17, specification, dialog
                ))
                cancelButton?.setOnClickListener(DismissDialogClickListener(dialog, 28))
            }
        }
    }
}
