/*
 * Handles taps in the sample weight flow of the upload screen; the action code given at
 * construction decides both the behavior and how the untyped target is cast. Action 0 builds and
 * shows a non-cancelable weight dialog and wires its two buttons: Add goes to a dispatching
 * listener that gets the input field, fragment and dialog, and Cancel reuses this class with the
 * dialog as target. Action 1 resets the view model to the idle state. The target must match the
 * action, a QcUploadFragment for 0 and 1 and an AlertDialog otherwise, or the cast throws.
 */
package com.sybelix.qc.ui.upload

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.sybelix.qc.R
import com.sybelix.common.ui.activities.addMember.DispatchingClickListener
import com.sybelix.listing.business.domain.utils.LeadingZeroWatcher
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText

internal class QcUploadDialogActionListener(
    private val target: Any,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            // Show weight dialog box
            0 -> {
                val fragment = target as QcUploadFragment

                val dialogBuilder = MaterialAlertDialogBuilder(
                    fragment.requireContext(),
                    R.style.MaterialAlertDialog_Rounded
                )
                val inflater = LayoutInflater.from(fragment.requireContext())
                val dialogView = inflater.inflate(R.layout.dialog_sample_weight, null)
                dialogBuilder.setView(dialogView)
                val alertDialog = dialogBuilder.create()
                // The dialog cannot be cancelled by back press or outside touch, so it closes only
                // through its own buttons.
                alertDialog.setCancelable(false)
                alertDialog.show()

                // The views are looked up after show() because the dialog's content is created
                // when it is first shown.
                val inputField =
                    alertDialog.findViewById<TextInputEditText>(R.id.input_weight)
                inputField?.addTextChangedListener(LeadingZeroWatcher(inputField, 1))

                val addButton = alertDialog.findViewById<MaterialButton>(R.id.dialogButtonAdd)
                val cancelButton = alertDialog.findViewById<MaterialButton>(R.id.dialogButtonCancel)

                // Both buttons are asserted non-null, so the inflated layout must contain them.
                addButton!!.setOnClickListener(
                    DispatchingClickListener(
                        inputField,
                        21,
                        fragment,
                        alertDialog
                    )
                )
                // Action 2 falls into the else branch, which only dismisses this dialog.
                cancelButton!!.setOnClickListener(QcUploadDialogActionListener(alertDialog, 2))
            }

            // Set state to idle
            1 -> {
                val fragment = target as QcUploadFragment
                // The fragment's view model is moved back to the idle upload state.
                fragment.viewModel.setStateEvent(UploadStateIdle.INSTANCE)
            }

            // Just dismiss the dialog
            else -> {
                val dialog = target as AlertDialog
                dialog.dismiss()
            }
        }
    }
}
