/*
 * Handles the buttons of dialogs shown over AddBankAccountActivity, and the constructor that built
 * it decides the kind. Kind 0 closes the dialog and copies the activity's ifscDetails into the
 * form, clearing each field's error. Kind 1 returns result code 66 with an empty Intent and closes
 * the activity.
 */
package com.sybelix.common.ui.activities.bankAccount

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.sybelix.common.business.domain.model.bankAccount.IfscDetailsResponse
import app.databinding.ActivityAddBankAccountBinding

class AddBankAccountDialogClickListener : View.OnClickListener {
    private var kind = 0
    private var dialog: AlertDialog
    private var activity: AddBankAccountActivity

    /**
     * The two constructors differ only in parameter order: dialog first gives kind 0, and activity
     * first gives kind 1.
     */
    constructor(dialog: AlertDialog, activity: AddBankAccountActivity) {
        this.dialog = dialog
        kind = 0
        this.activity = activity
    }

    constructor(activity: AddBankAccountActivity, dialog: AlertDialog) {
        this.activity = activity
        kind = 1
        this.dialog = dialog
    }

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                dialog.dismiss()
                // This is read at click time, so the activity must have set ifscDetails before
                // this dialog's button is tapped.
                val ifscDetails: IfscDetailsResponse = activity.ifscDetails
                val binding: ActivityAddBankAccountBinding = activity.binding
                binding.zipInput.setText(ifscDetails.ifsc)
                binding.zipInput.error = null
                binding.phoneInput.setText(ifscDetails.bank)
                binding.phoneInput.error = null
                binding.addressInput.setText(ifscDetails.branch)
                binding.addressInput.error = null
                binding.cityInput.setText(ifscDetails.address)
                binding.cityInput.error = null
                binding.zipInput.clearFocus()
            }

            else -> {
                // The result is set before finish, so the calling screen receives it.
                activity.setResult(66, Intent())
                dialog.dismiss()
                activity.finish()
            }
        }
    }
}
