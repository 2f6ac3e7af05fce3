/*
 * Handles taps on the upload screen's dialogs, acting on both a dialog and the fragment. Action 0
 * opens the add business unit screen flagged as coming from QC inspection and then closes the
 * dialog. Action 1 navigates back before dismissing, while 2 and any other value dismiss first and
 * then navigate back.
 */
package com.sybelix.qc.ui.upload

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import com.sybelix.qc.ui.addBusinessUnit.AddBusinessUnitActivity

internal class QcUploadDialogClickListener(
    private val dialog: AlertDialog,
    private val fragment: QcUploadFragment,
    private val action: Int
) : View.OnClickListener {

    /**
     * Takes the fragment first and delegates to the primary constructor with the arguments
     * swapped.
     */
    constructor(
        fragment: QcUploadFragment,
        dialog: AlertDialog,
        action: Int
    ): this(dialog, fragment, action)

    override fun onClick(view: View) {
        when (action) {
            // Redirect to add business unit screen
            0 -> {
                val intent =
                    Intent(fragment.activity, AddBusinessUnitActivity::class.java)
                        .putExtra("FROM_QC_INSPECTION", true)
                // The result of the add business unit screen returns through the fragment's
                // launcher.
                fragment.activityResultLauncher.launch(intent)

                dialog.dismiss()
            }

            // Navigate back, then dismiss the dialog
            1 -> {
                fragment.findNavController().popBackStack()
                dialog.dismiss()
            }

            // Dismiss the dialog, then navigate back
            2 -> {
                dialog.dismiss()
                fragment.findNavController().popBackStack()
            }

            // Dismiss the dialog, then navigate back
            else -> {
                dialog.dismiss()
                fragment.findNavController().popBackStack()
            }
        }
    }
}
