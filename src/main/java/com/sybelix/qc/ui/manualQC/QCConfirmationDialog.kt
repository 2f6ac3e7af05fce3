package com.sybelix.qc.ui.manualQC

import android.view.LayoutInflater
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView
import com.sybelix.qc.R
import com.sybelix.qc.ui.businessUnitDetails.DismissDialogClickListener

/**
 * Asks before the manual QC form of the activity's report is submitted; yes validates and submits
 * it through the submit listener, no closes the dialog.
 */
object QCConfirmationDialog {
    fun showConfirmationDialog(activity: ManualQCActivity, reportId: String) {
        val dialog = MaterialAlertDialogBuilder(activity, R.style.MaterialAlertDialog_Rounded)
            .setView(LayoutInflater.from(activity).inflate(R.layout.dialog_confirmation, null))
            .create()
        dialog.show()
        dialog.findViewById<MaterialTextView>(R.id.text_content)!!.text =
            activity.getString(R.string.text_manual_qc_submit_confirm)
        dialog.findViewById<MaterialButton>(R.id.btn_no)!!.setOnClickListener(DismissDialogClickListener(dialog, 0))
        dialog.findViewById<MaterialButton>(R.id.btn_yes)!!.setOnClickListener {
            ManualQcClickListener(activity, 0).onClick(it)
            dialog.dismiss()
        }
    }
}
